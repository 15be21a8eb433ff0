/*
 * Shows a paged list of goods sources that can be filtered by loading place, unloading place,
 * vehicle type and deadweight range, alongside a reminder list, a rule banner and three document
 * links. The filter fields are set in three places: the city chooser results in onActivityResult,
 * the car type event, and the tonnage popup. Each change restarts the list, and loadData turns
 * every non-empty filter field into a request parameter. The list request is signed and its items
 * go to renderData from the base list fragment. Reminders are fetched when the views are bound and
 * again on every loadData. Tapping an item opens a detail screen chosen by the stored role.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.data.network.WarnEvent;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.fragment.BaseListFragment;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.address.ui.ChooseCityAct;
import com.tordaro.dri.module.goods.ui.GoodsDetailAct;
import com.tordaro.dri.module.main.entity.CarTypeEvent;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.entity.GoodSourceData;
import com.tordaro.dri.module.main.entity.UpdateEvent;
import com.tordaro.dri.module.main.other.CarTypeDialog;
import com.tordaro.dri.module.main.ui.WarnActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsDetailAct;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.WarnAdapter;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

public class IndexFragment extends BaseListFragment<GoodSource> {
    /**
     * Loading city and county, sent as loadCity and loadCounty. An empty value means no filter,
     * because loadData skips empty fields.
     */
    public String startCity;
    public String startCounty;
    /**
     * Unloading city and county, sent as unloadCity and unloadCounty, with the same
     * empty-means-unfiltered rule.
     */
    public String endCity;
    public String endCounty;
    /**
     * Vehicle type filter. A type of "0" is turned into empty here, so it sends no carType
     * parameter.
     */
    public String carType;
    /**
     * Deadweight bounds, kept as strings. An empty end, as set by the top tonnage option, leaves
     * the range open above.
     */
    public String deadWeightStart;
    public String deadWeightEnd;
    public PopupWindow popupWindow;
    /**
     * The car type exactly as the event delivered it, kept even when it is "0", so it can be
     * handed back to the car type dialog. Empty means there is nothing to hand back.
     */
    public String carIndex = "";
    public MerchantInfo merchantInfo;


    @BindView(4410)
    TextView tvStart;
    @BindView(4142)
    TextView tvCarType;
    @BindView(4208)
    TextView tvEnd;
    public Unbinder unbinder3;
    /**
     * Set to true on the first loadData call, even when the user is not logged in and nothing is
     * requested.
     */
    public boolean hasLoaded = false;
    @BindView(4215)
    Button tv_f_1;
    @BindView(4216)
    Button tv_f_2;
    @BindView(4217)
    Button tv_f_3;

    @BindView(3189)
    RelativeLayout deleView;
    @BindView(3943)
    RelativeLayout ruleLayout;
    @BindView(3944)
    TextView ruleTv;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        merchantInfo = AppPrefs.getMerchant();
        initCarTypePopup();
        // Reminders are requested as soon as the views are bound, whether or not the user is
        // logged in; loadData refreshes them only for logged-in users.
        loadWarnList();
    }

    /**
     * Posts to the reminder endpoint with the default parameters. Each response replaces the
     * adapter on mRvWarnIndex with a new one built from the returned list.
     */
    public void loadWarnList() {
        Map<String, String> params = new HashMap<>();
        DefaultPostRequests.buildWithDefaultParams(OkHttpUtils.post().url(ApiEndpoints.GET_DATA_REMIND_LIST))
                .execute(new ResponseCallback<CommonResponse<WarnEvent>>(this) {
                    @Override
                    public void onResponse(CommonResponse<WarnEvent> response, int id) {
                        // A response with no data leaves the current reminder adapter in place.
                        if (response.data == null) {
                            return;
                        }
                        WarnAdapter wa = new WarnAdapter(R.layout.item_warn, response.data.getDataRemindList(), 0);
                        mRvWarnIndex.setAdapter(wa);
                        wa.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                                Bundle bundle = new Bundle();
                                // The tapped reminder is read from the same response list the
                                // adapter was built from, so the position indexes straight into
                                // it.
                                bundle.putString("content", response.data.getDataRemindList().get(position).getContent());
                                bundle.putString("title", response.data.getDataRemindList().get(position).getTitle());
                                ActivityNavigator.startForResult(getActivity(), WarnActivity.class, bundle, 100);

                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only stops the pull-to-refresh indicator; the null check
                        // covers the case where the refresh layout is absent.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });

    }

    @BindView(3691)
    RecyclerView mRvWarnIndex;

    /**
     * Builds the tonnage popup from layout_dw_pop with seven options. Each option dismisses the
     * popup, sets both bounds and the label, resets page to 1 and reloads, so the list restarts
     * from the first page of the new range.
     */
    public final void initCarTypePopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dw_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        popupWindow.setFocusable(true);
        // A transparent background combined with outside touch lets a tap outside the popup close
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        View tv0 = view.findViewById(R.id.tv_0);
        View tv1000 = view.findViewById(R.id.tv_1000);
        View tv2000 = view.findViewById(R.id.tv_2000);
        View tv3000 = view.findViewById(R.id.tv_3000);
        View tv4000 = view.findViewById(R.id.tv_4000);
        View tv5000 = view.findViewById(R.id.tv_5000);
        View tv6000 = view.findViewById(R.id.tv_6000);
        // This option clears both bounds and restores the default label, which removes the tonnage
        // filter altogether.
        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                tvCarType.setText("车辆吨位");
                deadWeightStart = "";
                deadWeightEnd = "";
                page = 1;
                loadData();
            }
        });
        // The range here starts at "0". That value is not empty, so loadData sends deadWeightStart
        // 0 along with deadWeightEnd 1000.
        tv1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                deadWeightStart = "0";
                deadWeightEnd = "1000";
                tvCarType.setText("1000吨以下");
                page = 1;
                loadData();
            }
        });
        // The middle options each send both bounds. For example, this one sends deadWeightStart
        // 1000 and deadWeightEnd 2000.
        tv2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                deadWeightStart = "1000";
                deadWeightEnd = "2000";
                tvCarType.setText("1000~2000吨");
                page = 1;
                loadData();
            }
        });
        tv3000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                deadWeightStart = "2000";
                deadWeightEnd = "3000";
                tvCarType.setText("2000~3000吨");
                page = 1;
                loadData();
            }
        });
        tv4000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                deadWeightStart = "3000";
                deadWeightEnd = "4000";
                tvCarType.setText("3000~4000吨");
                page = 1;
                loadData();
            }
        });
        tv5000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                tvCarType.setText("4000~5000吨");

                deadWeightStart = "4000";
                deadWeightEnd = "5000";
                page = 1;
                loadData();
            }
        });
        // The top option leaves the end empty, so loadData sends only deadWeightStart 5000 and no
        // upper bound.
        tv6000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                popupWindow.dismiss();
                tvCarType.setText("5000吨以上");
                deadWeightStart = "5000";
                deadWeightEnd = "";
                page = 1;
                loadData();
            }
        });
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String selectProvice = data.getStringExtra("selectProvice");
                    String selectCity = data.getStringExtra("selectCity");
                    String selectArea = data.getStringExtra("selectArea");
                    // When the selected city is the special district label, the province name is
                    // used as the city instead. For example, province P, that label as the city
                    // and area X give startCity P and startCounty X.
                    if ("市辖区".equals(selectCity)) {
                        startCity = selectProvice;
                        // An area value of "city" means the whole city was chosen, so the county
                        // filter is left empty.
                        if ("city".equals(selectArea)) {
                            startCounty = "";
                        } else {
                            startCounty = selectArea;
                        }
                    } else {
                        startCity = selectCity;
                        if ("city".equals(selectArea)) {
                            startCounty = "";
                        } else {
                            startCounty = selectArea;
                        }
                    }
                    // The label joins city and county, or shows the city alone when the county is
                    // empty.
                    tvStart.setText(startCity + startCounty);
                    onRefresh();
                    break;
                case 200:
                    String selectProvice1 = data.getStringExtra("selectProvice");
                    String selectCity1 = data.getStringExtra("selectCity");
                    String selectArea1 = data.getStringExtra("selectArea");
                    if ("市辖区".equals(selectCity1)) {
                        endCity = selectProvice1;
                        if ("city".equals(selectArea1)) {
                            endCounty = "";
                        } else {
                            endCounty = selectArea1;
                        }
                    } else {
                        endCity = selectCity1;
                        if ("city".equals(selectArea1)) {
                            endCounty = "";
                        } else {
                            endCounty = selectArea1;
                        }
                    }
                    tvEnd.setText(endCity + endCounty);
                    onRefresh();
            }
        }
        // A canceled chooser clears that end's filter instead of keeping the previous choice.
        if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 100:
                    startCity = "";
                    startCounty = "";
                    tvStart.setText("全部");
                    onRefresh();
                    break;
                case 200:
                    endCounty = "";
                    endCity = "";
                    tvEnd.setText("全部");
                    onRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarTypeEvent(final CarTypeEvent event) {
        if (!TextUtils.isEmpty(event.getCarType())) {
            carIndex = event.getCarType();
            carType = event.getCarType();
            if ("0".equals(carType)) {
                carType = "";
            }
            tvCarType.setText(event.getCarTypeName());
        } else {
            carIndex = "";
            carType = "";
            tvCarType.setText("车型");
        }
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(final LoginEvent event) {
        // Any refresh still in progress is stopped before a new one starts, so the list reloads
        // once the login event arrives.
        finishRefreshing();
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(final UpdateEvent event) {
        onRefresh();
    }


    @Override
    public ItemAdapter createAdapter() {
        // The adapter is given this fragment so its rows can reach the activity, as
        // CallPermissionListener does through adapter.fragment.
        return new GoodSourceAdapter(this, R.layout.item_goods_source);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Bundle bundle;
        GoodSource source = (GoodSource) adapter.getItem(position);
        bundle = new Bundle();
        bundle.putString("sourceId", source.getSourceId());
        // Role "3" opens the captain detail screen with an extra source flag of "1"; every other
        // role opens the general detail screen. Both screens get sourceId and request code 100.
        if (AppPrefs.getRole().equals("3")) {
            bundle.putString("source", "1");
            ActivityNavigator.startForResult(getActivity(), CaptainGoodsDetailAct.class, bundle, 100);
        } else {
            ActivityNavigator.startForResult(getActivity(), GoodsDetailAct.class, bundle, 100);
        }

    }


    @Override
    public void loadData() {
        if (!hasLoaded) {
            hasLoaded = true;
        }
        if (!AppPrefs.isLoggedIn()) {
            return;
        }
        // The reminders are refreshed with every page load, including paging and pull-to-refresh.
        loadWarnList();
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(page));
        if (!TextUtils.isEmpty(startCity)) {
            params.put("loadCity", startCity);
        }
        if (!TextUtils.isEmpty(startCounty)) {
            params.put("loadCounty", startCounty);
        }
        if (!TextUtils.isEmpty(endCity)) {
            params.put("unloadCity", endCity);
        }
        if (!TextUtils.isEmpty(endCounty)) {
            params.put("unloadCounty", endCounty);
        }
        if (!TextUtils.isEmpty(carType)) {
            params.put("carType", carType);
        }
        if (!TextUtils.isEmpty(deadWeightStart)) {
            params.put("deadWeightStart", deadWeightStart);
        }
        if (!TextUtils.isEmpty(deadWeightEnd)) {
            params.put("deadWeightEnd", deadWeightEnd);
        }
        //货源列表
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_GOODS_SOURCE_LIST),
                params).execute(new ResponseCallback<CommonResponse<GoodSourceData>>(this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<GoodSourceData> response, final int id) {
                response.toString();
                // A failed response leaves the list untouched, and a response with null data also
                // skips renderData.
                if (!response.isFailed()) {
                    // Any exception while reading the data falls back to renderData(null).
                    try {
                        GoodSourceData data = response.getData();
                        if (data != null) {
                            renderData(data.getList());
                        }
                    } catch (Exception e) {
                        renderData(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // As with the reminder request, a failure only stops the refresh indicator; the
                // list keeps its current rows.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @OnClick({4208})
    @Override
    public void ontv_2Clicked(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChooseCityAct.class);
        IndexFragment.this.startActivityForResult(intent, 200);
    }

    @OnClick({4410})
    public void ontv_1Clicked(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), ChooseCityAct.class);
        IndexFragment.this.startActivityForResult(intent, 100);
    }

    @OnClick({4142})
    public void ontv_3Clicked(View view) {
        CarTypeDialog dialog = new CarTypeDialog();
        if (!TextUtils.isEmpty(carIndex)) {
            Bundle bundle = new Bundle();
            bundle.putString("carIndex", carIndex);
            dialog.setArguments(bundle);
        }
        dialog.show(getChildFragmentManager(), "carTypeDialog");
    }

    @OnClick({4215})
    public void ontv_4Clicked(View view) {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("https://storage.example/%E6%96%87%E4%BB%B6/1%20%E5%85%B3%E4%BA%8E%E5%8D%B0%E5%8F%91%E5%B9%BF%E4%B8%9C%E7%9C%81%E7%81%B5%E6%B4%BB%E5%B0%B1%E4%B8%9A%E4%BA%BA%E5%91%98%E5%8F%82%E5%8A%A0%E4%BC%81%E4%B8%9A%E8%81%8C%E5%B7%A5%E5%9F%BA%E6%9C%AC%E5%85%BB%E8%80%81%E4%BF%9D%E9%99%A9%E5%8A%9E%E6%B3%95%E7%9A%84%E9%80%9A%E7%9F%A5%EF%BC%88%E7%B2%A4%E4%BA%BA%E7%A4%BE%E8%A7%84%5B2021%5D5%E5%8F%B7%EF%BC%89.pdf"));
        startActivity(intent);
    }


    @OnClick({4216})
    public void ontv_5Clicked(View view) {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("https://storage.example/%E6%96%87%E4%BB%B6/2%20%E5%85%B3%E4%BA%8E%E5%81%9A%E5%A5%BD%E7%81%B5%E6%B4%BB%E5%B0%B1%E4%B8%9A%E4%BA%BA%E5%91%98%E5%8F%82%E5%8A%A0%E5%A4%B1%E4%B8%9A%E4%BF%9D%E9%99%A9%E8%AF%95%E7%82%B9%E7%9B%B8%E5%85%B3%E5%B7%A5%E4%BD%9C%E7%9A%84%E9%80%9A%E7%9F%A5(%E7%B2%A4%E4%BA%BA%E7%A4%BE%E5%87%BD%E3%80%902021%E3%80%91366%E5%8F%B7).pdf"));
        startActivity(intent);
    }

    @OnClick({4217})
    public void ontv_6Clicked(View view) {
        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse("https://storage.example/%E6%96%87%E4%BB%B6/%E5%B9%BF%E4%B8%9C%E7%9C%81%E4%BA%A4%E9%80%9A%E8%BF%90%E8%BE%93%E5%8E%85%E8%BD%AC%E5%8F%91%E3%80%8A%E5%B9%BF%E4%B8%9C%E7%9C%81%E9%81%93%E8%B7%AF%E8%BF%90%E8%BE%93%E5%8D%8F%E4%BC%9A%E5%85%B3%E4%BA%8E%E4%BB%8E%E7%B4%A7%E4%BB%8E%E4%B8%A5%E4%BB%8E%E7%BB%86%E6%8A%93%E5%A5%BD%E6%98%A5%E8%BF%90%E6%9C%9F%E9%97%B4%E8%A1%8C%E4%B8%9A%E5%AE%89%E5%85%A8%E7%94%9F%E4%BA%A7%E5%B7%A5%E4%BD%9C%E7%9A%84%E5%80%A1%E8%AE%AE%E4%B9%A6%E3%80%8B%E7%9A%84%E9%80%9A%E7%9F%A5.pdf"));
        startActivity(intent);
    }

    @OnClick({3189})
    public void dele() {
        ruleLayout.setVisibility(View.GONE);
    }

    @OnClick({3944})
    public void go2RulePage() {
        ActivityNavigator.openWebPage(getBaseActivity(), "https://app.example/index.html#/qualificationAndRule/7", "资质与规则","");
    }
}
