package com.tordaro.dri.module.my.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.module.my.entity.Info;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.iflashbuy.library.widget.CustomDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

/**
 * 消息中心
 */
public class MessageAct extends BaseActivity {
    /**
     * 初始化参数
     */
    @Override
    public void initParams() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_message;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "消息中心";
    }

    public MerchantInfo merchantInfo;
    public ArrayList<Fragment> fragments;
    public String infoId;

    @Override
    public void bindViews() {
        super.bindViews();
        // tvRight is the mark-all-read button, handled by onClickRight.
        tvLeft.setVisibility(View.VISIBLE);
        tvRight.setText("全部设为已读");
        tvRight.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        // onClickRight reads the count from MMKV, not from this response. A tap before the reply
        // arrives sees the last stored value, or "0" the first time.
        loadUnreadInfo();

        // Tab order has to match the title array below: "" is all, "1" trade, "2" waybill and "3"
        // other.
        MessageListFragment fragmentAll = MessageListFragment.newInstance(this);
        fragmentAll.type = "";
        MessageListFragment fragmentTrade = MessageListFragment.newInstance(this);
        fragmentTrade.type = "1";
        MessageListFragment fragmentWaybill = MessageListFragment.newInstance(this);
        fragmentWaybill.type = "2";
        MessageListFragment fragmentOther = MessageListFragment.newInstance(this);
        fragmentOther.type = "3";
        fragments.add(fragmentAll);
        fragments.add(fragmentTrade);
        fragments.add(fragmentWaybill);
        fragments.add(fragmentOther);

        // Titles and fragments are paired by position, so both lists need the same length and
        // order.
        stlMain.setViewPager(vpMain,
                new String[]{"全部", "交易消息", "运单消息", "其他"}, this, fragments);
    }

    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    public void loadUnreadInfo() {
        // Has no fields of its own. RequestSigner.sign runs on the map before it is attached to
        // the post.
        Map<String, String> params = new HashMap<>(); // 先实例化参数空间
        PostFormBuilder post = OkHttpUtils.post().url(ApiEndpoints.GET_UNREAD_INFO_COUNT);
        RequestSigner.sign(params);
        post.params(params).build().execute(new ResponseCallback<CommonResponse<Info>>(this) {
            @Override
            public void onResponse(CommonResponse<Info> response, int id) {
                response.toString();
                if (!response.hasError()) {
                    Info info = response.getData();
                    if ("1".equals(info.getState())) {
                        // Only a response with state "1" reaches the "infoCount" call, and other
                        // states leave the stored count as it was.
                        MMKV.defaultMMKV().encode("infoCount", info.getInfoCount());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 请求接口 把所有未读消息设置为已读
     **/
    public final void postMarkAllRead() {
        Map<String, String> params = new HashMap<>(); // 先实例化参数空间
        // No infoIds are sent here, unlike the detail screen. Only the endpoint and isLooked set
        // the scope.
        params.put("isLooked", "1");
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post()
                        .url(ApiEndpoints.MARK_ALL_INFO_READ), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(0) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            Commonbase commonbase = response.getData();
                            if (commonbase != null)
                                showToast(commonbase.getMessage());
                            // The toast shows for any non-null body, but UpdateInfoEvent is posted
                            // only when state is "1".
                            if (commonbase != null)
                                if ("1".equals(commonbase.getState())) {
                                    EventBus.getDefault().post(new UpdateInfoEvent());
                                }
                        }
                    }
                });
    }

    public void onMarkedAllRead() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.tv_right)
    public void onClickRight() {
        // Falls back to 0 when the stored value is missing or not a number, which shows the "no
        // unread" toast and skips the dialog.
        int infoCount = 0;
        try {
            infoCount = Integer.valueOf(MMKV.defaultMMKV().decodeString("infoCount", "0"));
        } catch (Exception e) {
        }
        if (infoCount == 0) {
            showToast("暂无未读信息");
        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setMessage("确认将这些消息全部设为已读吗?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The request goes out only after the user confirms.
                            postMarkAllRead();
                        }
                    });

            builder.create().show();
        }
    }
}
