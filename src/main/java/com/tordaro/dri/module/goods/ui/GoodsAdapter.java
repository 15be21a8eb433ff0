/*
 * Row binder for the goods-source list. convert fills one item view with route, loading date,
 * price, addresses, amount badge, cargo name, vehicle description and merchant logo and name, then
 * wires the call icon. A tap on the icon requests call permission with a PermissionListener
 * carrying this adapter and the row's item. If permission is granted, the owning
 * FindGoodsListAct's merchant check runs and CallListener dials the number. The activity field is
 * how those listeners reach the context, resources and toast.
 */
package com.tordaro.dri.module.goods.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import image.ImageLoader2;

import java.text.SimpleDateFormat;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import com.jakewharton.rxbinding4.view.RxView;

class GoodsAdapter extends ItemAdapter<GoodSource> {
    /**
     * Owning list screen; PermissionListener and CallListener reach its context, showToast and
     * checkMerchantAuth through this field.
     */
    final FindGoodsListAct activity;

    public GoodsAdapter(final FindGoodsListAct activity, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, GoodSource item, int i) {
        holder.setText(R.id.tv_start, item.getStartCity());
        holder.setText(R.id.tv_end, item.getEndCity());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        holder.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");
        // Price text depends on two flags. isMonthly "1" uses the 积分 suffix, otherwise 元.
        // freightType "2" shows the whole freight per truck (/车), otherwise the unit price per
        // getUnitText(). For example, isMonthly "0", freightType "1", price 120 and unit 吨 gives
        // MoneyFormatter's text for 120 followed by 元/吨.
        if ("1".equals(item.getIsMonthly())) {
            if ("2".equals(item.getFreightType())) {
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
        holder.setText(R.id.tv_loadAddress, item.getLoadAddress());
        holder.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        // Monthly rows show the amount in color414141 with a 月结 badge. Otherwise, isTon "1" shows
        // the remaining amount prefixed with 余 in color3babf1 with a 批量 badge, and every other row
        // shows the amount and hides the badge. Each branch sets text, colour and badge visibility
        // itself, so no branch relies on what the view showed before.
        if ("1".equals(item.getIsMonthly())) {
            holder.setText(R.id.tv_weight, item.getAmount());
            ((TextView) holder.getView(R.id.tv_weight)).setTextColor(activity.getResources().getColor(R.color.color414141));
            holder.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.iv_publish_type)).setText("月结");
            holder.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
        } else {
            if ("1".equals(item.getIsTon())) {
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
        }
        holder.setText(R.id.tv_sort, item.getSourceName());
        holder.setText(R.id.tv_height, item.getVehicleDescription());
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        // The my_photo image serves both as placeholder while loading and as the error image when
        // the merchant logo cannot be loaded.
        RequestOptions option = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        ImageLoader2.with(activity.context).load(item.getMerchantUrl()).apply(option).into(iv_logo);
        holder.setText(R.id.tv_merchant, item.getMerchant());
        // The lambda captures the item bound in this call, so a tap uses that row's phone number
        // and not another row's.
        RxView.clicks(holder.getView(R.id.iv_call)).subscribe(it -> callPhone(item));
    }

    // Asks for the call permission before dialing the merchant
    private void callPhone(GoodSource item) {
        PermissionUtils.requestCallPermission(activity.context, new PermissionListener(this, item));
    }
}
