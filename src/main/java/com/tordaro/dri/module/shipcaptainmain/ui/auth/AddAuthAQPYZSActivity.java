/*
 * Shows and uploads one certificate photo and returns it to the caller. The photo path and URL are
 * also kept on the shared IdentityCache singleton. When AppPrefs reports auth state "1", the
 * screen runs in preview mode: the next button is hidden, and tapping the photo opens an image
 * preview instead of the picker. Otherwise a tap asks for permissions and opens a single-photo
 * picker with request code 233. The result goes through onActivityResult to uploadImage, which
 * stores the returned paths for submitResult. submitResult writes them to the cache and the entity
 * and finishes with RESULT_OK.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.BundleFactory;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.tordaro.dri.module.user.ui.SltActivity;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import okhttp3.Call;

import callback.ResponseCallback;

import com.bumptech.glide.Glide;

public class AddAuthAQPYZSActivity extends BaseActivity {

    @BindView(R.id.iv_cqxyzp)
    ImageView ivCqxyzp;
    @BindView(R.id.ll_cqxyzp)
    LinearLayout llCqxyzp;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * Entity from the "data" extra; submitResult sets its minSafe and returns it under the same
     * key.
     */
    private SFYZEntity certEntity;
    /**
     * Set to "cqxyzp" by both click handlers; the upload callback applies a response only when the
     * tag matches.
     */
    private String uploadTag = "";
    /**
     * Relative server path from getImgFileUrl; empty blocks submitResult and is written to both
     * the cache and the entity.
     */
    private String uploadedFile = "";
    /**
     * Full image URL from getImgUrl, stored in userInfo.minSafe on submit.
     */
    private String uploadedUrl = "";

    /**
     * True when the saved auth state is "1"; it switches taps from picking to previewing and hides
     * the submit button.
     */
    private boolean previewMode = false;
    /**
     * Shared singleton, so values written in submitResult are the ones bindViews reads the next
     * time this screen opens.
     */
    private IdentityCache userInfo = IdentityCache.Holder.INSTANCE;

    // runs the listener once the permissions are granted, otherwise shows a hint
    private void requestPermission(final FinishListener listener) {
        PermissionUtils.request(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean all) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                listener.onFinish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_cqxy;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "最低安全配员证书";
    }

    @Override
    public void initParams() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            certEntity = (SFYZEntity) extras.getSerializable("data");
        }
        // equalsIgnoreCase on a string literal returns false when getAuthState returns null, so
        // preview mode stays off.
        if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
            previewMode = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (previewMode) {
            btnNext.setVisibility(View.GONE);
        }
        // The form is filled from the cache rather than from certEntity, and the placeholder row
        // is hidden only when a URL is already cached.
        if (userInfo != null) {
            uploadedFile = userInfo.minSafeRelative;
            uploadedUrl = userInfo.minSafe;
            if (!TextUtils.isEmpty(uploadedUrl)) {
                llCqxyzp.setVisibility(View.GONE);
                Glide.with(context).load(userInfo.minSafe).into(ivCqxyzp);
            }
        }
    }

    public void submitResult() {
        // With no uploaded or cached file path, a toast is shown and the screen stays open.
        if (TextUtils.isEmpty(uploadedFile)) {
            showToast("请补全证件照片");
            return;
        }

        // Both values go to the shared cache first; the entity then receives the relative path
        // from it.
        userInfo.minSafeRelative = uploadedFile;
        userInfo.minSafe = uploadedUrl;

        certEntity.minSafe = userInfo.minSafeRelative;

        Intent intent = new Intent();
        // put submit data
        intent.putExtra("data", certEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择照片
        if (resultCode == Activity.RESULT_OK
                && requestCode == 233) {
            // Code 233 matches the picker started in previewOrPickImage; a null intent or an empty
            // selection uploads nothing.
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos == null || photos.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                // Only the first selected path is uploaded.
                uploadImage(photos.get(0));
            }
        }
    }

    @OnClick(R.id.ll_cqxyzp)
    public void oniv_zmClicked() {
        uploadTag = "cqxyzp";
        // The cached URL is used only when preview mode opens the viewer; picking ignores it.
        previewOrPickImage(userInfo.minSafe);
    }

    @OnClick(R.id.iv_cqxyzp)
    public void onll_zmClicked() {
        uploadTag = "cqxyzp";
        // Same behaviour as the row handler, so the image and the placeholder row both lead to
        // previewOrPickImage.
        previewOrPickImage(userInfo.minSafe);
    }

    @OnClick(R.id.btn_next)
    public void ontv_1Clicked(View view) {
        // 点击提交按钮
        submitResult();
    }

    @OnClick(R.id.tv_zdaqpyzs)
    public void ontv_2Clicked(View view) {
        // Opens SltActivity with the extra "flag" set to "1".
        Bundle opts = BundleFactory.createBundle("flag", "1");
        ActivityNavigator.startActivityWithBundle(context, SltActivity.class, opts);
    }

    public void uploadImage(final String path) {
        File pic1 = new File(path);
        if (!pic1.exists()) {
            return;
        }
        // compress the picture before uploading it
        CompressHelper compressHelper = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F)
                .build();
        // The compressed copy, at quality 85 with width and height capped at 3200, replaces the
        // original file before the POST.
        pic1 = compressHelper.compressToFile(pic1);
        String uri = ApiEndpoints.SUBMIT_IMAGE;
        OkHttpUtils
                .post()
                .addFile("image", pic1.getName(), pic1)
                .url(uri)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // Responses flagged by isSecret and responses without data leave the
                        // stored paths unchanged.
                        if (response.isSecret()) {
                            return;
                        }
                        Upload up = response.getData();
                        if (up == null) {
                            return;
                        }
                        if ("cqxyzp".equals(uploadTag)) {
                            llCqxyzp.setVisibility(View.GONE);
                            // The new paths are held only on this activity until submitResult
                            // copies them into the cache.
                            uploadedFile = up.getImgFileUrl();
                            uploadedUrl = up.getImgUrl();
                            Glide.with(context)
                                    .load(up.getImgUrl()).into(ivCqxyzp);
                        }
                    }

                    // Failures are ignored, so the earlier paths and image stay in place.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    private void previewOrPickImage(final String imageUrl) {
        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // Preview mode builds a one-item ImageInfo list, with the same URL used as
                // thumbnail and full image, and passes it under "IMAGE_INFO".
                if (previewMode) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    ImageInfo info = new ImageInfo();
                    info.thumbnailUrl = imageUrl;
                    info.bigImageUrl = imageUrl;
                    imageInfo.add(info);
                    Bundle opts = new Bundle();
                    opts.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    ActivityNavigator.startActivityWithBundle(context, ImagePreviewActivity.class, opts);
                } else {
                    // Outside preview mode, the picker result returns to onActivityResult under
                    // request code 233.
                    ListOptionsFactory.createOptions(1,
                            true, false, false)
                            .start(AddAuthAQPYZSActivity.this,
                                    233);
                }
            }
        });
    }
}
