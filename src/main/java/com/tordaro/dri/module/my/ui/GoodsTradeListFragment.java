/*
 * Shows the signed-in user's goods trade listings as a paged list, and opens the edit screen for a
 * tapped entry. loadData posts a signed page request with queryType "1" and passes the parsed list
 * to renderData from BaseListFragment. createAdapter binds each GoodsTrdeItem into a row with a
 * tag style and its first photo. Reloads go through onRefresh, which is triggered by login events,
 * by UpdateInfoEvent posts and by each onVisible call after the first. The static hostActivity is
 * shared by all instances; newInstance sets it, and onDestroy clears it only while it still points
 * at this fragment's activity.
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
import com.tordaro.dri.module.main.entity.GoodsTrdeData;
import com.tordaro.dri.module.main.entity.GoodsTrdeItem;
import com.tordaro.dri.module.main.entity.GoodsTrdeItemPhoto;
import com.tordaro.dri.module.main.ui.GoodsTradeUpdateAct;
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

public class GoodsTradeListFragment extends BaseListFragment {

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
    public static GoodsTradeListFragment newInstance(Activity activity) {
        GoodsTradeListFragment fragment = new GoodsTradeListFragment();
        hostActivity = activity;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goodstrade_list;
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
        super.onDestroy();
        // Compared by identity, so if a newer instance has already stored another activity, that
        // value is left in place.
        if (hostActivity == getActivity()) {
            hostActivity = null;
        }
    }

    @Override
    public ItemAdapter createAdapter() {
        // Binds one GoodsTrdeItem per row of item_goodstrade; each text field is set straight from
        // the item's getter.
        ItemAdapter<GoodsTrdeItem> adapter = new ItemAdapter<GoodsTrdeItem>(R.layout.item_goodstrade) {
            @Override
            public void convert(ViewHolder holder, GoodsTrdeItem pInfo, int position) {
                holder.setText(R.id.tv_goodstrade_name, pInfo.getName());//品名
                holder.setText(R.id.tv_goodstrade_tag, pInfo.getTag());
                // Hyphens in the date are shown as dots, so "a-b-c" is displayed as "a.b.c";
                // getDate() must not be null.
                holder.setText(R.id.tv_goodstrade_date, pInfo.getDate().replace("-", "."));//时间
                holder.setText(R.id.tv_goodstrade_sku, pInfo.getSku());
                holder.setText(R.id.tv_goodstrade_note, pInfo.getNote());//备注
                holder.setText(R.id.tv_goodstrade_price, pInfo.getPrice());//价格
                holder.setText(R.id.tv_goodstrade_unit, pInfo.getUnit());//单位
                holder.setText(R.id.tv_goodstrade_state, pInfo.getState());
                // Only the first photo is used; photoUrl stays null when the list is empty, and
                // getPhotos() must not be null.
                List<GoodsTrdeItemPhoto> photolist = pInfo.getPhotos();
                String photoUrl = null;
                if (photolist.size() > 0) {
                    photoUrl = photolist.get(0).getUrl();
                }
                // The "采购" and "供应" tags each get their own text colour and background shape. Any
                // other tag changes neither, so the view keeps whatever colour and background it
                // already had.
                if (TextUtils.equals("采购",pInfo.getTag())){
                    ((TextView)holder.getView(R.id.tv_goodstrade_tag)).setTextColor(0xFF3586FF);
                    ((TextView)holder.getView(R.id.tv_goodstrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag2));
                }else if (TextUtils.equals("供应",pInfo.getTag())){
                    ((TextView)holder.getView(R.id.tv_goodstrade_tag)).setTextColor(0xFFFF9524);
                    ((TextView)holder.getView(R.id.tv_goodstrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag));
                }
                // 先设置默认图片
                 com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.default_ic)
                        .error(R.mipmap.default_ic);
                // The Glide RequestOptions show default_ic while the image loads and also when
                // loading fails.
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
        // The whole item is handed to GoodsTradeUpdateAct under the key "goodsTrdeItem", so
        // GoodsTrdeItem has to be Serializable for putSerializable.
        GoodsTrdeItem item = (GoodsTrdeItem) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsTrdeItem", item);
        ActivityNavigator.startActivity(getActivity(), GoodsTradeUpdateAct.class, bundle);
    }

    @Override
    public void loadData() {
        if (!dataRequested) {
            dataRequested = true;
        }
        // No request is sent while logged out; onLoginEvent triggers the reload after a login.
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        // page and pageSize come from BaseListFragment, so the request asks for the page that the
        // base class is currently on; queryType is fixed to "1".
        HashMap<String, String> BodyParam = new HashMap<>();
        BodyParam.put("pageSize", String.valueOf(pageSize));
        BodyParam.put("pageNo", String.valueOf(page));
        BodyParam.put("queryType", "1");
        // SignedPostRequests builds and signs the POST from this parameter map, and execute then
        // delivers the result to the callback below.
        SignedPostRequests.signAndBuild(BodyParam, OkHttpUtils.post().url(ApiEndpoints.FIND_TRADE_MATERIAL_PAGE), BodyParam)
                .execute(new ResponseCallback<CommonResponse<GoodsTrdeData>>(this) {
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
                    public void onResponse(CommonResponse<GoodsTrdeData> response, int i) {
                        response.toString();
                        // A failed response leaves the list untouched, because renderData is not
                        // called.
                        if (!response.isFailed()) {
                            try {
                                GoodsTrdeData data = response.getData();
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
     * Runs on the main thread, so it can touch the list directly: it stops any running refresh and
     * then reloads from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        finishRefreshing();
        onRefresh();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // For example, the first call only clears firstLoad, while the second and every later call
        // refresh the list.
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
