/*
 * Shows a sheet anchored to the bottom of the screen, with four buttons that share to WeChat,
 * WeChat Moments, QQ or QZone through ShareSDK, plus a close button. The share_logo drawable is
 * written as a PNG into the public Pictures folder on a background thread, and the file's path is
 * recorded in imagePath; both share methods attach that path as the image. The save starts from
 * onCreateView when imagePath is still null, and again from onActivityCreated. Sharing relies on a
 * save having finished first. Each share call dismisses the dialog right after handing its
 * parameters to the platform.
 */
package com.tordaro.dri.module.main.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordaro.dri.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareDialog extends DialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run.
     */
    public Unbinder unbinder;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    /**
     * Written from the background save thread and read by the share methods; it stays null until a
     * save succeeds, and a failed write leaves it unchanged.
     */
    public String imagePath;

    public ShareDialog() {
    }

    /**
     * Ignores its argument and leaves the dialog in the same state as the no-argument constructor.
     */
    public ShareDialog(int i) {
    }

    /**
     * Expects a BitmapDrawable: any other Drawable type makes the cast throw ClassCastException,
     * and a null drawable returns null.
     */
    public Bitmap bitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    public Drawable getShareLogo() {
        return getResources().getDrawable(R.drawable.share_logo);
    }

    public void saveBitmap(Bitmap bitmap, String songlstlogo, Bitmap.CompressFormat format) {
        // The file goes into the shared public Pictures folder under the given name, and opening
        // the stream replaces any existing file with that name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), songlstlogo); // 将要保存图片的路径

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest setting; the PNG format used by saveShareImageAsync
            // ignores the quality value.
            bitmap.compress(format, 100, fos);
            fos.close();
            // Set only after the stream is closed, so the path never points at a file still being
            // written.
            imagePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveShareLogo(String songlstlogo, Bitmap.CompressFormat format) {
        saveBitmap(bitmapFromDrawable(getShareLogo()), songlstlogo, format);
    }

    /**
     * 将图片以文件的格式保存
     */
    public final void saveShareImageAsync() {
        // Runs the write off the calling thread so the UI is not blocked; nothing waits for or
        // joins this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                saveShareLogo("dri_shar.png", Bitmap.CompressFormat.PNG);
            }
        }).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts a save even if onCreateView has already started one.
        saveShareImageAsync();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Has to run before the view is returned, because window features must be requested before
        // content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, content height and bottom gravity together lay the dialog out as a sheet
        // along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // A ColorDrawable made with no argument is transparent, replacing the dialog's default
        // framed background.
        window.setBackgroundDrawable(new ColorDrawable());

        // Inflated with a null parent, so layout params on the layout's root are not applied; the
        // window attributes above set the size instead.
        View v = inflater.inflate(R.layout.share_dialog, null);
        unbinder = ButterKnife.bind(this, v);
        // Saves only when no path is held yet, as on the first showing of this instance.
        if (imagePath == null) {
            saveShareImageAsync();
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_1)
    public void ontv_1Clicked(View v) {
        dismiss();
    }

    /**
     * The two WeChat targets go through shareToWechat and the two QQ targets through shareToQq,
     * each passing the platform's NAME.
     */
    @OnClick(R.id.ll_wx)
    public void ontv_2Clicked(View v) {
        shareToWechat(Wechat.NAME);
    }

    @OnClick(R.id.ll_pyq)
    public void ontv_3Clicked(View v) {
        shareToWechat(WechatMoments.NAME);
    }

    @OnClick(R.id.ll_qq)
    public void ontv_4Clicked(View v) {
        shareToQq(QQ.NAME);
    }

    @OnClick(R.id.ll_qzone)
    public void ontv_5Clicked(View v) {
        shareToQq(QZone.NAME);
    }

    /**
     * 分享到QQ/QQ空间
     */
    public void shareToQq(String name) {
        // 1.通过sharesdk.分享获取到QQ对象
        Platform.ShareParams qq = new Platform.ShareParams();
        qq.setTitle("顺达物流分享");// 分享标题
        qq.setTitleUrl("https://app.example/static/AppShare.html"); // 标题的超链接
        qq.setText("我向大家推荐【顺达物流】找货、找车就上顺达物流");
        qq.setImagePath(imagePath);// 确保SDcard下面存在此张图片
        qq.setSite("顺达物流");
        qq.setSiteUrl("https://app.example/static/AppShare.html");
        // Looks the platform up by the name passed in, QQ.NAME or QZone.NAME from the click
        // handlers.
        Platform platform = ShareSDK.getPlatform(name);
        // All three callbacks are empty, so success, failure and cancel are not reported to the
        // user.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {

            }
        });
        // 4.分享
        platform.share(qq);
        // Dismisses right after share is called, without waiting for the listener.
        dismiss();
    }

    /**
     * 分享到微信/朋友圈
     */
    public void shareToWechat(final String name) {
        Platform.ShareParams wechat = new Platform.ShareParams();
        // SHARE_WEBPAGE makes the shared item a link card built from the URL, title, text and
        // image set below.
        wechat.setShareType(Platform.SHARE_WEBPAGE);
        wechat.setTitle("顺达物流分享");
        wechat.setTitleUrl("https://app.example/static/AppShare.html"); // 标题的超链接
        wechat.setText("我向大家推荐【顺达物流】找货、找车就上顺达物流");
        wechat.setUrl("https://app.example/static/AppShare.html");
        // Null until the background save has finished.
        wechat.setImagePath(imagePath);// 确保SDcard下面存在此张图片
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
            }

            @Override
            public void onComplete(Platform arg0, int arg1,
                                   HashMap<String, Object> arg2) {
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
            }
        });
        // 执行图文分享
        platform.share(wechat);
        dismiss();
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // 隐藏软键盘
        // 虚拟键盘的显示获取焦点是 InputMethodManager，同样隐藏也是。
        View v = getActivity().getCurrentFocus();
        // Nothing to hide when no view in the activity has focus.
        if (v != null) {
            // getActivity() must return an activity here, so this works only while the dialog is
            // attached.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
        }
    }

}
