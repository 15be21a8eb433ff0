/*
 * Binds GoodSource items into list rows for three host fragments, picking the row builder by the
 * runtime type of the fragment passed to the constructor. IndexFragment rows go to
 * convertIndexRow, WaitLinkGoodsFragment rows to convertWaitLinkRow, and any other host, the home
 * page, is bound inline in convert. Each builder sets route, load date, amount badge, price text,
 * shortened source name, vehicle text, merchant avatar and name, then wires the call button to a
 * call-permission request. The fragment field is the only state, and every builder and the
 * permission callback read it.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.StringUtils;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.jakewharton.rxbinding4.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import kotlin.Unit;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import image.ImageLoader2;

/**
 * Rows of the goods source list. It holds the fragment for resources, the activity for image
 * loading and the base activity for call permission.
 * One class for the three lists that show goods sources: the home page, the goods hall
 * (IndexFragment) and the pending-communication list (WaitLinkGoodsFragment). Each of these
 * fragments has its own row binding, picked in convert by the fragment the adapter serves.
 */
public class GoodSourceAdapter extends ItemAdapter<GoodSource> {
    /**
     * Package-private so CallPermissionCallback can reach the host's activities. Each constructor
     * sets it once, and convert tests its runtime type to choose the row logic.
     */
    final BaseListFragment<GoodSource> fragment;

    /**
     * The int goes to ItemAdapter exactly as the layout ids of the other constructors do;
     * HomePageFragment passes R.layout.item_goods_source here.
     */
    public GoodSourceAdapter(HomePageFragment fragment, int iconResId) {
        super(iconResId);
        this.fragment = fragment;
    }

    /**
     * The three constructors differ only in the static type of the fragment. Which row builder
     * runs is decided later by the instanceof tests in convert, not by which constructor was used.
     */
    public GoodSourceAdapter(final IndexFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    public GoodSourceAdapter(WaitLinkGoodsFragment fragment, int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder helper, final GoodSource item, int index) {
        // A HomePageFragment matches neither test and falls through to the inline home-row binding
        // below.
        if (fragment instanceof IndexFragment) {
            convertIndexRow(helper, item, index);
            return;
        }
        if (fragment instanceof WaitLinkGoodsFragment) {
            convertWaitLinkRow(helper, item, index);
            return;
        }
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = item.getLoadingDateDisplay();
        helper.setText(R.id.tv_load_time, timeStr + "装货");
        // Amount badge: isMonthly "1" is checked before isTon "1". Monthly items show the full
        // amount in the plain colour with the green badge. Ton items show the remaining amount
        // after "余" in the highlight colour with the batch badge. Others hide the badge. Every
        // branch sets text colour and visibility itself, so a recycled row never keeps the
        // previous item's badge.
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

        // isTon and phoneContact both "1" give a fixed label and no price. Otherwise isMonthly
        // picks the currency word and freightType "2" picks the per-vehicle unit. For example,
        // price 300, not monthly, freightType "2" gives "300元/车", while another freightType gives
        // "300元/" plus the item's unit text.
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

        // A name longer than 8 characters keeps its first 8 and gets "...", so a 10-character name
        // shows as 8 characters plus the ellipsis. A null name would throw on length().
        String sourceName = item.getSourceName();
        if (sourceName.length() > 8) {
            sourceName = sourceName.substring(0, 8) + "...";
        }
        helper.setText(R.id.tv_sort, sourceName);
        helper.setText(R.id.tv_height, item.getVehicleDescription());
        CircleImageView iv_logo = helper.getView(R.id.iv_logo);
        // The default photo is shown while loading and also when the merchant URL fails to load.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        ImageLoader2
                .with(fragment.getActivity())
                .load(item.getMerchantUrl())
                .apply(options)
                .into(iv_logo);
        helper.setText(R.id.tv_merchant, item.getMerchant());
        // A click subscription is added each time the row is bound. Each tap requests the call
        // permission on the host's base activity, with a CallPermissionCallback for this item.
        RxView.clicks(helper.getView(R.id.iv_call))
                .subscribe(unit -> PermissionUtils.requestCallPermission(fragment.getBaseActivity(), new CallPermissionCallback(this, item)));
        // The prepay suffix is added last by reading back the finished price text, so it also
        // follows the phone-negotiation label; "300元/车" becomes "300元/车 预付".
        TextView tvPricer = helper.getView(R.id.tv_pricer);
        String s = tvPricer.getText().toString();
        if ("1".equals(item.getIsPreparePay())) {//0：否；1：是
            tvPricer.setText(s + " 预付");
        }
    }

    // Row of the goods hall (IndexFragment).
    public void convertIndexRow(ViewHolder helper, final GoodSource item, final int position) {
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());
        helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
        helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        //装货时间
        helper.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");

        // Same badge rules as the home row, except that the ton badge uses the org_text_normal
        // background instead of batch_text_normal.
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
        // Price rules, including the phone-negotiation case, match the home row.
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
        if (strSourceName.length() > 8) {
            String suffix = "...";
            strSourceName = strSourceName.substring(0, 8);
            strSourceName = strSourceName + suffix;
        }
        helper.setText(R.id.tv_sort, strSourceName);
        helper.setText(R.id.tv_height, item.getVehicleDescription()
        );
        //头像
        CircleImageView iv_logo = helper.getView(R.id.iv_logo);
        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        ImageLoader2.with(fragment.getActivity()).load(item.getMerchantUrl()).apply(options).into(iv_logo);
        helper.setText(R.id.tv_merchant, item.getMerchant());

        // Taps go through checkCallPermission. That uses requestCallPhone with a
        // CallPermissionListener, not the requestCallPermission/CallPermissionCallback pair the
        // home row uses.
        RxView.clicks(helper.getView(R.id.iv_call)).subscribe(it -> {
            checkCallPermission(item, it);
        });
        // Appended after the price text is final, as in the home row.
        TextView tv_pricer = helper.getView(R.id.tv_pricer);
        if ("1".equals(item.getIsPreparePay())) {
            tv_pricer.setText(tv_pricer.getText().toString() + " 预付");
        }
    }

