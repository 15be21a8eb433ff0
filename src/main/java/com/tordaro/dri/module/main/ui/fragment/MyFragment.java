/*
 * Drives the user-center screen: it binds views with ButterKnife, fills them from the merchant
 * record cached in AppPrefs, and refreshes that record, the wallet balance and the unread-message
 * count from the server. Pull-to-refresh, lazy loading and login events all run onLazyLoad and
 * loadSettlementBalance. A user-info reply that is accepted is saved to AppPrefs, and
 * refreshUserInfoViews then reads it back. The avatar flow runs picker popup, camera or album, the
 * ClipImageActivity crop, file upload, a delayed save of the returned path, and a user-info
 * reload, chained through the request codes in onActivityResult. The unread count passes between
 * loadInfoCount and refreshInfoRedDot through the MMKV key "infoCount".
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import callback.ResponseCallback;

import com.tordaro.dri.common.utils.MapUtils;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.data.network.HttpResponse;
import com.tordaro.dri.common.data.network.LoginEvent;
import com.tordaro.dri.common.ui.BaseFragment;
import com.tordaro.dri.common.ui.ConfirmCallback;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.MoneyFormatter;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.UriUtils;
import com.tordaro.dri.common.utils.ToastUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.goods.ui.DealGoodsListAct;
import com.tordaro.dri.module.main.entity.UploadLogoEvent;
import com.tordaro.dri.module.main.other.ServiceDialogFragment;
import com.tordaro.dri.module.main.other.ShareDialog;
import com.tordaro.dri.module.main.ui.AgentManageAct;
import com.tordaro.dri.module.main.ui.ClipImageActivity;
import com.tordaro.dri.module.my.entity.Info;
import com.tordaro.dri.module.my.entity.SettlementBankBean;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.tordaro.dri.module.my.ui.FeedBackAct;
import com.tordaro.dri.module.my.ui.MessageAct;
import com.tordaro.dri.module.my.ui.MyWalletAct;
import com.tordaro.dri.module.my.ui.SettingActivity;
import com.tordaro.dri.module.my.ui.TradesAct;
import com.tordaro.dri.module.order.ui.WaitPayWayBillAct;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.CarAgentAct;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.CarManageAct;
import com.tordaro.dri.module.shipcaptainmain.ui.ship.ShipManageAct;
import com.tordaro.dri.module.user.entity.IdentityInfo;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.tordaro.dri.module.user.ui.AuthCarActivity;
import com.tordaro.dri.module.user.ui.UserAuthenticationActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;
import com.nanchen.compresshelper.CompressHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import image.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionCallback;

import app.prefs.AppPrefs;

/**
 * 我的页面
 *
 */
public class MyFragment extends BaseFragment {

    @BindView(R.id.rlUserCenter)
    RelativeLayout rlUserCenter;
    /**
     * Request codes used with startActivityForResult and dispatched in onActivityResult. Camera
     * and gallery results both lead on to REQUEST_CROP, and only a crop result is uploaded, so the
     * three values must stay distinct.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_GALLERY = 101;
    public static final int REQUEST_CROP = 102;

    @BindView(R.id.iv_50)
    CircleImageView ivPhoto;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.myContent)
    RelativeLayout myContent;

    @BindView(R.id.tv_3)
    TextView tvName;

    @BindView(R.id.tv_4)
    TextView tvCarnum;


    @BindView(R.id.tv_redpoint)
    TextView tvRed;

    @BindView(R.id.tv_18)
    TextView tvRecommend;
    //总收入
    @BindView(R.id.tv_10)
    TextView tvTotalIncome;
    //完成订单
    @BindView(R.id.tv_11)
    TextView tvTotalOrder;
    @BindView(R.id.tv_13)
    TextView tvDataManager;
    //认证
    @BindView(R.id.tv_second_who)
    TextView tvAuth;
    //帮助
    @BindView(R.id.tv_15)
    TextView tvHelp;
    @BindView(R.id.tv_sec_ship)
    TextView tvShipManage;

    @BindView(R.id.tv_car_info)
    TextView mTvCarInfo;

    @BindView(R.id.rl_deal)
    RelativeLayout rlDeal;
    @BindView(R.id.rl_pay_fee)
    RelativeLayout rlPayFee;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    
    @BindView(R.id.iv_59)
    ImageView mIvRightIcon;
    @BindView(R.id.tv_30)
    TextView tvDeal;//货物清单
    @BindView(R.id.rl_trade)
    RelativeLayout rl_trade;

    @BindView(R.id.rl_ship_manage)
    RelativeLayout rlShipManage;
    @BindView(R.id.rl_agent)
    RelativeLayout mRlAgent;
    @BindView(R.id.iv_deal)
    ImageView ivDeal;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_pay_fee)
    ImageView ivFee;
    @BindView(4219)
    TextView tvFee;
    @BindView(4383)
    TextView tvSetting;
    @BindView(4385)
    TextView tvShare;
    @BindView(4426)
    TextView tvTitle;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.iv_query)
    ImageView ivWallet;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
 
    @BindView(R.id.iv_lanren_60)
    ImageView mIvWarn;

    /**
     * Filled only by refreshUserInfoViews from the cached merchant record. Going by that code,
     * this field holds the real-name state, userName the agreement-signing state, userPhone the
     * driver id, userAddress the driver identity id and userType the role number.
     */
    public String userId;//实名认证
    public String userName;//签署三方协议
    public String userPhone;//司机id
    public String userAddress;
    public String userType;//司机类型
    public String userAvatar;

