package com.tordaro.dri.module.main.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.f_2;
import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.jakewharton.rxbinding4.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import kotlin.Unit;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import image.ImageLoader2;

/**
 * Binds one goods source row. It holds the fragment for resources, the activity and permission
 * requests.
 */
public class GoodSourceAdapter extends ItemAdapter<GoodSource> {
    final IndexFragment fragment;

    public GoodSourceAdapter(final IndexFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder helper, @SuppressLint("RecyclerView") final GoodSource item, final int position) {
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());
        helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
        helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        //装货时间
        helper.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");

        // Monthly takes precedence over ton: monthly shows the amount with a "月结" badge, ton shows
        // "余" plus the surplus with "批量", and other rows show the amount with no badge. Every
        // branch sets color and visibility because rows are reused.
        if ("1".equals(item.getIsMonthly())) {
            helper.setText(R.id.tv_weight, item.getAmount());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color414141));

            helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.iv_publish_type)).setText("月结");
            helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
        } else if ("1".equals(item.getIsTon())) {
            //不是包车
            //设置为吨
            helper.setText(R.id.tv_weight, "余" + item.getSurplusAmout());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color3babf1));

            helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.iv_publish_type)).setText("批量");
            helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.org_text_normal);
        } else {
            helper.setText(R.id.tv_weight, item.getAmount());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color414141));
            helper.getView(R.id.iv_publish_type).setVisibility(View.GONE);
        }
        // Ton rows with phone contact show "电议". Otherwise monthly rows price in "积分" and others
        // in "元", per vehicle when freight type is "2", else per unit text. Example: monthly,
        // price 50, unit "吨" gives "50积分/吨".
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
        String strSourceName = item.getSourceName();
        // Names longer than 8 characters are cut to 8 and followed by "...", e.g. 10 characters
        // become 11.
        if (strSourceName.length() > 8) {
            String suffix = "...";
            strSourceName = strSourceName.substring(0, 8);
            strSourceName = strSourceName + suffix;
        }
        helper.setText(R.id.tv_sort, strSourceName);
        helper.setText(R.id.tv_height, item.getVehicleDescription()
        );
        //头像
        CircleImageView iv_logo = (CircleImageView) helper.getView(R.id.iv_logo);
        f_2 options = f_2.A(R.mipmap.my_photo).H0(R.mipmap.my_photo);
        ImageLoader2.with(fragment.getActivity()).p(item.getMerchantUrl()).f(options).z(iv_logo);
        helper.setText(R.id.tv_merchant, item.getMerchant());

        // A tap only requests the call permission; the call itself is placed in
        // CallPermissionListener.
        RxView.clicks(helper.getView(R.id.iv_call)).subscribe(it -> {
            checkCallPermission(item, it);
        });
        TextView tv_pricer = (TextView) helper.getView(R.id.tv_pricer);
        // Must run after the price block because it appends to the text set there.
        if ("1".equals(item.getIsPreparePay())) {
            tv_pricer.setText(tv_pricer.getText().toString() + " 预付");
        }
    }

    private void checkCallPermission(final GoodSource source, final Unit it) throws Throwable {
        PermissionUtils.requestCallPhone(fragment.getBaseActivity(), new CallPermissionListener(this, source));
    }
}
