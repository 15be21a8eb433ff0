/*
 * Shows one message taken from the intent extras, marks it read as soon as it is displayed, and
 * deletes it after a confirm dialog. Both server calls go through SignedPostRequests.signAndBuild,
 * and on success each posts an UpdateInfoEvent on the default EventBus for its subscribers. A
 * successful delete with state "1" also closes the screen. initParams fills the text fields that
 * bindViews then copies into the views and that both requests use.
 */
package com.tordaro.dri.module.my.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.PostParams;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.tordaro.dri.module.user.entity.MerchantInfo;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiEndpoints;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import callback.ResponseCallback;

/**
 * 消息详情
 */
public class MessageDetailAct extends BaseActivity {
    /**
     * 初始化参数
     */
    @Override
    public void initParams() {
        // The launching intent must carry extras. A missing key leaves its field null, and
        // TextView.setText shows null as empty text.
        Bundle bundle = getIntent().getExtras();
        content = bundle.getString("content");
        infoId = bundle.getString("infoId");
        title = bundle.getString("title");
        time = bundle.getString("time");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_message_detail;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "消息详情";
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void bindViews() {
        super.bindViews();
        // The recycle icon made visible here is the delete trigger, wired by the @OnClick on
        // imgv_right.
        tvLeft.setVisibility(View.VISIBLE);
        imgvRight.setImageResource(R.mipmap.recycle_ic);
        imgvRight.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvTime.setText(time);

        // The read request is sent each time the views are bound, so simply opening the detail
        // marks the message read.
        markAsRead();
    }


    @OnClick(R.id.imgv_right)
    public void delete() {
        // Only the positive button sends the delete request; the negative one just closes the
        // dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确认将这条消息删除吗?");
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
                        requestDelete();
                    }
                });
        builder.create().show();
    }

    public final void requestDelete() {
        Map<String, String> params = new HashMap<>();
        // A single ID is sent under the plural key infoIds.
        params.put("infoIds", infoId);
        // The same map is passed as the first and last argument to signAndBuild, with the
        // DELETE_INFOS builder between them.
        SignedPostRequests.signAndBuild(params,
                OkHttpUtils.post()
                        .url(ApiEndpoints.DELETE_INFOS), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(0) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            Commonbase commonbase = response.getData();
                            // The server message is shown for any non-null data. Only state "1"
                            // posts the refresh event and closes the screen.
                            if (commonbase != null)
                                showToast(commonbase.getMessage());
                            if (commonbase != null)
                                if ("1".equals(commonbase.getState())) {
                                    EventBus.getDefault().post(new UpdateInfoEvent());
                                    finish();
                                }
                        }
                    }
                });
    }

    public MerchantInfo merchantInfo;

    /**
     * Filled from the intent in initParams. infoId is used by both requests; the other three are
     * displayed.
     */
    public String content;
    public String infoId;
    public String title;
    public String time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 请求打开消息接口 把消息设置为已读
     **/
    public final void markAsRead() {
        Map<String, String> params = new HashMap<>();
        // The map starts empty, and the infoIds and isLooked "1" pairs are given to
        // buildPostWithParams for the MARK_INFO_READ request.
        SignedPostRequests.signAndBuild(params,
                PostParams.buildPostWithParams(params,
                        "infoIds", infoId,
                        "isLooked", "1")
                        .url(ApiEndpoints.MARK_INFO_READ), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(0) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.hasError()) {
                            // Any response without error posts the event, without checking the
                            // data's state as the delete path does.
                            EventBus.getDefault().post(new UpdateInfoEvent());
                        }
                    }
                });
    }
}
