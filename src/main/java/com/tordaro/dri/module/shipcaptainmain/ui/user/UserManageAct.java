/*
 * Shows a searchable, paged list of driver identities and lets the user add, open, bind, verify,
 * sign or delete each one. Lists are fetched with loadIdentityList, which reads the inherited page
 * and pageSize fields and passes the rows to onDataLoaded. The adapter picks each row's status
 * label and actions from identityState, realNameState and signAgreementState. Status taps start
 * the real-name or agreement-signing flow in MyEsignActivity, or open UserConfirmDialog. Delete,
 * change-identity and RefreshEvent results all end in refresh(). Searches set page to 1 before
 * loading, while reloads after a finished verification keep the current page.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.ButterKnife;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import com.tordaro.dri.common.utils.MapUtils;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.shipcaptainmain.entity.DriverIdentity;
import com.tordaro.dri.module.shipcaptainmain.entity.DriverIdentityData;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipRealData;
import com.tordaro.dri.module.shipcaptainmain.entity.ShipSignData;
import com.tordaro.dri.module.shipcaptainmain.other.UserConfirmDialog;
import com.tordaro.dri.module.shipcaptainmain.other.listview.SwipeListView;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.tordaro.dri.widget.empty.EmptyLayout;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import events.IdentityIdEvent;
import com.tordaro.dri.module.order.other.RefreshEvent;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppPrefs;

public class UserManageAct extends BaseDeleteListActivity<DriverIdentity> {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.imgvRight)
    ImageView imgvRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.but_seek)
    Button mButSeek;
    @BindView(R.id.et_seek)
    EditText mEtSeek;
    @BindView(R.id.folder)
    SwipeListView listView;
    @BindView(R.id.errorLayout)
    EmptyLayout errorLayout;

    /**
     * Filled by loadMerchantInfo on a "success" response. It is written to AppPrefs only when its
     * state is "1".
     */
    public MerchantInfo merchantInfo;

    /**
     * 搜索关键字
     */
    public String searchKeyword = "";

    @Override
    public int getLayoutResId() {
        return R.layout.act_driver_manage_list;
    }

    @Override
    public void initParams() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call, so any code that reads them
        // must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance gets a new intent, the list reloads through loadData. That
        // call uses whatever text is in the search box at that moment.
        isRefreshing = true;
        // 刷新页面
        loadData();
    }

    @Override
    public void bindViews() {
        super.bindViews();
        toolbarTitle.setText("账号信息");

        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);

        // The search button stores the trimmed text in searchKeyword and resets page to 1, so
        // results start from the first page of the new filter.
        mButSeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword = EditTextUtils.getTrimmedText(mEtSeek);
                isRefreshing = true;
                // Every search goes back to page 1.
                page =1  ;
                loadIdentityList(searchKeyword);
            }
        });

        mEtSeek.setHint("请输入姓名");
        mEtSeek.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN triggers a search, so one Enter press searches once and not
                // again on key-up. This path reads the box directly and leaves searchKeyword
                // unchanged. Returning false lets the EditText handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    isRefreshing = true;
                    // 按回车后执行搜索
                    String keyword = mEtSeek.getText().toString().trim();
                    page =1  ;
                    loadIdentityList(keyword); // 重新加载用户列表
                }
                return false;
            }
        });
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "账号信息";
    }

    @Override
    public void clickRightTextView(View rightTextView) {
        // The right-hand "新增" (add) text opens the screen for adding a new identity.
        ActivityNavigator.start(context, AddUserIDcardActivity.class);
    }

    @Override
    public void loadData() {
        // Reads the box text at call time, so typed but unsubmitted text also filters a reload.
        loadIdentityList(EditTextUtils.getTrimmedText(mEtSeek));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestData(IdentityIdEvent identityIdEvent) {
        Map<String,String> params = new HashMap<>();
        params.put("identityId",identityIdEvent.getIdentityId());
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url(ApiEndpoints.CHANGE_DRIVER_IDENTITY),params).
                execute((new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            Commonbase base = response.getData();
                            if ("1".equals(base.getState())) {
                                Toast.makeText(context, base.getMessage(), Toast.LENGTH_SHORT).show();
                                // 直接刷新
                                refresh();
                            } else {
                                Toast.makeText(context, base.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAct(RefreshEvent refreshEvent) {
        // 直接刷新
        refresh();
    }

    /**
     * Row taps are handled by the views inside each row, set up in createAdapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public Type getItemType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        // Builds each row from a DriverIdentity. Every click listener below keeps the position
        // this row was bound with.
        return new ItemAdapter<DriverIdentity>(R.layout.item_user_manage) {
            @Override
            public void convert(ViewHolder holder, DriverIdentity identity, int position) {
                holder.setText(R.id.tv_name, identity.getName());
                holder.setText(R.id.tv_idcard, identity.getIdentityCard());
                holder.setText(R.id.tv_mobile, identity.getMobile());
                TextView tvStatus = holder.getView(R.id.tv_status);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set to the icon's minimum size before it is used in the bound case.
                Drawable drawable =getResources().getDrawable(R.mipmap.icon_gou);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Button btnDelete = holder.getView(R.id.btn_delete);
                // Restores the delete button on every bind, because the bound case hides and
                // disables it. Without this, a reused row could keep a hidden button for an
                // identity that may be deleted.
                btnDelete.setAlpha(1);
                btnDelete.setEnabled(true);
                switch (identity.getIdentityState()) {
                    case "1":
                        tvStatus.setBackgroundResource(R.drawable.text_gray_5_bg);
                        holder.setText(R.id.tv_status, "待审核");
                        tvStatus.setEnabled(false);
                        tvStatus.setCompoundDrawables(null,null,null,null);
                        break;

                    // Bound identities show a check icon and lose the delete button. The real-name
                    // and agreement states then refine the label. For example, realNameState "1"
                    // with signAgreementState "0" shows "未签署" (not signed) on an enabled orange
                    // background. A break inside these branches leaves the whole switch.
                    case "2":
                        holder.setText(R.id.tv_status, "已绑定");
                        tvStatus.setBackgroundResource(R.drawable.text_gray_5_bg);
                        tvStatus.setCompoundDrawables(drawable,null,null,null);
                        tvStatus.setEnabled(false);
                        btnDelete.setAlpha(0);
                        btnDelete.setEnabled(false);
                        if(TextUtils.equals("1",identity.getRealNameState())){
                            if(TextUtils.equals("0",identity.getSignAgreementState())){
                                tvStatus.setEnabled(true);
                                tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                                holder.setText(R.id.tv_status, "未签署");
                                break;
                            }else if(TextUtils.equals("1",identity.getSignAgreementState())){
                                // "签署中" (signing) and "已签署" (signed) keep the gray, disabled look
                                // set above.
                                holder.setText(R.id.tv_status, "签署中");
                                break;
                            }else if(TextUtils.equals("2",identity.getSignAgreementState())){
                                holder.setText(R.id.tv_status, "已签署");
                                break;
                            } else if(TextUtils.equals("3",identity.getSignAgreementState())){
                                tvStatus.setEnabled(true);
                                tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                                holder.setText(R.id.tv_status, "未实名注册");
                                break;
                            }else {
                                holder.setText(R.id.tv_status, "未签署");
                                tvStatus.setEnabled(true);
                                tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                            }
                        }else {
                            // realNameState is not "1" here. State "2" shows "未实名注册", and "0" or
                            // any other value shows "未实名" (not real-name verified). Every branch
                            // enables the status so it can be tapped to start verification.
                            if(TextUtils.equals("0",identity.getRealNameState())){
                                tvStatus.setEnabled(true);
                                tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                                holder.setText(R.id.tv_status, "未实名");
                            }else if (TextUtils.equals("2",identity.getRealNameState())){
                                tvStatus.setEnabled(true);
                                tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                                holder.setText(R.id.tv_status, "未实名注册");
                            }else {
                                holder.setText(R.id.tv_status, "未实名");
                                tvStatus.setEnabled(true);
                                tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                            }

                        }


                        break;


                    // Unbound identities ("3") show an enabled "绑定" (bind) label without the icon,
                    // and keep the delete button enabled from the reset above.
                    case "3":
                        tvStatus.setBackgroundResource(R.drawable.text_ff7c00_3_bg);
                        holder.setText(R.id.tv_status, "绑定");
                        tvStatus.setEnabled(true);
                        tvStatus.setCompoundDrawables(null,null,null,null);
                        break;

                    // Unknown states change only the label; background, enabled state and icon
                    // stay as the view last had them.
                    default:
                        holder.setText(R.id.tv_status, "未定义");
                        break;
                }
                // Opens UserConfirmDialog with the row's getId() value.
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserConfirmDialog CD = new UserConfirmDialog(UserManageAct.this,
                                ((DriverIdentity) adapter.getItem(position)).getId());
                        CD.show(getSupportFragmentManager(), "UserConfirmDialog");
                    }
                });

                // Tapping the row body opens the identity detail screen. Its fields are read from
                // adapter.getItem(position) at click time, not from the identity captured at bind
                // time.
                LinearLayout llDriver = holder.getView(R.id.ll_driver);
                llDriver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("identityId", ((DriverIdentity) adapter.getItem(position)).getId());
                        bundle.putString("identityCard", ((DriverIdentity) adapter.getItem(position)).getIdentityCard());
                        bundle.putString("bankCard", ((DriverIdentity) adapter.getItem(position)).getBankCard());
                        bundle.putString("identityPositiveAbsoluteUrl",
                                ((DriverIdentity) adapter.getItem(position)).getIdentityPositiveAbsoluteUrl());
                        bundle.putString("identityBackAbsoluteUrl",
                                ((DriverIdentity) adapter.getItem(position)).getIdentityBackAbsoluteUrl());
                        bundle.putString("identityAbsoluteUrl",
                                ((DriverIdentity) adapter.getItem(position)).getIdentityAbsoluteUrl());
                        bundle.putString("name",
                                ((DriverIdentity) adapter.getItem(position)).getName());
                        ActivityNavigator.startWithBundle(context, UserIDcardActivity.class, bundle);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Bound identities ("2") are never deleted from here. Their button is also
                        // hidden and disabled above; at alpha 0 it still takes up space.
                        if(!("2".equals(identity.getIdentityState()))){
                            String identityId = ((DriverIdentity) adapter.getItem(position)).getIdentityId();
                            // 删除用户
                            showDeleteDialog(identityId);
                            // show() on the dialog returns at once, so resetItems runs right after
                            // the dialog appears, before the user answers.
                            adapter.resetItems();
                        }

                        }
                });
               // A View holds one OnClickListener. When this lookup returns the tvStatus view,
               // this listener replaces the one set above and decides what a status tap does.
               // Bound identities start signing if verified and not yet signed, or start real-name
               // verification otherwise. Unbound ones open UserConfirmDialog with getIdentityId().
               // Example: state "2", realNameState "1", signAgreementState "1" calls startSign
               // again. Disabled status views, such as pending ("1") or signed, do not receive
               // clicks at all.
               holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if (TextUtils.equals("2",identity.getIdentityState())){
                           if(TextUtils.equals("1",identity.getRealNameState())){
                               if(!TextUtils.equals("2",identity.getSignAgreementState())){
                                   startSign( identity.getIdentityId());
                               }
                           }else {
                               startRealName(identity.getIdentityId());
                           }
                       }
                        if(TextUtils.equals("3",identity.getIdentityState())) {
                            UserConfirmDialog UD = new UserConfirmDialog(UserManageAct.this,
                                    ((DriverIdentity) adapter.getItem(position)).getIdentityId());
                            UD.show(getSupportFragmentManager(), "UserConfirmDialog");
                        }
                    }
                });
            }
        };
    }

    /**
     * Asks for confirmation first. Cancel only dismisses; confirm dismisses, posts the delete,
     * then calls resetItems.
     */
    private void showDeleteDialog(final String enterpriseId) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage("温馨提示\n您是否确定删除该账号？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                requestDelete(enterpriseId);
                adapter.resetItems();
            }
        });
        builder.create().show();
    }
    /**
     * Posts the delete for one identityId. Only a state of "1" refreshes the list, and the server
     * message is toasted in both outcomes. A transport error or a hasError response shows nothing.
     */
    public void requestDelete(String identityId){
        Map<String ,String> params = MapUtils.of("identityId",identityId);
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url(ApiEndpoints.DELETE_DRIVER_IDENTITY),params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            Commonbase base = response.getData();
                            if ("1".equals(base.getState())) {
                                Toast.makeText(context, base.getMessage(), Toast.LENGTH_SHORT).show();
                                // 直接刷新
                              refresh();
                            } else {
                                Toast.makeText(context, base.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }




    /**
     * Called only after verification or signing is found already complete. It checks the
     * response's "success" status instead of hasError and caches the info only when its state is
     * "1".
     */
    private void loadMerchantInfo() {

        DefaultPostRequests.buildWithDefaultParams(
                OkHttpUtils.post().url(ApiEndpoints.GET_USER_INFO))
                .execute(new ResponseCallback<CommonResponse<MerchantInfo>>(this, this.context) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                if ("success".equals(response.getStatus())) {
                    merchantInfo = response.getData();
                    if ((merchantInfo != null) && "1".equals(merchantInfo.getState())) {
                        AppPrefs.setMerchant(merchantInfo);
                    }
                }
            }
        });
    }

    /**
     * Sends the current page and pageSize with the keyword, so callers starting a new search set
     * page to 1 first. A transport error or an exception while reading the data passes null to
     * onDataLoaded. A hasError response or null data makes no onDataLoaded call.
     */
    private void loadIdentityList(String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("keyWord", keyword);
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url(ApiEndpoints.GET_DRIVER_IDENTITY_LIST), params)
                .execute(new ResponseCallback<CommonResponse<DriverIdentityData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<DriverIdentityData> commonResponse, int i) {
                        commonResponse.toString();
                        if (!commonResponse.hasError()) {
                            try {
                                DriverIdentityData identityData = commonResponse.getData();
                                if (identityData != null) {
                                    List<DriverIdentity> driverIdentityList = identityData.getDriverIdentityList();
                                    onDataLoaded(driverIdentityList);
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }
                        }
                    }

                });
    }

    /**
     * Asks the server for a real-name verification link and passes a custom-scheme redirectUrl for
     * the verification page to return to. State "2" opens the link in MyEsignActivity along with
     * its flowId. State "1" means already verified and reloads. Any other state toasts the server
     * message.
     */
    public final void startRealName(String id) {
        Map<String, String> params = MapUtils.of("identityId", id, "redirectUrl",
                "carowneresign://carowner/realBack");
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url(ApiEndpoints.GET_REAL_NAME_AUTH_URL), params)
                .execute(new ResponseCallback<CommonResponse<ShipRealData>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.toString();

            }

            @Override
            public void onResponse(CommonResponse<ShipRealData> response, int id) {
                response.toString();
                if (!response.hasError()) {
                    ShipRealData resultReal = response.getData();
                    if (resultReal != null) {
                        if ("2".equals(resultReal.getState())) {
                            String shortLink = resultReal.getShortLink();
                            // An empty or null short link cannot be opened, so the user is told to
                            // contact support instead.
                            if (!TextUtils.isEmpty(shortLink)) {
                                Intent webDetailIntent = new Intent(context, MyEsignActivity.class);
                                webDetailIntent.putExtra("url", shortLink);
                                webDetailIntent.putExtra("flowId", resultReal.getFlowId());
                                webDetailIntent.putExtra("view_file", false);
                                webDetailIntent.putExtra("flage", "2");
                                startActivity(webDetailIntent);
                            } else {
                                Toast.makeText(context, "获取实名认证连接失败，请联系客服", Toast.LENGTH_LONG).show();
                            }
                        } else if ("1".equals(resultReal.getState())) {
                            Toast.makeText(context, "已实名认证！", Toast.LENGTH_LONG).show();
                            // The list reloads with the box text and the current page, which is
                            // not reset here. Merchant info is then re-fetched so the cached
                            // merchant matches the new verification.
                            isRefreshing = true;
                            loadIdentityList(mEtSeek.getText().toString().trim());
                            loadMerchantInfo();
                        } else {
                            Toast.makeText(context, resultReal.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as startRealName, but for the signing link. Here state "2" opens the link and "3",
     * not "1", means already signed. The sign-back URL is sent as both redirectUrl and appScheme.
     */
    public final void startSign(String identityId) {
        Map<String, String> params = MapUtils.of("identityId", identityId, "redirectUrl",
                "carowneresign://carowner/signBack");
        params.put("appScheme", "carowneresign://carowner/signBack");
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post().url(ApiEndpoints.GET_SIGNATURE_LINK), params)
                .execute(new ResponseCallback<CommonResponse<ShipSignData>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();

                    }

                    @Override
                    public void onResponse(CommonResponse<ShipSignData> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            ShipSignData resultReal = response.getData();
                            if (resultReal != null) {

                                // The URL is read before the state check but used only when the
                                // state is "2" and the URL is not empty.
                                String singUrl = resultReal.getSingUrl();
                                if ("2".equals(resultReal.getState())) {
                                    if (!TextUtils.isEmpty(singUrl)) {
                                        Intent webDetailIntent = new Intent(context, MyEsignActivity.class);
                                        webDetailIntent.putExtra("url", singUrl);
                                        webDetailIntent.putExtra("flowId", resultReal.getFlowId());
                                        webDetailIntent.putExtra("flage", "2");
                                        webDetailIntent.putExtra("view_file", false);
                                        startActivity(webDetailIntent);
                                    } else {
                                        Toast.makeText(context, "获取协议认证连接失败，请联系客服", Toast.LENGTH_LONG).show();
                                    }
                                } else if ("3".equals(resultReal.getState())) {
                                    Toast.makeText(context, "已实名签署！", Toast.LENGTH_LONG).show();
                                    // Reloads the list and merchant info as after verification,
                                    // with page left unchanged.
                                    isRefreshing = true;
                                    loadIdentityList(mEtSeek.getText().toString().trim());
                                    loadMerchantInfo();
                                } else {
                                    Toast.makeText(context, resultReal.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                });
    }


}
