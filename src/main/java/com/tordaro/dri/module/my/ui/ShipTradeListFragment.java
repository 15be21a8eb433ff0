/*
 * Shows the signed-in user's shipping (car) trade listings as a paged list and opens
 * ShipTradeUpdateAct for a tapped entry. loadData posts a signed page request with queryType "1"
 * to FIND_TRADE_CAR_PAGE, shows the base view's loading indicator before sending, and hands the
 * nested list to renderData. Each row shows a tonnage, a formatted price or a negotiable-price
 * label, a tag styled by trade type, and the first photo. Reloads run through onRefresh, which is
 * triggered by login events, by UpdateInfoEvent posts and by each onVisible call after the first.
 * The static hostActivity is shared by all instances, and onDestroy clears it only while it still
 * matches this fragment's activity.
 */
package com.tordaro.dri.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PriceFormatter;
import com.tordaro.dri.module.main.entity.ShipTrdeData;
import com.tordaro.dri.module.main.entity.ShipTrdeItem;
import com.tordaro.dri.module.main.entity.ShipTrdeItemPhoto;
import com.tordaro.dri.module.main.ui.ShipTradeUpdateAct;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.api.ApiEndpoints;
import callback.ResponseCallback;
import image.ImageLoader2;
import app.prefs.AppPrefs;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShipTradeListFragment extends BaseListFragment {

    /**
     * Static, so every instance of this class sees one value, and the latest newInstance call
     * overwrites it.
     */
    public static Activity hostActivity;
    public String type = "";
    /**
     * True until the first onVisible call, so only later appearances trigger a refresh.
     */
    public boolean firstLoad = true;
    public boolean dataRequested = false;

    /**
     * The activity goes into the shared static field, not into the fragment's arguments.
     */
    public static ShipTradeListFragment newInstance(Activity activity) {
        ShipTradeListFragment fragment = new ShipTradeListFragment();
        hostActivity = activity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shiptrade_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Compared by identity, so an activity stored by a newer instance is left in place.
        if (hostActivity == getActivity()) {
            hostActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public ItemAdapter createAdapter() {
        // Binds one ShipTrdeItem per row of item_shiptrade.
        ItemAdapter<ShipTrdeItem> adapter = new ItemAdapter<ShipTrdeItem>(R.layout.item_shiptrade) {
            @Override
            public void convert(ViewHolder holder, ShipTrdeItem pInfo, int position) {

                holder.setText(R.id.tv_shiptrade_name, pInfo.getName());//品名
                holder.setText(R.id.tv_shiptrade_tag, pInfo.getTag());
                // Hyphens in the date are shown as dots, so "a-b-c" is displayed as "a.b.c";
                // getDate() must not be null.
                holder.setText(R.id.tv_shiptrade_date, pInfo.getDate().replace("-", "."));//时间
                holder.setText(R.id.tv_shiptrade_sku, pInfo.getSku());
                // The quantity is shown in tons by appending "吨", so a value of 30 is displayed as
                // "30吨".
                holder.setText(R.id.tv_shiptrade_num, pInfo.getNum() + "吨");
                holder.setText(R.id.tv_shiptrade_state, pInfo.getState());

                // When there is no price, the row shows "电议" in place of an amount and hides the
                // unit view. The else branch makes the unit view visible again, so the row never
                // keeps the previous visibility.
                if (pInfo.getPrice() == null || TextUtils.isEmpty(pInfo.getPrice())) {
                    holder.setText(R.id.tv_shiptrade_price, "电议");//价格
                    ((TextView) holder.getView(R.id.tv_shiptrade_unit)).setVisibility(View.GONE);
                } else {
                    // PriceFormatter formats the raw price string before it is displayed, and the
                    // unit view is shown next to it.
                    holder.setText(R.id.tv_shiptrade_price, PriceFormatter.format(pInfo.getPrice()));//价格
                    ((TextView) holder.getView(R.id.tv_shiptrade_unit)).setVisibility(View.VISIBLE);
                }
                // Only the first photo is used; photoUrl stays null when the list is empty, and
                // getPhotos() must not be null.
                List<ShipTrdeItemPhoto> photolist = pInfo.getPhotos();
                String photoUrl = null;
                if (photolist.size() > 0) {
                    photoUrl = photolist.get(0).getUrl();
                }
                // The tag's style is chosen from the trade type string, not from the tag text.
                // Each of the four "pub_tradeing_car.trade_type" values 0 to 3 gets its own text
                // colour and background shape. Any other value changes neither, so the view keeps
                // whatever styling it already had.
                if (TextUtils.equals("pub_tradeing_car.trade_type.0", pInfo.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF37C360);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag0));
                } else if (TextUtils.equals("pub_tradeing_car.trade_type.1", pInfo.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF5454E8);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag1));
                } else if (TextUtils.equals("pub_tradeing_car.trade_type.2", pInfo.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF3586FF);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag2));
                } else if (TextUtils.equals("pub_tradeing_car.trade_type.3", pInfo.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFFFF9524);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag));
                }
                // 先设置默认图片
                com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.default_ic)
                        .error(R.mipmap.default_ic);
                // The Glide RequestOptions show default_ic while loading and on failure; the
                // target uses the iv_goodstrade_head id inside item_shiptrade.
                ImageLoader2.with(getActivity()).load(photoUrl)
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.iv_goodstrade_head));
            }

        };
        return adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The whole item is passed under the key "shipTrdeItem", so ShipTrdeItem has to be
        // Serializable for putSerializable.
        ShipTrdeItem item = (ShipTrdeItem) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shipTrdeItem", item);
        ActivityNavigator.startActivity(getActivity(), ShipTradeUpdateAct.class, bundle);
    }

    @Override
    public void loadData() {
        if (!dataRequested) {
            dataRequested = true;
        }
        // No request is sent while logged out; onLoginEvent reloads the list after a login.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        // page and pageSize come from BaseListFragment; queryType is fixed to "1".
        HashMap<String, String> BodyParam = new HashMap<>();
        BodyParam.put("pageSize", String.valueOf(pageSize));
        BodyParam.put("pageNo", String.valueOf(page));
        BodyParam.put("queryType", "1");
        SignedPostRequests.signAndBuild(BodyParam, OkHttpUtils.post().url(ApiEndpoints.FIND_TRADE_CAR_PAGE), BodyParam)
                .execute(new ResponseCallback<CommonResponse<ShipTrdeData>>(this) {

                    @Override
                    public void onBefore(Request request, int id) {
                        // Checked for null because the base class's view may not be available when
                        // the request starts.
                        if (view != null) {
                            view.showLoading();
                        }
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipTrdeData> response, int i) {
                        response.toString();
                        // A failed response leaves the list untouched, because renderData is not
                        // called.
                        if (!response.isFailed()) {
                            try {
                                ShipTrdeData data = response.getData();
                                if (data != null) {
                                    // The list sits under pageDate, so a null getPageDate() throws
                                    // inside the try and ends in renderData(null).
                                    renderData(data.getPageDate().getList());
                                }
                            } catch (Exception e) {
                                renderData(null);
                            }
                        }
                    }

                });
    }

    /**
     * Runs on the main thread: it stops any running refresh and then reloads from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finishRefreshing();
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // For example, the first call only clears firstLoad, while every later call refreshes the
        // list.
        if (!firstLoad) {
            onRefresh();
        }
        firstLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent event) {
        onRefresh();
    }

}
