package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.tordaro.dri.common.utils.StringUtils;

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

import w7.RxView;

/**
 * Renders one goods row. The fragment supplies resources, the activity for image loading, and the
 * base activity for permission requests.
 */
public class GoodSourceAdapter extends ItemAdapter<GoodSource> {

    public final WaitLinkGoodsFragment fragment;

    public GoodSourceAdapter(WaitLinkGoodsFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder helper, final GoodSource item, int position) {
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");
        // For freight type "2" the price is per truck in points: price when source model is "2",
        // freight otherwise. Other types show price per unit, in points when monthly and yuan
        // otherwise, e.g. non-monthly, unit "吨" gives "<price>元/吨".
        if ("1".equals(item.getIsMonthly())) {
            if ("2".equals(item.getFreightType())) {
                // Source model, hidePrice, isMonthly and sourceName must be non-null, since equals
                // and length are called on them directly.
                if (item.getSourceModel().equals("2")) {
                    helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "积分/车");
                } else {
                    helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getFreight()) + "积分/车");
                }
            } else {
                helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "积分/" + item.getUnitText());
            }
        } else {
            if ("2".equals(item.getFreightType())) {
                if (item.getSourceModel().equals("2")) {
                    helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "积分/车");
                } else {
                    helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getFreight()) + "积分/车");
                }
            } else {
                helper.setText(R.id.tv_pricer, MoneyFormatter.format(item.getPrice()) + "元/" + item.getUnitText());
            }
        }
        TextView mTvPrice = helper.getView(R.id.tv_pricer);
        // The prepay suffix is appended to the text set above, so it must follow the price
        // branches.
        if ("1".equals(item.getIsPreparePay())) {
            mTvPrice.setText(mTvPrice.getText().toString() + " 预付");
        }
        /*价格已隐藏*/
        if (item.getHidePrice().equals("1")) {
            // Clearing after the suffix step also removes " 预付" when the price is hidden.
            helper.setText(R.id.tv_pricer, "");
            helper.setVisibility(R.id.mTv_YUNJIA, View.GONE);
        }
        helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
        helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        // Monthly rows show the amount with a green 月结 tag. Tonnage rows show the remaining amount
        // with a 批量 tag. Other rows hide the tag.
        if ("1".equals(item.getIsMonthly())) {
            helper.setText(R.id.tv_weight, item.getAmount());
            ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color414141));
            helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.iv_publish_type)).setText("月结");
            helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.green_text_normal);
        } else {
            if ("1".equals(item.getIsTon())) {
                helper.setText(R.id.tv_weight, "余" + item.getSurplusAmount());
                ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color3babf1));
                helper.getView(R.id.iv_publish_type).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.iv_publish_type)).setText("批量");
                helper.getView(R.id.iv_publish_type).setBackgroundResource(R.drawable.org_text_normal);
            } else {
                helper.setText(R.id.tv_weight, item.getAmount());
                ((TextView) helper.getView(R.id.tv_weight)).setTextColor(fragment.getResources().getColor(R.color.color414141));
                helper.getView(R.id.iv_publish_type).setVisibility(View.GONE);
            }
        }


        if (item.getSourceModel().equals("2")) {
            if (item.getIsMonthly().equals("1")) {
                helper.getView(R.id.iv_short_type).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_short_type).setVisibility(View.GONE);
            }

            helper.getView(R.id.tv_load_time).setVisibility(View.GONE);
            helper.getView(R.id.view_line2).setVisibility(View.GONE);
            // This overrides the weight text set above, e.g. surplus 30 and 5 trips gives "余30
            // 5车".
            helper.setText(R.id.tv_weight, "余" + item.getSurplusAmount() + " " + item.getCarTimesTotal() + "车");
        } else {
            helper.getView(R.id.iv_short_type).setVisibility(View.GONE);
        }
        String sourceName = item.getSourceName();
        // Names longer than 8 characters are cut to their first 8 before ellipsize, e.g. a
        // 10-character name keeps 8.
        if (sourceName.length() > 8) {
            sourceName = StringUtils.ellipsize(sourceName.substring(0, 8), "...");
        }
        helper.setText(R.id.tv_sort, sourceName);
        helper.setText(R.id.tv_height, item.getVehicleDescription());
        CircleImageView mIvHead = helper.getView(R.id.iv_logo);
        RequestOptions options = RequestOptions.A(R.mipmap.my_photo).H0(R.mipmap.my_photo);
        ImageLoader2.with(fragment.getActivity()).load(item.getMerchantUrl()).apply(options).into(mIvHead);
        helper.setText(R.id.tv_merchant, item.getMerchant());
        // A click only asks for call permission. The dial happens in
        // CallPermissionListener.onGranted.
        RxView.clicks(helper.getView(R.id.iv_call)).subscribe(unit -> {
            requestCall(item, unit);
        });
    }

    private void requestCall(GoodSource item, Unit unit) throws Throwable {
        PermissionUtils.requestCallPermission(fragment.getBaseActivity(), new CallPermissionListener(this, item));
    }


}
