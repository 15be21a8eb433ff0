/*
 * Shows a paged, searchable list of driver and fleet entries, with detail navigation, deletion and
 * an entry point for service applications. Search text from the button or the Enter key is stored
 * in seekKeyword and page is reset to 1. loadShipList then posts a signed request and passes the
 * result to onDataLoaded. Each row's delete button opens a confirmation dialog that calls
 * deleteShip, which reloads the list through refresh() only when the server returns state "1". A
 * posted RefreshListEvent also triggers refresh().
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipLink;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipLinkData;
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

import dialog.OpenTypeDialog;

import event.RefreshListEvent;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 司机管理：列表、搜索与删除
 */
public class CarAgentAct extends BaseDeleteListActivity<ShipLink> {

    /**
     * These fields, down to refreshLayout, are filled by ButterKnife.bind in onCreate and are null
     * before that call.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.but_seek)
    Button mButSeek;
    @BindView(R.id.ListView)
    SwipeListView listView;
    @BindView(R.id.ej_error_layoutt)
    EmptyLayout errorLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last trimmed search text from the search button or the Enter key. loadData() sends it too, so
     * paging and refresh keep the current search.
     */
    public String seekKeyword = "";

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_agent_manage_list;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "司机管理";
    }

    @Override
    public void initParams() {

    }

    /**
     * Runs the base setup first, then turns the right toolbar text into the service-application
     * entry handled by clickRightTextView and hooks up the two search triggers.
     */
    @Override
    public void bindViews() {
        super.bindViews();
        tvRight.setText("服务申请");
        tvRight.setVisibility(View.VISIBLE);
        mEtSeek.setHint("请输入司机姓名或车牌号");
        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every search from the button, empty or not, resets to page 1.
                seekKeyword = EditTextUtils.getTrimmedText(mEtSeek);
                isRefreshing = true;
                page = 1;
                loadShipList(seekKeyword);
            }
        });
        // Only the Enter key-down searches, so a single press does not load twice on key-up.
        // Returning false leaves the event unconsumed, so the EditText still handles it.
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Trims the same way as the button path, but inline with String.trim().
                    seekKeyword = mEtSeek.getText().toString().trim();
                    isRefreshing = true;
                    page = 1;
                    loadShipList(seekKeyword);
                }
                return false;
            }
        });
    }

    /**
     * The dialog reports the chosen open type as a string, which becomes the "opentype" extra for
     * AddShipActivity. Nothing is started until a type is picked.
     */
    @Override
    public void clickRightTextView(View v) {
        OpenTypeDialog dialogFragment = new OpenTypeDialog();
        dialogFragment.openTypeListener = new OpenTypeDialog.OnOpenTypeSelectedListener() {
            @Override
            public void onOpenTypeSelected(String ti_str) {
                Bundle bund = BundleFactory.createBundle("opentype", ti_str);
                ActivityNavigator.startActivity(CarAgentAct.this.context, AddShipActivity.class, bund);
            }
        };
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Runs on the main thread for each posted RefreshListEvent and reloads through refresh(),
     * whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(RefreshListEvent refreshListEvent) {
        refresh();
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<ShipLink>(R.layout.item_car_agent) {

            @Override
            public void convert(ViewHolder holder, final ShipLink item, final int position) {
                // roleNum "2" marks a single-driver row, showing name, plate, mobile, car type and
                // the two carry values. Any other value is treated as a fleet row, showing the
                // captain's name under the entry name and hiding the type and carry views.
                if (item.getRoleNum().equals("2")) {
                    holder.setText(R.id.tv_name, "姓名:");
                    holder.setText(R.id.tv_driver, item.getName());
                    holder.setText(R.id.tv_ship_name, item.getCarNo());
                    holder.setText(R.id.tv_ship_no, item.getMobile());
                    holder.setText(R.id.tv_ship_type, item.getCarTypeString());
                    holder.setText(R.id.tv_ajzz, item.getMaxCarry());
                    holder.setText(R.id.tv_bjzz, item.getMinCarry());
                    // Both branches set every toggled view, so whatever item a holder showed
                    // before, its visibility always matches the current row's role.
                    holder.setVisibility(R.id.tv_typeship, View.VISIBLE);
                    holder.setVisibility(R.id.tv_ship_type, View.VISIBLE);
                    holder.setVisibility(R.id.ll_zzA, View.VISIBLE);
                    holder.setVisibility(R.id.ll_zzB, View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_name, "车队名:");
                    holder.setText(R.id.tv_shipname, "姓名:");
                    holder.setText(R.id.tv_driver, item.getCaptainName());
                    holder.setText(R.id.tv_ship_name, item.getName());
                    holder.setText(R.id.tv_ship_no, item.getMobile());
                    holder.setVisibility(R.id.tv_typeship, View.GONE);
                    holder.setVisibility(R.id.tv_ship_type, View.GONE);
                    holder.setVisibility(R.id.ll_zzA, View.GONE);
                    holder.setVisibility(R.id.ll_zzB, View.GONE);
                }
                // Link states "1" and "6" both show the pending-review label and "2" shows bound.
                // Any other value, for example "3", shows the undefined label.
                switch (item.getLinkState()) {
                    case "1":
                        holder.setText(R.id.tv_status, "待审核");
                        break;
                    case "2":
                        holder.setText(R.id.tv_status, "已绑定");
                        break;
                    case "6":
                        holder.setText(R.id.tv_status, "待审核");
                        break;
                    default:
                        holder.setText(R.id.tv_status, "未定义");
                        break;
                }

                // The row is looked up again by position at click time rather than taken from
                // item. Driver rows pass carLinkId as driverId and fleet rows pass id; openType
                // "2" and the role go along to ShipInfoAct.
                holder.getView(R.id.ll_driver).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bund = new Bundle();
                        if (((ShipLink) CarAgentAct.this.adapter.getItem(position)).getRoleNum().equals("2")) {
                            bund.putString("driverId", ((ShipLink) CarAgentAct.this.adapter.getItem(position)).getCarLinkId());
                        } else {
                            bund.putString("driverId", ((ShipLink) CarAgentAct.this.adapter.getItem(position)).getId());
                        }
                        bund.putString("openType", "2");
                        bund.putString("roleNum", ((ShipLink) CarAgentAct.this.adapter.getItem(position)).getRoleNum());
                        ActivityNavigator.startActivity(CarAgentAct.this.context, ShipInfoAct.class, bund);
                    }
                });

                // Delete takes getCarLinkId for every role. resetState runs right after the dialog
                // is shown, before the user answers it.
                Button carDeleteBtn = holder.getView(R.id.btn_delete);
                carDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String driverId = ((ShipLink) CarAgentAct.this.adapter.getItem(position)).getCarLinkId();
                        showDeleteDialog(driverId);
                        CarAgentAct.this.adapter.resetState();
                    }
                });
            }
        };
    }

    /**
     * Builds the form from the inherited page and pageSize: for example, page 2 with pageSize 10
     * sends pageNum "2" and pageSize "10". keyWord may be empty when no search was made.
     */
    private void loadShipList(String keyword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyWord", keyword);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.GET_AGENT_DRIVER_CAR_LIST), params)
                .execute(new ResponseCallback<CommonResponse<ShipLinkData>>(CarAgentAct.this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.toString();
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<ShipLinkData> response, int i) {
                        response.toString();
                        // When the response reports an error, onDataLoaded is not called at all.
                        if (!response.hasError()) {
                            try {
                                ShipLinkData data = response.getData();
                                // A response without data, like an exception while reading it,
                                // passes null to onDataLoaded.
                                if (data != null) {
                                    onDataLoaded(data.getShipLinkList());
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
     * Posts the id as the only parameter. A response that has an error flag or no data shows
     * nothing and leaves the list unchanged.
     */
    public void deleteShip(String id) {
        HashMap<String, String> params = MapUtils.of("derverId", id);
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.DELETE_AGENT_DRIVER), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(CarAgentAct.this) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int i) {
                        response.toString();
                        if (!response.hasError() && response.getData() != null) {
                            Commonbase commonbase = response.getData();
                            // State "1" counts as success and reloads the list. Either way the
                            // server's message is shown.
                            if ("1".equals(commonbase.getState())) {
                                Toast.makeText(CarAgentAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                                refresh();
                            } else {
                                Toast.makeText(CarAgentAct.this.context, commonbase.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it, then calls deleteShip with the id
     * captured when the dialog was built.
     */
    public final void showDeleteDialog(final String driverId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("温馨提示\n您是否确定删除该司机？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteShip(driverId);
            }
        });
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        // Loads with the current search keyword, so paging and refresh keep the search.
        loadShipList(seekKeyword);
    }

    /**
     * Row taps are handled by the ll_driver listener set in convert, so list-level item clicks do
     * nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
