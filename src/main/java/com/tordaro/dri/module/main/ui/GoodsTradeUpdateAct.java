/*
 * Shows one goods trade passed in the intent and lets the user stop trading it. initParams reads
 * the item, and bindViews fills the views and wires the stop button. The button opens a
 * confirmation, and only the confirm choice calls stopTrade, whose request carries the item's id.
 */
package com.tordaro.dri.module.main.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiEndpoints;

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.module.main.entity.GoodsTrdeItem;
import com.tordaro.dri.module.my.entity.UpdateInfoEvent;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.HashMap;

import callback.ResponseCallback;
import image.ImageLoader2;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * One of my published goods trades (passed as "goodsTrdeItem"), with the button that stops
 * trading it. A stop that succeeds posts UpdateInfoEvent, so the list reloads, and closes.
 */
public class GoodsTradeUpdateAct extends BaseActivity {

    /**
     * Set in initParams and read by every later method; bindViews expects it to be non-null.
     */
    public GoodsTrdeItem item;

    @Override
    public int getLayoutResId() {
        return R.layout.act_goodstradeupdate;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "我的发布";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        // The caller must put the GoodsTrdeItem under exactly this key; an intent with no extras
        // gives null from getExtras.
        item = (GoodsTrdeItem) bundle.getSerializable("goodsTrdeItem");
    }

    @Override
    public void bindViews() {
        // After the base binding, the text fields are filled straight from item; the date is shown
        // as received, without the list's hyphen-to-dot change.
        super.bindViews();
        ((TextView) findView(R.id.tv_goodstrade_name)).setText(item.getName());
        ((TextView) findView(R.id.tv_goodstrade_tag)).setText(item.getTag());
        ((TextView) findView(R.id.tv_goodstrade_date)).setText(item.getDate());
        ((TextView) findView(R.id.tv_goodstrade_sku)).setText(item.getSku());
        ((TextView) findView(R.id.tv_goodstrade_note)).setText(item.getNote());
        ((TextView) findView(R.id.tv_goodstrade_price)).setText(item.getPrice());
        ((TextView) findView(R.id.tv_goodstrade_unit)).setText(item.getUnit());
        ((TextView) findView(R.id.tv_goodstrade_state)).setText(item.getState());
        // The first photo's url becomes the image; with no photos it stays null, and default_ic is
        // set as both placeholder and error image.
        String photoUrl = null;
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            photoUrl = item.getPhotos().get(0).getUrl();
        }
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
        ImageLoader2.with(this).load(photoUrl).apply(options).into((ImageView) findView(R.id.iv_goodstrade_head));
        // The click only opens the confirmation; nothing is sent until the user confirms.
        findView(R.id.btn_goodspub_stoppub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStopDialog();
            }
        });
    }

    public void showStopDialog() {
        // context is inherited from BaseActivity.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确定停止交易吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog and leaves the trade as it is.
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closed before the request, so the dialog is gone while the request runs.
                dialog.dismiss();
                stopTrade();
            }
        });
        builder.create().show();
    }

    // 停止交易
    public void stopTrade() {
        // Only the trade id is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.TRADEINGMATERIALSTOP), params)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    // Errors are ignored, so the screen stays open and the user can tap again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        // A failed response also ends here with no toast.
                        if (response.isFailed()) {
                            return;
                        }
                        Commonbase data = response.getData();
                        // The server's info text is toasted whatever the state, so a refused stop
                        // still gives feedback.
                        showShortToast(data.getInfo());
                        // Only state "1" counts as stopped: UpdateInfoEvent lets subscribers
                        // reload, then the screen closes. Any other state keeps the screen open.
                        if ("1".equals(data.getState())) {
                            EventBus.getDefault().post(new UpdateInfoEvent());
                            finish();
                        }
                    }
                });
    }
}
