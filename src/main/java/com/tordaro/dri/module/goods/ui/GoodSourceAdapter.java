/*
 * Binds each goods-source item into a list row for ScannerGoodsListAct: route, load time, price,
 * amount, publish-type badge, vehicle, merchant logo and merchant name. The price label depends on
 * two flags: a monthly flag of "1" switches the currency suffix from 元 to 积分, and a freight type
 * of "2" shows the fixed per-truck freight instead of the per-unit price. Tapping the call icon
 * starts the permission request. Its listeners then run the activity's merchant-auth check and
 * dial the item's load phone.
 */
package com.tordaro.dri.module.goods.ui;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import kotlin.Unit;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import image.ImageLoader2;

import com.jakewharton.rxbinding4.view.RxView;

public class GoodSourceAdapter extends ItemAdapter<GoodSource> {
    /**
     * Held so the call flow can reach the activity's context, its toast and its merchant-auth
     * check.
     */
    final ScannerGoodsListAct activity;

    public GoodSourceAdapter(final ScannerGoodsListAct activity, int item_goods_source) {
        super(item_goods_source);
        this.activity = activity;
    }

    /**
     * Click handler for the call icon. The Unit argument is the click event and is ignored. The
     * source is the item bound to the row, so the number dialed belongs to the tapped row.
     */
    private void requestCallPermission(GoodSource source, Unit v) throws Throwable {
        PermissionUtils.requestPermission(activity.context, new CallPermissionListener(this, source));
    }

    @Override
    public void convert(ViewHolder holder, GoodSource item, int position) {
        holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
        holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        holder.setText(R.id.tv_start, item.getStartCity());
        holder.setText(R.id.tv_end, item.getEndCity());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        holder.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");
        // Example: monthly "1" with freight type "2" shows the formatted freight followed by 积分/车.
        // A non-monthly item with any other freight type shows the formatted unit price followed
        // by 元/ and the unit text.
        if ("1".equals(item.getIsMonthly())) { //月结单价
            if ("2".equals(item.getFreightType())) { //计价方式为一口价
                holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getFreight()) + "积分/车");
            } else {
                holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "积分/" + item.getUnitText());
            }
        } else {
            if ("2".equals(item.getFreightType())) {
                holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getFreight()) + "元/车");
            } else {
                holder.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "元/" + item.getUnitText());
            }
        }

        // The badge cases are checked in order, so monthly wins over batch. An item flagged both
        // monthly and ton shows 月结 and the full amount.
        if ("1".equals(item.getIsMonthly())) {
            holder.setText(R.id.tv_weight, item.getAmount());
            ((TextView) holder.getView(R.id.tv_weight)).setTextColor(activity.getResources().getColor(R.color.color414141));
            holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.iv_publish_type)).setText("月结");
            holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
        } else if ("1".equals(item.getIsTon())) {
            holder.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
            ((TextView) holder.getView(R.id.tv_weight)).setTextColor(activity.getResources().getColor(R.color.color3babf1));
            holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.iv_publish_type)).setText("批量");
            holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.batch_text_normal);
        } else {
            holder.setText(R.id.tv_weight, item.getAmount());
            ((TextView) holder.getView(R.id.tv_weight)).setTextColor(activity.getResources().getColor(R.color.color414141));
            holder.getView(R.id.iv_publish_type).setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_sort, item.getSourceName());
        holder.setText(R.id.tv_height, item.getVehicleDescription());
        CircleImageView iv_logo = holder.getView(R.id.iv_logo);
        // The same default image is shown while the logo loads and when loading fails.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        ImageLoader2.with(activity.getContext()).loadWith(activity.getContext()).load(item.getMerchantUrl()).apply(options).into(iv_logo);
        holder.setText(R.id.tv_merchant, item.getMerchant());
        // Each bind subscribes to clicks on this row's call icon, using the item passed to this
        // bind.
        RxView.clicks(holder.getView(R.id.iv_call))
                .subscribe(v -> requestCallPermission(item, v));
    }
}
