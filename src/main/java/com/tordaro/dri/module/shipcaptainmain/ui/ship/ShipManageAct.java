/*
 * Lists the driver's linked vehicles in a swipe list. Pages are loaded with a signed POST, and the
 * in-use, certified vehicle is moved to the top before the rows go to the inherited list handling.
 * Each row shows name, type, length and an auth-state label or a badge. Its buttons open the auth
 * screen, or open one shared confirm dialog to switch to that vehicle or to delete its link. Both
 * confirmed actions post a signed request and toast the server message, and on state "1" they call
 * refresh() to reload the list. An AddCarSuccessEvent also triggers that reload.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarListBean;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.AuthCarActivity;
import com.tordaro.dri.module.user.ui.CelerityAuthCarActivity;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import callback.ResponseCallback;

/**
 * Rows are CarListBean.CarLinkListBean items; page, pageSize, adapter, context, refresh() and
 * onDataLoaded() are inherited from BaseDeleteListActivity and are not declared here.
 */
public class ShipManageAct extends BaseDeleteListActivity<CarListBean.CarLinkListBean> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_v_right)
    ImageView imgvRight;
    /**
     * Checked for null before finishRefresh() in every network callback, since a response can
     * arrive after the views are gone.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_home)
    SwipeListView listView;
    @BindView(R.id.rl_exception)
    EmptyLayout errorLayout;
    @BindView(R.id.ll_free_add)
    LinearLayout mLLFreeAdd;

    @Override
    public int getLayoutResId() {
        return R.layout.act_addcar_manage_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆管理";
    }

    @Override
    public void initParams() {
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // Assumes a stored merchant with a non-null quick-auth flag. Only the value "1" shows the
        // quick-certification text; any other value hides it.
        MerchantInfo merchant = AppPrefs.getMerchant();
        tvRight.setText("快速认证");
        if (merchant.getQuickAuth().equals("1")) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbarTitle.setText("车辆管理");
        // Opens AuthCarActivity with no extras, unlike the row arrow, which passes that row's
        // bean.
        mLLFreeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(ShipManageAct.this, AuthCarActivity.class);
            }
        });
    }

    /**
     * Opens quick certification; tvRight is only visible when initComponents found the merchant's
     * quick-auth flag equal to "1".
     */
    @Override
    public void clickRightTextView(View v) {
        ActivityNavigator.startActivity(this, CelerityAuthCarActivity.class);
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<CarListBean.CarLinkListBean>(
                R.layout.item_driver_manage) {
            @Override
            public void convert(final ViewHolder holder, final CarListBean.CarLinkListBean bean,
                                final int position) {
                holder.setText(R.id.tv_ship_name, bean.getName());
                // Type and length must be non-null strings. An empty type shows "其他" (other), and
                // an empty length shows "0米" instead of leaving the field blank.
                if (!bean.getCarType().equals("")) {
                    holder.setText(R.id.tv_ship_type, bean.getCarType());
                } else {
                    holder.setText(R.id.tv_ship_type, "其他");
                }

                if (bean.getCarLength().equals("")) {
                    holder.setText(R.id.tv_car_long, "0米");
                } else {
                    holder.setText(R.id.tv_car_long, bean.getCarLength());
                }

                final TextView tvStatus = holder.getView(R.id.tv_status);
                final ImageView iv_good = holder.getView(R.id.iv_good);
                // Auth state "1" is pending review, "2" certified and "4" rejected; any other
                // value, including "3", shows "未定义" (undefined).
                switch (bean.getAuthState()) {
                    case "1":
                        holder.setText(R.id.tv_status, "待审核");
                        break;
                    case "2":
                        holder.setText(R.id.tv_status, "已认证");
                        break;
                    case "4":
                        holder.setText(R.id.tv_status, "已驳回");
                        break;
                    default:
                        holder.setText(R.id.tv_status, "未定义");
                        break;
                }


                // Only a row that is both in use ("1") and certified ("2") swaps the text status
                // for the iv_good badge. Both visibilities are set in each branch, so a row view
                // shown for another item never keeps the previous item's state.
                if (bean.getUseState().equals("1") && bean.getAuthState().equals("2")) {
                    // 使用中
                    tvStatus.setVisibility(View.GONE);
                    iv_good.setVisibility(View.VISIBLE);

                } else {
                    tvStatus.setVisibility(View.VISIBLE);
                    iv_good.setVisibility(View.GONE);
                }
                holder.getView(R.id.ll_driver_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a certified vehicle that is not in use ("2" and "0") opens the
                        // switch dialog; tapping the current or an uncertified vehicle does
                        // nothing. The carLinkId is left empty because switching uses the bean's
                        // dcId.
                        if (bean.getAuthState().equals("2") && bean.getUseState().equals("0")) {
                            showConfirmDialog("", "1", bean);
                        }

                    }
                });
                // 点击 认证状态
                holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.getAuthState().equals("2")) {
                            // 已认证未使用的车辆点击状态暂无操作
                            if (bean.getUseState().equals("0")) {
                            }
                        }
                    }
                });
                // 点击 箭头
                holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The row bean is stored under the key "sdasdd", which AuthCarActivity
                        // must read with the same key; putSerializable needs CarLinkListBean to be
                        // Serializable.
                        bundle.putSerializable("sdasdd", bean);
                        ActivityNavigator.startActivityWithExtras(ShipManageAct.this, AuthCarActivity.class, bundle);
                    }
                });
                // 点击 删除
                holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row is read again from the adapter by the captured position, and its
                        // carLinkId is turned into a String by concatenation.
                        CarListBean.CarLinkListBean bean =
                                (CarListBean.CarLinkListBean) ShipManageAct.this.adapter.getItem(position);
                        String carLinkId = "" + bean.getCarLinkId();
                        showConfirmDialog(carLinkId, "2", null);
                        // Runs as soon as the dialog is shown, not after it is answered, so
                        // swiped-open rows collapse while the user decides.
                        ShipManageAct.this.adapter.closeAllItems();
                    }
                });
            }
        };

    }

    @Override
    public Type getItemType() {
        return null;
    }

    /**
     * Runs on the main thread, so refresh() can touch views after another screen reports that a
     * vehicle was added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddCarSuccessEvent(AddCarSuccessEvent event) {
        refresh();
    }

    /**
     * 加载车辆列表
     */
    @Override
    public void loadData() {
        // Requests the current page using the inherited page and pageSize counters. The same map
        // is passed to signAndBuild both for signing and as the form body.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageNo", String.valueOf(this.page));
        params.put("pageSize", String.valueOf(this.pageSize));
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_LINK_LIST), params)
                .execute(new ResponseCallback<CommonResponse<CarListBean>>(this) {

                    @Override
                    public void onResponse(CommonResponse<CarListBean> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            try {
                                CarListBean carListBean = response.getData();
                                if (carListBean != null) {
                                    // 将使用中的已认证车辆移到列表第一位
                                    for (int i = 0; i < carListBean.getDataList().size(); i++) {
                                        if (carListBean.getDataList().get(i).getUseState().equals("1")
                                                && carListBean.getDataList().get(i).getAuthState().equals("2")) {
                                            Collections.swap(carListBean.getDataList(), 0, i);
                                        }
                                    }
                                    // Rows are handed over only after the reordering, so the base
                                    // list shows the in-use vehicle first.
                                    onDataLoaded(carListBean.getDataList());

                                } else if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                            } catch (Exception e) {
                                // Any exception while reading the list, such as a null list or
                                // null state field, is passed on as a null page.
                                onDataLoaded(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only stops the refresh indicator; the rows already shown
                        // stay as they are.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Posts carLinkId to DELETE_DRIVER_CAR_LINK. The data body is expected to be non-null; state
     * "1" toasts and reloads, and any other state only toasts the server message.
     */
    public void deleteCarLink(String carLinkId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("carLinkId", carLinkId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(
                ApiEndpoints.DELETE_DRIVER_CAR_LINK), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();

                        if (!response.isFailed()) {
                            Commonbase commonbase = response.getData();
                            if ("1".equals(commonbase.getState())) {
                                //删除成功！
                                Toast.makeText(ShipManageAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                                refresh();
                            } else {
                                Toast.makeText(ShipManageAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                });
    }

    /**
     * operationType "1" asks to switch and needs a non-null bean for its dcId. "2" asks to delete
     * and needs only carLinkId. Any other value shows the delete text but triggers no request.
     */
    public final void showConfirmDialog(final String carLinkId, final String operationType, final CarListBean.CarLinkListBean bean) {
        String message;
        if (operationType.equals("1")) {
            // The first line of each message serves as the dialog's heading, split from the body
            // by "\n".
            message = "切换车辆\n您是否确定切换成该车辆？\n注:确认切换会同步关闭当前已发布空车期";
        } else {
            message = "温馨提示\n您是否确定删除该车辆？";
        }


        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the request starts, so the user gets no further
                // choice while it runs.
                dialog.dismiss();
                if (operationType.equals("1")) {
                    deleteShipCar(bean.getDcId());
                } else if (operationType.equals("2")) {
                    deleteCarLink(carLinkId);
                }
            }
        });
        builder.create().show();
    }

    // 切换当前使用的车辆
    public void deleteShipCar(String dcId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dcId", dcId);
        // Posts dcId to SWITCH_CAR. On state "1" the list reloads, so the newly used vehicle moves
        // to the top through the reordering in loadData.
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.SWITCH_CAR), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isFailed()) {
                            Commonbase commonbase = response.getData();
                            // A non-"1" state shows only the server message and leaves the list
                            // unchanged.
                            if ("1".equals(commonbase.getState())) {
                                Toast.makeText(ShipManageAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                                refresh();
                            } else {
                                Toast.makeText(ShipManageAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As in loadData, an error only stops the refresh indicator, and no
                        // message is shown.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                });
    }
}
