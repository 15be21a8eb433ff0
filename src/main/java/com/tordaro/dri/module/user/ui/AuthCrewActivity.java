/*
 * Collects three crew certificate photos, uploads each one and returns their server paths to the
 * activity that started this screen. initParams reads the SFYZEntity passed under "data" and turns
 * on read-only mode when the stored auth state is "1". bindViews restores earlier uploads from the
 * shared IdentityCache. A tap on a slot records which slot was tapped, asks for permissions and
 * then either previews the cached image or opens a picker under request code 233. The picked file
 * is compressed and posted, and the response fills that slot. submit needs all three slots, writes
 * them back to the cache and to the entity, and finishes with RESULT_OK.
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

import com.bumptech.glide.Glide;

/**
 * 车员证书上传
 */
public class AuthCrewActivity extends BaseActivity {
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Entity received from the caller; submit writes the three relative paths into it and returns
     * it as the result extra "data".
     */
    public SFYZEntity entity;

     //证照类型
    public String currentImageType = "";
    /**
     * Each slot keeps two strings: the relative path from getImgFileUrl, which decides whether the
     * slot is filled and is submitted, and the display URL from getImgUrl, which is used for
     * loading and caching.
     */
    public String crewOne = "", crewOneImage = "";
    public String crewTwo = "", crewTwoImage = "";
    public String crewThree = "", crewThreeImage = "";
    /**
     * When true, the next button is hidden and tapping a slot previews its image instead of
     * opening the picker.
     */
    public boolean readOnly=false;
    /**
     * Process-wide holder shared with other screens, so values written in submit show up again the
     * next time this activity opens.
     */
    public IdentityCache userAuthCache = IdentityCache.Holder.INSTANCE;
    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_crew;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "车员证书";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            entity=(SFYZEntity) bundle.getSerializable("data");
        }
        // The comparison ignores case, and any value other than "1", null included, leaves the
        // screen editable.
        if ("1".equalsIgnoreCase(AppPrefs.getAuthState())) {
            readOnly = true;
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        if (readOnly){
            btnNext.setVisibility(View.GONE);
        }
        // Restores both strings for each slot from the cache so that submit can succeed without
        // uploading again.
        if (userAuthCache != null) {
            crewOne = userAuthCache.crewOneRelative;
            crewOneImage = userAuthCache.crewOne;
            crewTwo = userAuthCache.crewTwoRelative;
            crewTwoImage = userAuthCache.crewTwo;
            crewThree = userAuthCache.crewThreeRelative;
            crewThreeImage = userAuthCache.crewThree;
            // A slot counts as filled by its relative path; the placeholder row is hidden and the
            // display URL is loaded into the image.
            if (!TextUtils.isEmpty(crewOne)) {
                llZm.setVisibility(View.GONE);
                Glide.with(context).load(userAuthCache.crewOne).into(ivZm);
            }
            if (!TextUtils.isEmpty(crewTwo)) {
                llFm.setVisibility(View.GONE);
                Glide.with(context).load(userAuthCache.crewTwo).into(ivFm);
            }
            if (!TextUtils.isEmpty(crewThree)) {
                llThree.setVisibility(View.GONE);
                Glide.with(context).load(userAuthCache.crewThree).into(ivThree);
            }
        }
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextClicked() {
        submit();
    }

    public void submit() {
        // All three relative paths are required; if any is empty, a toast is shown and nothing is
        // written back.
        if (TextUtils.isEmpty(crewOne) || TextUtils.isEmpty(crewTwo)||TextUtils.isEmpty(crewThree)) {
            showToast("请补车员照片");
            return;
        }
        // The cache gets both forms of each path, so a later bindViews can show the images and
        // also pass this check.
        userAuthCache.crewOne=crewOneImage;
        userAuthCache.crewOneRelative = crewOne;
        userAuthCache.crewTwoRelative = crewTwo;
        userAuthCache.crewTwo=crewTwoImage;
        userAuthCache.crewThreeRelative = crewThree;
        userAuthCache.crewThree=crewThreeImage;
        entity.crewOne = crewOne;
        entity.crewTwo = crewTwo;
        entity.crewThree=crewThree;
        Intent data = new Intent();
        data.putExtra("data", entity);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 233 is the request code passed to the picker in previewOrPickImage; results of any
            // other request are ignored.
            if (requestCode == 233) {
                if (data != null) {
                    ArrayList<String> selectedImages =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (selectedImages == null || selectedImages.size() == 0) {
                        showToast("请选择图片");
                        return;
                    }
                    // Only the first selected path is used, and it goes to the slot in
                    // currentImageType.
                    String path = selectedImages.get(0);
                    uploadImage(path);
                }
            }
        }
    }

    @OnClick({R.id.iv_zm})
    public void oniv_zmClicked() {
        // Both the image and its placeholder row set the same slot key, "zm", "fm" or "three",
        // which uploadImage later reads.
        currentImageType = "zm";
        // The preview uses the display URL held in the cache, not one from an upload made on this
        // screen before submit.
        previewOrPickImage(userAuthCache.crewOne);
    }
    @OnClick({R.id.ll_zm})
    public void onll_zmClicked() {
        currentImageType = "zm";
        previewOrPickImage(userAuthCache.crewOne);
    }
    @OnClick({R.id.iv_fm})
    public void oniv_fmClicked() {
        currentImageType = "fm";
        previewOrPickImage(userAuthCache.crewTwo);
    }
    @OnClick({R.id.ll_fm})
    public void onll_fmClicked() {
        currentImageType = "fm";
        previewOrPickImage(userAuthCache.crewTwo);
    }
    /**
     * These two handlers both set the "three" slot and only differ in which view calls them.
     */
    @OnClick({R.id.ll_three})
    public void oniv_scClicked() {
        currentImageType = "three";
        previewOrPickImage(userAuthCache.crewThree);
    }
    @OnClick({R.id.iv_three})
    public void onll_scClicked() {
        currentImageType = "three";
        previewOrPickImage(userAuthCache.crewThree);
    }

    // 权限全部授予后执行 listener，否则提示
    private void requestPermission(final FinishListener listener) {
        // The callback runs only after the permission request answers, so the slot action happens
        // asynchronously.
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                showToast(PermissionUtils.getDeniedTip(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // A partial grant returns without a tip or any action, and a denial shows a tip;
                // the listener runs only when every requested permission is granted.
                if (!all) {
                    return;
                }
                listener.onFinish();
            }
        });
    }

    private void previewOrPickImage(final String imagePath) {
        requestPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // In read-only mode a single-image list is built with the same URL as both the
                // full image and the thumbnail, then handed to the preview screen.
                if (readOnly) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    ImageInfo info = new ImageInfo();
                    info.bigImageUrl = imagePath;
                    info.thumbnailUrl = imagePath;
                    imageInfo.add(info);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelableArrayList("IMAGE_INFO", imageInfo);
                    ActivityNavigator.startActivity(context, ImagePreviewActivity.class, bundle1);
                } else {
                    ListOptionsFactory.createOptions(1, true, false, false)
                            .start(AuthCrewActivity.this, 233);
                }
            }
        });
    }

    public void uploadImage(String path) {
        File photo = new File(path);
        // A path that no longer exists on disk is dropped without any message.
        if (!photo.exists()) {
            return;
        }

        // The photo is recompressed at quality 85 and scaled to at most 3200 pixels on each side
        // before the upload.
        File file = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .build().compressToFile(photo);
        // The slot key is copied now, so another tap before the response arrives cannot redirect
        // this upload into a different slot.
        final String imageType = currentImageType;
        // The file is sent as the multipart part "image" to the image endpoint; the callback is
        // built with this activity.
        OkHttpUtils.post()
                .addFile("image", file.getName(), file)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(AuthCrewActivity.this) {

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // An error response or a null data object leaves the slot unchanged, so
                        // the user must pick and upload again.
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (upload!= null) {
                                // The checks are separate ifs, but the keys are distinct strings,
                                // so at most one slot is updated per response.
                                if ("zm".equals(imageType)) {
                                    llZm.setVisibility(View.GONE);
                                    crewOne = upload.getImgFileUrl();
                                    crewOneImage = upload.getImgUrl();
                                    Glide.with(context).load(upload.getImgUrl()).into(ivZm);
                                }
                                if ("fm".equals(imageType)) {
                                    llFm.setVisibility(View.GONE);
                                    crewTwo = upload.getImgFileUrl();
                                    crewTwoImage = upload.getImgUrl();
                                    Glide.with(context).load(upload.getImgUrl()).into(ivFm);
                                }
                                if("three".equals(imageType)){
                                    llThree.setVisibility(View.GONE);
                                    crewThree = upload.getImgFileUrl();
                                    crewThreeImage = upload.getImgUrl();
                                    Glide.with(context).load(upload.getImgUrl()).into(ivThree);
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                });
    }
}
