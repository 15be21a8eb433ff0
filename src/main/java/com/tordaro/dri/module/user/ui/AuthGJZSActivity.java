/*
 * Collects two vehicle certificate photos, stored in the cache as nationalityCover and
 * nationalityOne, uploads each picked image and hands the result back to the calling screen. A tap
 * on a slot sets type to "zm" or "fm". pickOrPreview then either opens a preview (read-only) or
 * starts a picker with request code 233. onActivityResult uploads the first picked path, and the
 * response fills that slot's relative and display URLs. submit copies those URLs into the
 * IdentityCache singleton and into the entity received under "data", then returns the entity with
 * RESULT_OK. The cache also seeds the slots in bindViews, so values survive closing and reopening
 * this screen.
 */
package com.tordaro.dri.module.user.ui;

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
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.IdentityCache;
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

import image.ImageLoader2;

public class AuthGJZSActivity extends BaseActivity {

    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * Names the slot the next picked image belongs to, "zm" or "fm". The click handlers set it
     * before the picker opens, and uploadImage copies it when a request starts.
     */
    public String type = "";
    /**
     * Each slot keeps two values from the upload response. The relative path (imgFileUrl) is what
     * submit requires and writes into the entity. The full URL (imgUrl) is loaded into the
     * ImageView and kept in the cache.
     */
    public String zmRelativeUrl = "";
    public String zmUrl = "";
    public String fmRelativeUrl = "";
    public String fmUrl = "";
    /**
     * Received from the caller under "data". submit writes both relative paths into it and returns
     * it, so it must be present by the time submit runs.
     */
    public SFYZEntity entity;
    /**
     * True when the stored auth state is "1". The next button is then hidden, and tapping a slot
     * previews its image instead of opening the picker.
     */
    public boolean readOnly = false;
    /**
     * Singleton instance, so values that submit writes here are what a later instance of this
     * screen starts from.
     */
    public IdentityCache cache = IdentityCache.Holder.INSTANCE;

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_gjzs;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆国籍证书";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            entity = (SFYZEntity) bundle.getSerializable("data");
        }

        // Only the exact string "1" in any case matches. Any other state, including null, leaves
        // the screen editable.
        if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
            readOnly = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (readOnly) {
            btnNext.setVisibility(View.GONE);
        }

        // The cached values are copied into the fields first, so submit still succeeds when the
        // user changes nothing. Each non-empty full URL hides its placeholder layout and loads the
        // image in its place.
        if (null != cache) {
            zmRelativeUrl = cache.nationalityCoverRelative;
            zmUrl = cache.nationalityCover;
            fmRelativeUrl = cache.nationalityOneRelative;
            fmUrl = cache.nationalityOne;
            if (!TextUtils.isEmpty(zmUrl)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(cache.nationalityCover).into(ivZm);
            }
            // Tests the cache field rather than fmUrl. Both were just set from the same value, so
            // the outcome is the same.
            if (!TextUtils.isEmpty(cache.nationalityOne)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(cache.nationalityOne).into(ivFm);
            }
        }
    }

    /**
     * 上传按钮点击
     */
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        this.type = "zm";
        // The cached URL is used only by the read-only preview; in edit mode the picker ignores
        // it.
        pickOrPreview(cache.nationalityCover);
    }

    /**
     * 上传按钮点击
     */
    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        this.type = "fm";
        pickOrPreview(cache.nationalityOne);
    }

    /**
     * The image views carry the same handlers as the placeholders, so a slot stays tappable after
     * its placeholder is hidden.
     */
    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        this.type = "zm";
        pickOrPreview(cache.nationalityCover);
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        this.type = "fm";
        pickOrPreview(cache.nationalityOne);
    }

    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submit();
    }


    @OnClick(R.id.tv_gjzs)
    public void ontv_91Clicked(View view) {
        // Opens SltActivity with "flag" set to "4" through a bundle built by BundleFactory.
        ActivityNavigator.startActivity(context, SltActivity.class, BundleFactory.createBundle("flag", "4"));
    }

    /**
     * Only the zm slot is required; fm is copied as it stands, whatever fmRelativeUrl holds.
     */
    public void submit() {
        if (TextUtils.isEmpty(zmRelativeUrl)) {
            showToast("请补全证件照片");
            return;
        }
        // The cache and the entity receive the same values. The caller gets the entity back
        // through the result intent under "data".
        cache.nationalityCoverRelative = zmRelativeUrl;
        cache.nationalityCover = zmUrl;
        cache.nationalityOneRelative = fmRelativeUrl;
        cache.nationalityOne = fmUrl;
        entity.nationalityOne = fmRelativeUrl;
        entity.nationalityCover = zmRelativeUrl;

        Intent intent = new Intent();
        intent.putExtra("data", entity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233 is the request code pickOrPreview starts the picker with. Any other result is left
        // to the base class.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data == null) {
                return;
            }
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos == null || photos.size() == 0) {
                showToast("请选择图片");
            } else {
                // Only the first selected path is uploaded; any others are ignored.
                uploadImage(photos.get(0));
            }
        }
    }

    public void uploadImage(String filePath) {
        // A missing file ends here with no message and no request.
        final File imgLocalUrl = new File(filePath);
        if (!imgLocalUrl.exists()) {
            return;
        }

        // The compressed copy is bounded to 3200 by 3200 at quality 85 before it is sent.
        float width = 3200;
        float height = 3200;
        int imgQuality = 85;
        File file = new CompressHelper.Builder(this)
                .setMaxWidth(width)
                .setMaxHeight(height)
                .setQuality(imgQuality)
                .build()
                .compressToFile(imgLocalUrl);

        // Tapping the other slot while this request is pending changes type. This copy keeps the
        // response bound to the slot the image was picked for.
        final String slot = type;
        OkHttpUtils
                .post()

                .addFile("image", file.getName(), file)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    // Empty handler, so a failed request leaves the slot's fields and image as
                    // they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // Only a non-error response with data changes anything. The slot is taken
                        // from type when the request started, not at response time.
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (null != upload) {
                                // Example: tap iv_fm and pick a photo. The response's imgFileUrl
                                // goes to fmRelativeUrl, imgUrl goes to fmUrl, and the image
                                // appears in ivFm with llFm hidden.
                                if ("zm".equals(slot)) {
                                    llZm.setVisibility(View.GONE);
                                    zmRelativeUrl = upload.getImgFileUrl();
                                    zmUrl = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivZm);
                                }
                                if ("fm".equals(slot)) {
                                    llFm.setVisibility(View.GONE);
                                    fmRelativeUrl = upload.getImgFileUrl();
                                    fmUrl = upload.getImgUrl();
                                    ImageLoader2.with(context).load(upload.getImgUrl()).into(ivFm);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs only after every requested permission is granted. In read-only mode it wraps the single
     * path in a one-item ImageInfo list, used as both thumbnail and large image. Otherwise it
     * starts the picker with request code 233, which onActivityResult answers.
     */
    private void pickOrPreview(final String path) {
        checkPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // 只读时预览图片，否则选择图片上传
                if (readOnly) {
                    ArrayList<String> photos = new ArrayList<String>();
                    photos.add(path);

                    ArrayList<ImageInfo> imageInfo = new ArrayList<ImageInfo>();

                    for (int i = 0; i < photos.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.thumbnailUrl = photos.get(i);
                        info.bigImageUrl = photos.get(i);
                        imageInfo.add(info);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    ActivityNavigator.startActivity(context, ImagePreviewActivity.class, bundle);
                } else {
                    ListOptionsFactory.createOptions(1, true, false, false).start(AuthGJZSActivity.this, 233);
                }
            }
        });
    }

    /**
     * A partial grant returns without calling the listener or showing a message. A denial shows
     * PermissionUtils' denied message.
     */
    private void checkPermission(final FinishListener listener) {
        PermissionUtils.requestPermission(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> denied, boolean never) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> granted, boolean all) {
                if (!all) {
                    return;
                }
                listener.onFinish();
            }
        });

    }

}