    public Unbinder unbinder4;
    /**
     * Set to true on the first initUserData call; nothing in this class sets it back to false.
     */
    public boolean hasInitialized = false;
    /**
     * The last record read from AppPrefs or accepted from the server. ontv_9Clicked dereferences
     * it, so one of those paths must have filled it before that click.
     */
    public MerchantInfo merchantInfo;
    /**
     * Static, so the value outlives this fragment instance and is shared by every instance; the
     * authentication click clears it.
     */
    public static boolean isShowAuthDialog = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    public boolean isNeedLoad() {
        return true;
    }

    @Override
    public void dismissDialog() {

    }
 
    @Override
    public void bindViews(View view) {
        // Sets the dim-behind window flag on the host activity whenever views are bound;
        // initUserData sets the same flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Role "3" hides the right-hand arrow icon. AppPrefs.getRole() is compared without a null
        // check, so it must return a string here.
        if (AppPrefs.getRole().equals("3")) {
            mIvRightIcon.setVisibility(View.GONE);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs after a 150 ms delay. onLazyLoad is what finishes the spinner.
                // The posted UpdateInfoEvent reaches upInfoState in this fragment when it is
                // registered on the bus, which in turn calls loadInfoCount.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onLazyLoad();
                        loadSettlementBalance();
                        EventBus.getDefault().post(new UpdateInfoEvent());
                    }
                }, 150);
            }
        });
        // Only pull-down refresh is enabled; this screen has no paging.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 刷新消息小红点
     */
    public final void refreshInfoRedDot() {
        // Runs on the UI thread so the badge view is only touched there, whichever thread calls
        // this method.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int infoCount = 0;
                // A stored value that is missing or not numeric falls back to the default "0" or
                // to the catch block, and the badge is then hidden.
                try {
                    String infoCountStr = MMKV.defaultMMKV().decodeString("infoCount", "0");
                    infoCount = Integer.valueOf(infoCountStr);
                } catch (Exception e) {
                    infoCount = 0;
                }
                // Badge rules: 0 hides it, 7 shows "7", and 120 shows "99+" because anything above
                // 99 is capped.
                if (infoCount == 0) {
                    tvRed.setVisibility(View.GONE);
                } else if (infoCount > 99) {
                    tvRed.setVisibility(View.VISIBLE);
                    tvRed.setText("99+");
                } else {
                    tvRed.setVisibility(View.VISIBLE);
                    tvRed.setText(String.valueOf(infoCount));
                }
            }
        });
    }

    public final void initUserData() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Sets the inherited loadEveryTime flag before the cached record is read.
        loadEveryTime = true;
        merchantInfo = AppPrefs.getMerchant();
        // Views refresh only when a merchant record is cached, because refreshUserInfoViews
        // dereferences it without a null check.
        if (merchantInfo != null) {
            refreshUserInfoViews();
        }
        if (!hasInitialized) {
            hasInitialized = true;
        }
    }
    //刷新页面数据
    public void refreshUserInfoViews() {

        // Reads AppPrefs again instead of using the field, so any caller that has just saved a
        // record sees it here. AppPrefs must hold a non-null merchant, or the getters below throw.
        merchantInfo = AppPrefs.getMerchant();
        userId = merchantInfo.getRealNameState();//实名认证
        userName = merchantInfo.getSignAgreementState();//签署三方协议
        userPhone = merchantInfo.getDriverId();//司机id
        userAddress = merchantInfo.getDriverIdentityId();
        userType = merchantInfo.getRoleNum();//司机类型
 
        // Row rules by role. For any role other than "3", both the agent row and the manage row
        // show, labelled "司机管理" for role "4" and "车辆管理" otherwise; for example, role "2" gives
        // "车辆管理". Role "3" hides the agent row and labels the manage row "司机管理".
        String userRole = AppPrefs.getRole();
        if (!userRole.equals("3")) {
            mRlAgent.setVisibility(View.VISIBLE);
            rlShipManage.setVisibility(View.VISIBLE);
            if (userRole.equals("4")) {
                tvShipManage.setText("司机管理");
            } else {
                tvShipManage.setText("车辆管理");
            }
        } else {
            rlShipManage.setVisibility(View.VISIBLE);
            mRlAgent.setVisibility(View.GONE);
            tvShipManage.setText("司机管理");
        }

        tvName.setText(merchantInfo.getName());
        // The plate line shows only when the car number is non-empty; otherwise the view is
        // removed from layout.
        if (!TextUtils.isEmpty(merchantInfo.getCarNo())) {
            tvCarnum.setText(merchantInfo.getCarNo());
            tvCarnum.setVisibility(View.VISIBLE);
        } else {
            tvCarnum.setVisibility(View.GONE);
        }
        // Auth-state mapping: "3" pending review, "2" rejected, "1" member info, "0"
        // authentication info. Any other value leaves the previous label and warning icon
        // unchanged.
        if (merchantInfo.getAuthState() != null) {
            if (merchantInfo.getAuthState().equals("3")) {
                tvAuth.setText("待审核");
                mIvWarn.setVisibility(View.GONE);
            } else if (merchantInfo.getAuthState().equals("2")) {
                tvAuth.setText("已拒绝");
                // In the rejected case, the warning icon is shown for every role except "3"; for
                // role "3" its visibility is left untouched.
                if (!AppPrefs.getRole().equals("3")) {
                    mIvWarn.setVisibility(View.VISIBLE);
                }

            } else if (merchantInfo.getAuthState().equals("1")) {
                tvAuth.setText("会员信息");
                mIvWarn.setVisibility(View.GONE);
            } else if (merchantInfo.getAuthState().equals("0")) {
                tvAuth.setText("认证信息");
                mIvWarn.setVisibility(View.GONE);
            }
        }

        // The zero test compares strings, so only "0" and "0.0" show a literal 0. A value such as
        // "0.00" or "1234.5" goes through MoneyFormatter and is wrapped as "总收入：" plus the amount
        // plus "元".
        if (!"0".equals(merchantInfo.getTotalIncome()) && !"0.0".equals(merchantInfo.getTotalIncome())) {
            tvTotalIncome.setText(String.format("%1$s%2$s%3$s", "总收入：", MoneyFormatter.format(merchantInfo.getTotalIncome()), "元"));
        } else {
            tvTotalIncome.setText(String.format("%1$s%2$s%3$s", "总收入：", 0, "元"));
        }

        if (!"0".equals(merchantInfo.getTotalOrder()) && !"0.0".equals(merchantInfo.getTotalOrder())) {
            // The order count is shown as returned, without MoneyFormatter.
            tvTotalOrder.setText(String.format("%1$s%2$s%3$s", "完成运单：", merchantInfo.getTotalOrder(), "笔"));
        } else {
            tvTotalOrder.setText(String.format("%1$s%2$s%3$s", "完成运单：", 0, "笔"));
        }

        if (!"0".equals(merchantInfo.getPriceSum()) && !"0.0".equals(merchantInfo.getPriceSum())) {
            // The fee total gets no prefix or unit, unlike income and orders.
            tvFee.setText(MoneyFormatter.format(merchantInfo.getPriceSum()));
        } else {
            tvFee.setText("0");
        }
        
        // The placeholder and the error image are the same default photo, so a missing or failed
        // avatar URL still shows the default picture.
        RequestOptions options = RequestOptions
                .placeholderOf(R.mipmap.my_photo)
                .error(R.mipmap.my_photo);
        ImageLoader2.with(getActivity())
                .load(merchantInfo.getImgUrl())
                .apply(options)
                .into(ivPhoto);
        // A null car count or a count of "0" both leave the car-info text blank.
        if (merchantInfo.getCarNum() != null) {
            if (merchantInfo.getCarNum().equals("0")) {
                mTvCarInfo.setText("");
            } else {
                mTvCarInfo.setText(merchantInfo.getCarNum());
            }
        } else {
            mTvCarInfo.setText("");
        }

    }

    //修改之后返回结果数据
    public void handleLogoUploadResponse(HttpResponse<String> response) {
        // On success, the returned value is treated as a relative path and appended to a fixed
        // base address. The image is loaded through a request manager obtained for this fragment
        // via Glide's retriever. On failure, a long toast is shown.
        if (response.isSuccess()) {
            String logoUrl = response.getData();
            RequestOptions options = RequestOptions
                    .placeholderOf(R.mipmap.my_photo)
                    .error(R.mipmap.my_photo);
            ImageLoader2.getRetriever(getActivity())
                    .get(this)
                    .load("https://truck-owner.example/" + logoUrl)
                    .apply(options)
                    .into(ivPhoto);
        } else {
            ToastUtils.show(getActivity(), "更改logo失败！", Toast.LENGTH_LONG);
        }
    }

    /**
     * Silently returns when the file at the given path does not exist. Otherwise the file is
     * posted as the multipart field "image".
     */
    public void uploadAvatarFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        OkHttpUtils.post()
                .addFile("image", file.getName(), file)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(MyFragment.this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // Gives immediate feedback by showing the full image URL at once, then
                        // hands the relative imgUrl to saveAvatarUrl one second later on a Handler
                        // created on the callback's thread.
                        if (!response.isError()) {
                            Upload result = response.getData();
                            if (result != null) {
                                RequestOptions options = RequestOptions
                                        .placeholderOf(R.mipmap.my_photo)
                                        .error(R.mipmap.my_photo);
                                ImageLoader2.with(getActivity())
                                        .load(result.getFullImgUrl())
                                        .apply(options)
                                        .into(ivPhoto);
                                final String imgUrl = result.getImgUrl();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        saveAvatarUrl(imgUrl);
                                    }
                                }, 1000);

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Saves the uploaded image path to the profile. When the reply state equals "1", ignoring
     * case, onLazyLoad reloads user info, so the cached merchant record and the views pick up the
     * new avatar.
     */
    public void saveAvatarUrl(String url) {
        HashMap<String, String> params = MapUtils.of("imgUrl", url);
        OkHttpUtils.post()
                .params(params)
                .url(ApiEndpoints.UPLOAD_IMAGE_URL)
                .build()
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(MyFragment.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        if (!response.isError()) {
                            Commonbase result = response.getData();
                            if (result != null) {
                                if ("1".equalsIgnoreCase(result.getState())) {
                                    onLazyLoad();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout. ButterKnife binds fields to that view, and unbinder4
        // must be kept so onDestroyView can release the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Written only by the request code 233 branch below.
        String filePath = "";
        switch (requestCode) {
            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped image returns as the intent's data URI; a null URI ends handling
                    // without an upload.
                    Uri resultUri = data.getData();
                    if (resultUri == null) {
                        return;
                    }
                    // Converts the content URI to a file path, because uploadAvatarFile works on
                    // files.
                    String path = UriUtils.getPath(getActivity(), resultUri);
                    uploadAvatarFile(path);
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera photo path is read back from MMKV key "media.file.path" instead
                    // of from the result intent, which is why data is not touched in this branch.
                    String cameraPath = MMKV.defaultMMKV().decodeString("media.file.path");
                    if (!TextUtils.isEmpty(cameraPath)) {
                        startCropImage(Uri.fromFile(new File(cameraPath)));
                    }
                }
                break;
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {
                    // A null gallery URI passes through here, and startCropImage then returns
                    // without doing anything.
                    Uri selectedImageUri = data.getData();
                    startCropImage(selectedImageUri);
                }
                break;
            // Takes only the first entry of the SELECTED_PHOTOS list. A missing file returns
            // early.
            case 233:
                if (data != null) {
                    ArrayList<String> selectedPhotoList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedPhotoList != null && selectedPhotoList.size() != 0) {
                        filePath = selectedPhotoList.get(0);
                        File file = new File(filePath);
                        if (!file.exists()) {
                            return;
                        }
                        CompressHelper.getDefault(getActivity())
                                .compressToFile(file).getAbsolutePath();
                    }
                }
                break;
            default:
                break;
        }
        // The early returns above skip this super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 裁切图片
     */
    public void startCropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Shows a bottom sheet anchored to this fragment's root view and dims the whole activity by
     * setting the window alpha to 0.5. The same params object is captured so that the dismiss
     * listener can restore alpha 1 however the popup closes.
     */
    public final void showAvatarPickerPopup() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.layout_popupwindow, null);
        TextView btnCamera = contentView.findViewById(R.id.btn_camera);
        TextView btnPhoto = contentView.findViewById(R.id.btn_photo);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        // 设置背景透明度
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 当popupWindow消失时，重新设置为原来的背景
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //拍照
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes only after all camera permissions are granted and the camera
                // has been opened. A denial shows a toast and leaves the popup open.
                PermissionUtils.requestCameraPermission(getContext(), new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedPermissions, boolean neverAskAgain) {
                        getBaseActivity().showToast(PermissionUtils.cameraDeniedMessage(getBaseActivity()));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> grantedPermissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        PermissionUtils.openCamera(MyFragment.this, REQUEST_CAMERA);
                        window.dismiss();
                    }
                });
            }
        });

        //从相册中选择
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permission requests below share this one-element array; an array is used
                // because anonymous classes can only capture final locals. Whichever grant arrives
                // first opens the album and sets the flag, and the other grant returns early. For
                // example, when both are granted, the album opens once.
                final boolean[] albumOpened = {false};
                PermissionUtils.requestPhotoPermission(getBaseActivity(), new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedPermissions, boolean neverAskAgain) {
                        getBaseActivity().showToast(PermissionUtils.photoDeniedMessage(getBaseActivity()));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> grantedPermissions, boolean allGranted) {
                        if (!allGranted || albumOpened[0]) {
                            return;
                        }
                        albumOpened[0] = true;
                        PermissionUtils.openAlbum(MyFragment.this, REQUEST_GALLERY);
                        window.dismiss();
                    }
                });
                // The storage request is sent together with the photo request, so each can open
                // the album on its own grant.
                PermissionUtils.requestStoragePermission(getBaseActivity(), new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedPermissions, boolean neverAskAgain) {
                        getBaseActivity().showToast(PermissionUtils.storageDeniedMessage(getBaseActivity()));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> grantedPermissions, boolean allGranted) {
                        if (!allGranted || albumOpened[0]) {
                            return;
                        }
                        albumOpened[0] = true;
                        PermissionUtils.openAlbum(MyFragment.this, REQUEST_GALLERY);
                        window.dismiss();
                    }
                });
            }
        });

        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                window.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the network callbacks check
        // refreshLayout before touching views.
        unbinder4.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Starts the server reloads first, then calls initUserData, which shows the cached record
        // at once. The views are drawn again when the user-info reply arrives.
        onLazyLoad();
        loadSettlementBalance();
        initUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadLogoEvent(UploadLogoEvent logoEvent) {
        // Does nothing when the logo file does not exist.
        String logoPath = logoEvent.getLogo();
        File file = new File(logoPath);
        if (!file.exists()) {
            return;
        }
        CompressHelper.getDefault(getActivity())
                .compressToFile(file).getAbsolutePath();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upInfoState(UpdateInfoEvent event) {
        // Every UpdateInfoEvent, including the one posted by pull-to-refresh, triggers a new
        // unread-count request.
        loadInfoCount();
    }

    @Override
    public void lazyLoad() {
        // Runs the base lazy-load step before this screen's own two requests.
        super.lazyLoad();
        onLazyLoad();
        loadSettlementBalance();
    }

    @Override
    public void onLazyLoad() {
        // Logged-out users get no request, so the refresh spinner is finished here. A reply
        // counts only when it is not an error and its state is "1". Otherwise a non-empty server
        // message is toasted.
        if (!AppPrefs.isLoggedIn()) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ApiEndpoints.GET_USER_INFO);
        // Default request parameters are added by DefaultPostRequests before execution. The
        // callback also receives the base activity.
        DefaultPostRequests.buildWithDefaultParams(builder).execute(new ResponseCallback<CommonResponse<MerchantInfo>>(MyFragment.this, getBaseActivity()) {
            @Override
            public void onResponse(CommonResponse<MerchantInfo> response, int id) {
                response.toString();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (!response.isError()) {
                    MerchantInfo result = response.getData();
                    // The cached auth state is stored separately before the whole record, and the
                    // field is replaced only for an accepted reply.
                    if (result != null && "1".equals(result.state)) {
                        merchantInfo = result;
                        AppPrefs.setAuthState(result.getAuthState());
                        AppPrefs.setMerchant(result);
                        // A non-null refreshLayout shows the views are still bound, because
                        // ButterKnife nulls them in onDestroyView.
                        if (refreshLayout != null) {
                            refreshUserInfoViews();
                        }
                    } else if (!response.getMessage().isEmpty()) {
                        ToastUtils.show(getContext(), response.getMessage(), Toast.LENGTH_SHORT);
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
     * 账户余额
     */
     
    public final void loadSettlementBalance() {
        HashMap<String, String> params = new HashMap<>();
        // Asks the server to include the credit wallet in the balance. The map is passed to
        // signAndBuild twice, as its first and third argument.
        params.put("includeCreditWallet", String.valueOf(true));
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ApiEndpoints.GET_USER_BALANCE);
        SignedPostRequests.signAndBuild(params, builder, params).execute(new ResponseCallback<CommonResponse<SettlementBankBean>>(MyFragment.this) {
            @Override
            public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                response.toString();
                if (!response.isError()) {
                    SettlementBankBean result = response.getData();
                    // When not every part of the balance loaded, only the unit "元" is shown,
                    // without a number.
                    if (result.getAllSuccess()) {
                        String tempMoney = result.getTotalAvailableBalance();
                        // Zero strings "0", "0.0" and "0.00" show "0元". Any other value, for
                        // example "56.7", is passed through MoneyFormatter and suffixed with "元".
                        if (!"0".equals(tempMoney) && !"0.0".equals(tempMoney) && !"0.00".equals(tempMoney)) {
                            tvMoney.setText(MoneyFormatter.format(tempMoney) + "元");
                        } else {
                            tvMoney.setText("0元");
                        }
                    } else {
                        tvMoney.setText("元");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void loadInfoCount() {
        HashMap<String, String> params = new HashMap<>();
        PostFormBuilder builder = OkHttpUtils.post()
                .url(ApiEndpoints.GET_UNREAD_INFO_COUNT);

        // Signs the empty map in place, then posts it as the form parameters.
        RequestSigner.sign(params);
        builder.params(params).build()
                .execute(new ResponseCallback<CommonResponse<Info>>(MyFragment.this) {
                    @Override
                    public void onResponse(CommonResponse<Info> response, int id) {
                        response.toString();
                        if (!response.isError()) {
                            Info result = response.getData();
                            // Only a reply whose state is "1" stores the count under "infoCount",
                            // the key refreshInfoRedDot reads; other replies leave the badge as it
                            // was.
                            if ("1".equals(result.getState())) {
                                MMKV.defaultMMKV().encode("infoCount", result.getCount());
                                refreshInfoRedDot();
                            }
                           
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @OnClick(R.id.iv_50)
    public void ontv_1Clicked(View view) {
        showAvatarPickerPopup();
    }

    @OnClick(R.id.rl_setting)
    public void ontv_8Clicked(View view) {
        // Opens the settings screen.
        ActivityNavigator.start(getActivity(), SettingActivity.class);
    }

    @OnClick(R.id.rl_link)
    public void ontv_7Clicked(View view) {
        // Opens the customer-service dialog with the title taken from the customer_phone string.
        showCustomerServiceDialog(getString(R.string.customer_phone));
    }

    @OnClick(R.id.rl_deal)
    public void ontv_6Clicked(View view) {
        ActivityNavigator.start(getActivity(), DealGoodsListAct.class);
    }

    @OnClick(R.id.rl_pay_fee)
    public void ontv_3Clicked(View view) {

        // Registers a confirm callback with the base fragment. Confirm opens the waybill-payment
        // screen, and cancel does nothing.
        setConfirmCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ActivityNavigator.start(getActivity(), WaitPayWayBillAct.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.rl_wallet)
    public void ontv_2Clicked(View view) {
        // Registers a confirm callback with the base fragment. Confirm opens the wallet screen,
        // and cancel does nothing.
        setConfirmCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                ActivityNavigator.start(getActivity(), MyWalletAct.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.rl_help)
    public void ontv_4Clicked(View view) {
        // Opens the feedback screen.
        ActivityNavigator.start(getActivity(), FeedBackAct.class);
    }

    @OnClick(R.id.rl_profession)
    public void ontv_5Clicked(View view) {
        // Opens an in-app web page with the title "司机培训题库".
        ActivityNavigator.openWeb(getActivity(), "https://truck.example//index.html#/insurance/driverQuestionBank",
                "司机培训题库", "");
    }


    @OnClick(R.id.rl_recommend)
    public void ontv_10Clicked(View view) {
        // Shows the share dialog through the child fragment manager, so its lifetime follows this
        // fragment.
        new ShareDialog(0).show(getChildFragmentManager(), "shareDialog");
    }

    @OnClick(R.id.rl_message)
    public void ontv_11Clicked(View view) {
        // Opens the message list.
        ActivityNavigator.start(getActivity(), MessageAct.class);
    }

    @OnClick(R.id.rl_ship_manage)
    public void ontv_12Clicked(View view) {
        // Destination by role: "1" opens AuthCarActivity, "2" ShipManageAct, "3" CarAgentAct and
        // "4" CarManageAct. Any other role, including null, does nothing.
        String role = AppPrefs.getRole();
        if ("1".equals(role)) {
            ActivityNavigator.start(getActivity(), AuthCarActivity.class);
        } else if ("2".equals(role)) {
            ActivityNavigator.start(getActivity(), ShipManageAct.class);
        } else if ("3".equals(role)) {
            ActivityNavigator.start(getActivity(), CarAgentAct.class);
        } else if ("4".equals(role)) {
            ActivityNavigator.start(getActivity(), CarManageAct.class);
        }
    }

    @OnClick(R.id.rl_trade)
    public void ontv_13Clicked(View view) {
        // Opens the trades screen.
        ActivityNavigator.start(getActivity(), TradesAct.class);
    }

    @OnClick(R.id.rl_agent)
    public void ontv_14Clicked(View view) {
        // Opens agent management; refreshUserInfoViews hides this row for role "3".
        ActivityNavigator.start(getActivity(), AgentManageAct.class);
    }

    @OnClick(3536)
    public void ontv_9Clicked(View view) {
        // Continues only when the merchant's role number is "1" or "2", and stops for stored role
        // "3". For example, role number "2", stored role "1" and auth state "2", followed by
        // cancel, leads to the resubmit dialog below.
        if (TextUtils.equals("1", merchantInfo.getRoleNum())
                || TextUtils.equals("2", merchantInfo.getRoleNum())) {
            if (AppPrefs.getRole().equals("3")) {
                return;
            }
            isShowAuthDialog = false;
            setConfirmCallback(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Confirm opens the authentication screen with entrance "1" and audit "1".
                    Bundle bundle = new Bundle();
                    bundle.putString("entrance", "1");
                    bundle.putString("audit", "1");
                    ActivityNavigator.startWithBundle(getActivity(), UserAuthenticationActivity.class, bundle);
                }

                @Override
                public void onCancel() {
                    // Cancel first copies the stored identity info into the IdentityCache
                    // singleton, when there is any, so that a later resubmission starts from that
                    // data.
                    IdentityInfo info = AppPrefs.getIdentityInfo();
                    if (info != null) {
                        IdentityCache.Holder.INSTANCE.copyFrom(info);
                    }
                    // Only a rejected state ("2") shows the dialog, which carries the server's
                    // remark and a resubmit button. Resubmit also passes AuthState to the
                    // authentication screen.
                    if ("2".equals(merchantInfo.getAuthState())) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                        builder.setMessage("您的实名认证存在以下问题：" + "\n" + merchantInfo.getRemark() + "\n" + "请重新提交认证");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("重新提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle bundle = new Bundle();
                                bundle.putString("entrance", "1");
                                bundle.putString("audit", "1");
                                bundle.putString("AuthState",merchantInfo.getAuthState());
                                ActivityNavigator.startWithBundle(getActivity(), UserAuthenticationActivity.class, bundle);
                            }
                        });
                        builder.create().show();
                    }
                }
            });

        }
    }

    /**
     * Shows ServiceDialogFragment on the host activity's fragment manager.
     */
    public void showCustomerServiceDialog(String title) {
        //显示联系客服的对话框
        new ServiceDialogFragment().show(getActivity().getSupportFragmentManager(), "kefuDialog");
    }

}
