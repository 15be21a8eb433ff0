/*
 * Shows a paged list of drivers linked to the agent's cars, filtered by a search keyword, with
 * swipe-to-delete rows. The base list activity drives loading and refresh through loadData, which
 * passes the stored keyword to loadCarList; rows come back to the base class through onDataLoaded.
 * The search button and the Enter key store the keyword, reset to page 1 and mark a refresh before
 * loading. Each row opens a detail screen or, after a confirmation dialog, deletes the driver; a
 * successful delete or an AddCarSuccessEvent reloads the list. The toolbar's right text opens the
 * add screen.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.shipcaptainmain.entity.CarManageLink;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.HashMap;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies the paging state (page, pageSize, isRefreshing), the adapter, refresh
 * and onDataLoaded that this class reads and calls.
 */
public class CarManageAct extends BaseDeleteListActivity<CarManageLink.ShipLinkListBean> {
    @BindView(4066)
    Toolbar toolbar;
    @BindView(4067)
    TextView toolbarTitle;
    @BindView(4284)
    TextView tvLeft;
    @BindView(4378)
    TextView tvRight;
    @BindView(3401)
    ImageView imgvRight;
    @BindView(3527)
    SwipeListView listView;
    @BindView(3848)
    SmartRefreshLayout refreshLayout;
    @BindView(3240)
    EmptyLayout errorLayout;
    @BindView(3124)
    Button mButSeek;
    @BindView(3307)
    EditText mEtSeek;
    /**
     * Set by the search button and the Enter key. loadData sends it too, so base-class paging and
     * refresh keep the current search.
     */
    public String searchKeyword = "";
    //从服务器获取司机数据
    private void loadCarList(String keyWord){
        // pageSize and pageNum are read when the request is built, so callers must set page before
        // calling; the search handlers set page to 1 first.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(page));
        params.put("keyWord", keyWord);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post()
                .url(ApiEndpoints.GET_AGENT_DRIVER_CAR_LIST), params)
                .execute(new ResponseCallback<CommonResponse<CarManageLink>>(this) {
                    // Network errors end the load with no data, so the loading state is finished.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<CarManageLink> response, int id) {
                        response.toString();
                        // A failed response ends without any onDataLoaded call.
                        if (!response.isFailed()) {
                            // Any exception while unpacking the data counts as an empty load, the
                            // same as null data, so the loading state still ends.
                            try {
                                CarManageLink dataImpl = response.getData();
                                if (dataImpl != null) {
                                    // Only the page's list of link beans reaches the base class;
                                    // the rest of the response data is not used here.
                                    onDataLoaded(dataImpl.getShipLinkList());
                                } else {
                                    onDataLoaded(null);
                                }
                            } catch (Exception ex) {
                                onDataLoaded(null);
                            }
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so refresh can touch the list views. InviteShipActivity posts
     * this event after a successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAddCarSuccessEvent(AddCarSuccessEvent addCarSuccessEvent){
        refresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_car_manage_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "司机管理";
    }

    @Override
    public void initParams() {

    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbarTitle.setText("司机管理");
        // Showing the right text makes it tappable; taps go to clickRightTextView.
        tvRight.setText("新增司机");
        tvRight.setVisibility(View.VISIBLE);
        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = EditTextUtils.getTrimmedText(mEtSeek);
                // Marks this load as a refresh for the base class, the same as a pull-to-refresh.
                isRefreshing = true;
                // Every search starts again from page 1.
                page=1;
                loadCarList(searchKeyword);
            }
        });
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is checked, so one Enter press starts one search and not a
                // second one on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    searchKeyword = mEtSeek.getText().toString().trim();
                    isRefreshing = true;
                    page=1;
                    loadCarList(mEtSeek.getText().toString().trim());
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });

    }

    @Override
    public void clickRightTextView(View v) {
        ActivityNavigator.startActivity(context, AddCarActivity.class);
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<CarManageLink.ShipLinkListBean>(R.layout.item_car_manage) {
            @Override
            public void convert(ViewHolder vh,final CarManageLink.ShipLinkListBean shipLinkBean,final int position) {
                vh.setText(R.id.tv_driver, shipLinkBean.getName());
                vh.setText(R.id.tv_ship_name,shipLinkBean.getCarNo());
                vh.setText(R.id.tv_ship_no,shipLinkBean.getMobile());
                vh.setText(R.id.tv_ship_type,shipLinkBean.getCarTypeString());
                vh.setText(R.id.tv_ajzz,shipLinkBean.getMinCarry());
                vh.setText(R.id.tv_bjzz,shipLinkBean.getMaxCarry());
                // Status codes map to labels: "1" pending review, "2" bound, "4" rejected; any
                // other code, such as "3", shows the fallback label.
                String status = shipLinkBean.getLinkState();
                switch (status) {
                    case "1":
                        vh.setText(R.id.tv_status,"待审核");
                        break;
                    case "2":
                        vh.setText(R.id.tv_status,"已绑定");
                        break;
                    case "4":
                        vh.setText(R.id.tv_status,"已驳回");
                        break;
                    default:
                        vh.setText(R.id.tv_status,"未定义");
                        break;
                }
                // Listeners are set again on every bind, so a reused row view always acts on the
                // position it was last bound to.
                LinearLayout linearLayout = vh.getView(R.id.ll_driver);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is fetched from the adapter by the position captured at bind
                        // time, when the click happens, not the one passed to convert.
                        CarManageLink.ShipLinkListBean bean =
                            (CarManageLink.ShipLinkListBean) CarManageAct.this.adapter.getItem(position);
                        String driverId = bean.getId();
                        Bundle bundle=new Bundle();
                        bundle.putString("driverId",driverId);
                        // ShipInfoAct receives the driver id plus openType "4".
                        bundle.putString("openType","4");
                        ActivityNavigator.startActivityWithBundle(CarManageAct.this.context,ShipInfoAct.class,bundle);
                    }
                });
                Button button = vh.getView(R.id.btn_delete);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CarManageLink.ShipLinkListBean bean =
                            (CarManageLink.ShipLinkListBean) CarManageAct.this.adapter.getItem(position);
                        String id = bean.getId();
                        showDeleteConfirm(id);
                        // The swiped rows close right after the dialog opens, so the row slides
                        // shut whether or not the user confirms.
                        CarManageAct.this.adapter.closeOpenItems();
                    }
                });
            }
        };
    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public void loadData() {
        // Called by the base class for loading and refresh, with the current search keyword.
        loadCarList(searchKeyword);
    }

    /**
     * Row taps are handled by the ll_driver listener in createAdapter, so the list's own item
     * click does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                               int position, long id) {
    }

    // 显示删除确认对话框
    private void showDeleteConfirm(String carId){
        final CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("温馨提示\n您是否确定删除该车辆？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The delete request is sent only from the positive button, after the dialog is
                // dismissed.
                deleteCar(carId);
            }
        });
        builder.create().show();
    }
    //删除司机
    public void deleteCar(String driverId){
        HashMap params = MapUtils.of("derverId", driverId);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.DELETE_AGENT_DRIVER), params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // Only server code "1" counts as success: the server message is shown and refresh
                // reloads the list with the current keyword. Any other code only shows the
                // message. A failed response or null data shows nothing.
                if (!response.isFailed() && response.getData() != null) {
                    Commonbase commonbase = response.getData();
                    String code = commonbase.getCode();
                    if ("1".equals(code)) {
                        Toast.makeText(CarManageAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                        refresh();
                    } else {
                        Toast.makeText(CarManageAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network errors are ignored, so the row stays in the list and no message appears.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