    /**
     * The Unit emitted by the click is not used. The throws clause fits the RxJava 3 Consumer that
     * the subscribe lambda implements.
     */
    private void checkCallPermission(final GoodSource source, final Unit it) throws Throwable {
        PermissionUtils.requestCallPhone(fragment.getBaseActivity(), new CallPermissionListener(this, source));
    }

    // Row of the pending-communication list (WaitLinkGoodsFragment).
    public void convertWaitLinkRow(ViewHolder helper, final GoodSource item, int position) {
        helper.setText(R.id.tv_start, item.getStartCity());
        helper.setText(R.id.tv_end, item.getEndCity());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tv_load_time, item.getLoadingDateDisplay() + "装货");
        // Every amount here is formatted by MoneyFormatter. For freightType "2" the amount is
        // price when sourceModel is "2" and freight otherwise, and the monthly and non-monthly
        // branches write the same per-vehicle suffix. Other freight types use price with the unit
        // text. This row has no phone-negotiation case, and getSourceModel() must not be null
        // here.
        if ("1".equals(item.getIsMonthly())) {
            if ("2".equals(item.getFreightType())) {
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
        // The prepay suffix is added before the hide check, so a hidden price removes it too.
        TextView mTvPrice = helper.getView(R.id.tv_pricer);
        if ("1".equals(item.getIsPreparePay())) {
            mTvPrice.setText(mTvPrice.getText().toString() + " 预付");
        }
        /*价格已隐藏*/
        if (item.getHidePrice().equals("1")) {
            // Hiding clears the price text and hides mTv_YUNJIA. Any other hidePrice value makes
            // mTv_YUNJIA visible again, which matters when a recycled row had hidden it.
            helper.setText(R.id.tv_pricer, "");
            helper.setVisibility(R.id.mTv_YUNJIA, View.GONE);
        } else {
            helper.setVisibility(R.id.mTv_YUNJIA, View.VISIBLE);
        }
        helper.setText(R.id.tv_loadAddress, item.getLoadAddress());
        helper.setText(R.id.tv_unloadAddress, item.getUnloadAddress());
        // Same badge rules as the goods hall row. The remaining amount comes from
        // getSurplusAmount.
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


        // sourceModel "2" overrides some values set above. The load time and view_line2 are
        // hidden, and the short-type icon shows only for monthly items. tv_weight is rewritten as
        // remaining amount plus total trips, so surplus 20 with 5 trips gives "余20 5车". The else
        // branch makes all three views visible again for recycled rows.
        if (item.getSourceModel().equals("2")) {
            if (item.getIsMonthly().equals("1")) {
                helper.getView(R.id.iv_short_type).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_short_type).setVisibility(View.GONE);
            }

            helper.getView(R.id.tv_load_time).setVisibility(View.GONE);
            helper.getView(R.id.view_line2).setVisibility(View.GONE);
            helper.setText(R.id.tv_weight, "余" + item.getSurplusAmount() + " " + item.getCarTimesTotal() + "车");
        } else {
            helper.getView(R.id.iv_short_type).setVisibility(View.GONE);
            helper.getView(R.id.tv_load_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_line2).setVisibility(View.VISIBLE);
        }
        // For names over 8 characters, the first 8 are passed with "..." to StringUtils.ellipsize.
        String sourceName = item.getSourceName();
        if (sourceName.length() > 8) {
            sourceName = StringUtils.ellipsize(sourceName.substring(0, 8), "...");
        }
        helper.setText(R.id.tv_sort, sourceName);
        helper.setText(R.id.tv_height, item.getVehicleDescription());
        CircleImageView mIvHead = helper.getView(R.id.iv_logo);
        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        ImageLoader2.with(fragment.getActivity()).load(item.getMerchantUrl()).apply(options).into(mIvHead);
        helper.setText(R.id.tv_merchant, item.getMerchant());
        // Each tap goes through requestCall.
        RxView.clicks(helper.getView(R.id.iv_call)).subscribe(unit -> {
            requestCall(item, unit);
        });
    }

    /**
     * Uses requestCallPermission, as the home row does, but with a CallPermissionListener. The
     * Unit argument is not used.
     */
    private void requestCall(GoodSource item, Unit unit) throws Throwable {
        PermissionUtils.requestCallPermission(fragment.getBaseActivity(), new CallPermissionListener(this, item));
    }
}
