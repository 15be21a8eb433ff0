/*
 * Collects photos for three slots, zm, fm and my, for the vehicle ownership certificate, uploads
 * each one, and hands the result back to the screen that opened it. initParams reads the
 * SFYZEntity passed under "data" and turns on view-only mode when the stored auth state is "1".
 * bindViews then fills the slots from the shared IdentityCache. Tapping a slot records its type in
 * currentType, asks for permissions, and then either previews the cached image or opens a picker
 * with request code 233. onActivityResult uploads the first pick, and submitData writes the slot
 * values to the cache and the entity before finishing with RESULT_OK.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import app.api.ApiEndpoints;
import app.prefs.AppPrefs;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import callback.ResponseCallback;

import image.ImageLoader2;

public class AuthCBSYZActivity extends BaseActivity {
    public String currentType = "";//上传图片类型 zm，fm,my等等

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
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.ll_my)
    LinearLayout llMy;

    /**
     * Each slot keeps two values from its upload: the Id field holds getImgFileUrl and is what
     * gets submitted and stored in the cache's Relative fields, while the Url field holds
     * getImgUrl and is what ImageLoader2 displays; an empty Id means the slot has no photo yet.
     */
    public String zmImageId = "";
    public String zmImageUrl = "";
    public String fmImageId = "";
    public String fmImageUrl = "";
    public String myImageId = "";
    public String myImageUrl = "";
    /**
     * True when AppPrefs.getAuthState() is "1"; it hides the next button and makes slot taps
     * preview the cached image instead of picking a new one.
     */
    public boolean isEditMode = false;
    /**
     * This is the same IdentityCache.Holder.INSTANCE object each time, so values written by
     * submitData are what bindViews reads the next time this screen opens.
     */
    public IdentityCache authInfo = IdentityCache.Holder.INSTANCE;
    public SFYZEntity authEntity;//所有权证上一页面数据传递实体类

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_cbsyz;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车辆所有权证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The entity passed in is updated and sent back by submitData rather than replaced.
            authEntity = (SFYZEntity)bundle.getSerializable("data");
        }
        if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
            isEditMode = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // In view-only mode nothing can be submitted from this screen, so the button is removed
        // from the layout.
        if (isEditMode) {
            btnNext.setVisibility(View.GONE);
        }
        //从缓存赋值
        if (authInfo != null) {
            zmImageId = authInfo.ownershipCoverRelative;
            zmImageUrl = authInfo.ownershipCover;
            fmImageId = authInfo.ownershipOneRelative;
            fmImageUrl = authInfo.ownershipOne;
            myImageId = authInfo.ownershipTwoRelative;
            myImageUrl = authInfo.ownershipTwo;
            // A slot with a cached URL hides its placeholder layout and shows the image; a slot
            // without one keeps the placeholder visible.
            if (!TextUtils.isEmpty(zmImageUrl)) {
                llZm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(authInfo.ownershipCover).into(ivZm);
            }
            if (!TextUtils.isEmpty(authInfo.ownershipOne)) {
                llFm.setVisibility(View.GONE);
                ImageLoader2.with(context).load(authInfo.ownershipOne).into(ivFm);
            }
            if (!TextUtils.isEmpty(authInfo.ownershipTwo)) {
                llMy.setVisibility(View.GONE);
                ImageLoader2.with(context).load(authInfo.ownershipTwo).into(ivMy);
            }
        }
    }

    /**
     * Each slot's placeholder layout and image view set the same type and pass the same cached
     * URL, so either tap has the same effect.
     */
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        currentType = "zm";
        previewOrPickImage(authInfo.ownershipCover);
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        currentType = "zm";
        previewOrPickImage(authInfo.ownershipCover);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        currentType = "fm";
        previewOrPickImage(authInfo.ownershipOne);
    }

    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        currentType = "fm";
        previewOrPickImage(authInfo.ownershipOne);
    }
    /**
     * iv_my and ll_my both map to the my slot, whichever of the two handlers runs.
     */
    @OnClick(R.id.iv_my)
    public void onll_scClicked() {
        currentType = "my";
        previewOrPickImage(authInfo.ownershipTwo);
    }

    @OnClick(R.id.ll_my)
    public void oniv_scClicked() {
        currentType = "my";
        previewOrPickImage(authInfo.ownershipTwo);
    }
    @OnClick(R.id.btn_next)
    public void ontv_9Clicked(View view) {
        submitData();
    }

    @OnClick(R.id.tv_cbsyqzs)
    public void ontv_10Clicked(View view) {
        Bundle bundle = BundleFactory.createBundle("flag", "5");
        ActivityNavigator.start(context, SltActivity.class, bundle);
    }
    public void submitData() {
        // Only the zm photo is required; fm and my may still be empty strings and are saved and
        // sent as such.
        if (TextUtils.isEmpty(zmImageId)) {
            showToast("请补全证件照片");
            return;
        }
        authInfo.ownershipCoverRelative = zmImageId;
        authInfo.ownershipCover = zmImageUrl;
        authInfo.ownershipOneRelative = fmImageId;
        authInfo.ownershipOne = fmImageUrl;
        authInfo.ownershipTwoRelative = myImageId;
        authInfo.ownershipTwo = myImageUrl;
        // The zm, fm and my ids are copied into authEntity; the URLs go only to the cache.
        authEntity.ownershipCover = zmImageId;
        authEntity.ownershipOne = fmImageId;
        authEntity.ownershipTwo = myImageId;
        // The updated entity goes back under the same "data" key that initParams read it from.
        Intent intent = new Intent();
        intent.putExtra("data", authEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends here without any message.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 233 is the request code that previewOrPickImage starts the picker with.
            case 233:
                if (data == null) {
                    return;
                }
                ArrayList<String> pathList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (pathList == null || pathList.size() == 0) {
                    showToast("请选择图片");
                    return;
                }
                // Only the first selected path is used; any others are ignored.
                uploadImage(pathList.get(0));
                break;
            default:
                break;
        }
    }

    /**
     * Runs after a pick returns; currentType must still name the slot that was tapped when the
     * picker was opened.
     */
    public void uploadImage(String image) {
        File file = new File(image);
        // A path that no longer points to a file is dropped silently, and the slot keeps its old
        // photo.
        if (!file.exists()) {
            return;
        }
        // The image is scaled down to fit within 3200 by 3200 and re-encoded at quality 85; the
        // compressed copy, not the original, is what gets sent.
        File newFile = new CompressHelper.Builder(this)
                .setMaxWidth(3200f)
                .setMaxHeight(3200f)
                .setQuality(85)
                .build()
                .compressToFile(file);
        final String uploadType = currentType;
        // The file is sent as a multipart file under the form field "image", named after the
        // compressed file.
        OkHttpUtils.post().addFile("image", newFile.getName(), newFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build().execute(new ResponseCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                // The slot type is captured when the upload starts, so the image is stored in the
                // slot that was tapped for it.
                if (!response.isFailed()) {
                    Upload data = response.getData();
                    if (data == null) {
                        return;
                    }
                    // At most one of these branches runs because the three types differ; any other
                    // type leaves every slot untouched.
                    if ("zm".equals(uploadType)) {
                        llZm.setVisibility(View.GONE);
                        zmImageId = data.getImgFileUrl();
                        zmImageUrl = data.getImgUrl();
                        ImageLoader2.with(context).load(data.getImgUrl()).into(ivZm);
                    }
                    if ("fm".equals(uploadType)) {
                        llFm.setVisibility(View.GONE);
                        fmImageId = data.getImgFileUrl();
                        fmImageUrl = data.getImgUrl();
                        ImageLoader2.with(context).load(data.getImgUrl()).into(ivFm);
                    }
                    if ("my".equals(uploadType)) {
                        llMy.setVisibility(View.GONE);
                        myImageId = data.getImgFileUrl();
                        myImageUrl = data.getImgUrl();
                        ImageLoader2.with(context).load(data.getImgUrl()).into(ivMy);
                    }
                }
            }
        });
    }

    /**
     * The listener runs only when every requested permission is granted; a partial grant does
     * nothing and a denial shows the permission tip.
     */
    private void requestPermission(final FinishListener listener) {
        PermissionUtils.request(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                showToast(PermissionUtils.getPermissionTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (!all) return;
                listener.onFinish();
            }
        });
    }

    /**
     * image is the slot's cached URL and is used only in view-only mode; otherwise the slot's
     * values are replaced by whatever the picker and upload return.
     */
    private void previewOrPickImage(final String image) {
        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                if (isEditMode) {
                    // The preview gets a one-item list that uses the same URL for the thumbnail
                    // and the full image.
                    List<ImageInfo> imageInfoList = new ArrayList<>();
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(image);
                    info.setBigImageUrl(image);
                    imageInfoList.add(info);

                    Bundle bundle = new Bundle();
                    // The list is created as an ArrayList, so this cast holds.
                    bundle.putParcelableArrayList("IMAGE_INFO", (ArrayList<? extends Parcelable>) imageInfoList);
                    ActivityNavigator.start(context, ImagePreviewActivity.class, bundle);
                } else {
                    // The picker's result comes back to onActivityResult under request code 233.
                    ListOptionsFactory.createOptions(1, true, false, false).start(AuthCBSYZActivity.this, 233);
                }
            }
        });
    }

}
