package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import image.GlideLoader;

import rxbinding.RxView;

/**
 * Rows of the goods source list. It holds the fragment for resources, the activity for image
 * loading and the base activity for call permission.
 */
public class GoodSourceAdapter extends ItemAdapter<GoodSource> {
    final HomePageFragment fragment;

    public GoodSourceAdapter(HomePageFragment fragment, int iconResId) {
        super(iconResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder helper, final GoodSource item, int index) {
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = item.getLoadingDateDisplay();
        helper.setText(R.id.tv_load_time, timeStr + "装货");
        // Monthly settlement takes precedence over batch. Monthly shows the amount with a "月结"
        // badge, batch shows the remainder after "余" with a "批量" badge, and any other source hides
        // the badge.
        if ("1".equals(item.getIsMonthly())) {
            helper.setText(R.id.tv_weight, item.getAmount());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color414141));
            helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.iv_publish_type)).setText("月结");
            helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
        } else if ("1".equals(item.getIsTon())) {
            helper.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color3babf1));
            helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.iv_publish_type)).setText("批量");
            helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.batch_text_normal);
        } else {
            helper.setText(R.id.tv_weight, item.getAmount());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color414141));
            helper.getView(R.id.iv_publish_type).setVisibility(View.GONE);
        }

        // Batch sources with phone contact show "电议" in any case. Otherwise monthly prices are in
        // 积分 and others in 元; freight type "2" is per vehicle (车), any other type per unitText.
        if ("1".equals(item.getIsTon()) && "1".equals(item.getPhoneContact())) {
            helper.setText(R.id.tv_pricer, "电议");
        } else {
            if ("1".equals(item.getIsMonthly())) {
                if ("2".equals(item.getFreightType())) {
                    helper.setText(R.id.tv_pricer, item.getPrice() + "积分/车");
                } else {
                    helper.setText(R.id.tv_pricer, item.getPrice() + "积分/" + item.getUnitText());
                }
            } else {
                if ("2".equals(item.getFreightType())) {
                    helper.setText(R.id.tv_pricer, item.getPrice() + "元/车");
                } else {
                    helper.setText(R.id.tv_pricer, item.getPrice() + "元/" + item.getUnitText());
                }
            }
        }

        String sourceName = item.getSourceName();
        // Names longer than 8 characters are cut to 8 plus "...", e.g. a 10-character name shows 8
        // characters and "...".
        if (sourceName.length() > 8) {
            sourceName = sourceName.substring(0, 8) + "...";
        }
        helper.setText(R.id.tv_sort, sourceName);
        helper.setText(R.id.tv_height, item.getVehicleDescription());
        CircleImageView iv_logo = (CircleImageView) helper.getView(R.id.iv_logo);
        RequestOptions options = RequestOptions.A(R.mipmap.my_photo).H0(R.mipmap.my_photo);
        GlideLoader
                .with(fragment.getActivity())
                .load(item.getMerchantUrl())
                .apply(options)
                .into(iv_logo);
        helper.setText(R.id.tv_merchant, item.getMerchant());
        // The call button first asks for call permission; the callback dials the item's loading
        // phone.
        RxView.clicks(helper.getView(R.id.iv_call))
                .subscribe(unit -> PermissionUtils.requestCallPermission(fragment.getBaseActivity(), new CallPermissionCallback(this, item)));
        // The price text set above is read back, so this must stay after it; prepaid sources get "
        // 预付" appended.
        TextView tvPricer = (TextView) helper.getView(R.id.tv_pricer);
        String s = tvPricer.getText().toString();
        if ("1".equals(item.getIsPreparePay())) {//0：否；1：是
            tvPricer.setText(s + " 预付");
        }
    }
}
