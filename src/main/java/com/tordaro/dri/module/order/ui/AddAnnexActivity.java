/*
 * Shows up to five attachment images for an order and, when not in view-only mode, lets the user
 * fill each slot by picking, compressing and uploading a photo, then submits the collected
 * references. initParams reads the mode, order id and any existing AnnexEntity from the intent
 * extras, and bindViews loads the entity's image URLs into the slots. Tapping a slot records its
 * name in pictureType and calls previewOrPick, which waits for permissions and then either opens a
 * preview or starts the picker with request code 233. onActivityResult passes the first chosen
 * path to uploadImage, whose response fills that slot's fields, and submit posts every slot's file
 * reference with the order id.
 */
package com.tordaro.dri.module.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.ApiEndpoints;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.order.entity.AnnexEntity;
import com.tordaro.dri.module.order.other.OrderEvent;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.nanchen.compresshelper.CompressHelper;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import com.bumptech.glide.Glide;

/**
 * 类描述：查看附件及上传附件的activity
 */
public class AddAnnexActivity extends BaseActivity {

    /**
     * Each of the five slots pairs an iv_ ImageView showing the picture with an ll_ placeholder
     * layout; once a slot has an image, bindViews and uploadImage hide its placeholder.
     */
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
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Each slot keeps two strings, empty meaning none: xxFile holds the upload response's
     * getImgFileUrl and is what submit sends, while xxUrl holds getImgUrl, the address loaded into
     * the ImageView and handed to the preview.
     */
    public String zmFile = ""; //正面 文件基本信息
    public String zmUrl = "";
    public String fmFile = ""; //反面
    public String fmUrl = "";
    public String threeFile = "";  //第三张上传图片
    public String threeUrl = "";
    /**
     * Set by the click handlers to "zm", "fm", "three", "four" or "five" and read by uploadImage
     * to decide which slot receives the result.
     */
    public String pictureType = "";// 存储照片的类型
    /**
     * Defaults to true, so without extras the screen opens in view mode.
     */
    public boolean isLook = true;  //是查看还是上传
    public String fourFile = "";
    public String fiveFile = "";
    public String fourUrl = "";
    public String fiveUrl = "";

    public String orderId = "";
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.ll_four)
    LinearLayout llFour;
    @BindView(R.id.iv_five)
    ImageView ivFive;
    @BindView(R.id.ll_five)
    LinearLayout llFive;
    /**
     * Stays null when the extras carry no "annexEntity", and then bindViews loads nothing.
     */
    public AnnexEntity annexEntity; // 附件实体

    @Override
    public int getLayoutResId() {
        return R.layout.act_annex;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "附件";
    }

    @Override
    public void initParams() {
        // With no extras at all every field keeps its default: empty orderId, view mode, no
        // entity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId", orderId);
            isLook = bundle.getBoolean("isLook", true); //isLook为true 表示查看界面
            annexEntity = (AnnexEntity) bundle.getSerializable("annexEntity");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // In view mode there is nothing to submit, so the button is removed from the layout.
        if (isLook) {
            btnNext.setVisibility(View.GONE);
        }
        if (annexEntity != null) { //显示已有图片(有数据)
            zmUrl = annexEntity.getFileOne();
            fmUrl = annexEntity.getFileTwo();
            threeUrl = annexEntity.getFileThree();
            fourUrl = annexEntity.getFileFour();
            fiveUrl = annexEntity.getFileFive();
            // The same rule runs for each slot: a non-empty URL hides the placeholder and loads
            // the image; an empty URL hides both views in view mode but leaves them as laid out in
            // upload mode so the slot can still be tapped. Example: fileThree "" with isLook false
            // leaves llThree and ivThree untouched.
            if (!TextUtils.isEmpty(zmUrl)) {
                llZm.setVisibility(View.GONE);
                Glide.with(context).load(zmUrl)
                        .into(ivZm);
            } else {
                if (isLook) {
                    llZm.setVisibility(View.GONE);
                    ivZm.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(fmUrl)) {
                llFm.setVisibility(View.GONE);
                Glide.with(context).load(fmUrl)
                        .into(ivFm);
            } else {
                if (isLook) {
                    llFm.setVisibility(View.GONE);
                    ivFm.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(threeUrl)) {
                llThree.setVisibility(View.GONE);
                Glide.with(context).load(threeUrl)
                        .into(ivThree);
            } else {
                if (isLook) {
                    llThree.setVisibility(View.GONE);
                    ivThree.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(fourUrl)) {
                llFour.setVisibility(View.GONE);
                Glide.with(context).load(fourUrl)
                        .into(ivFour);
            } else {
                if (isLook) {
                    llFour.setVisibility(View.GONE);
                    ivFour.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(fiveUrl)) {
                llFive.setVisibility(View.GONE);
                Glide.with(context).load(fiveUrl)
                        .into(ivFive);
            } else {
                if (isLook) {
                    llFive.setVisibility(View.GONE);
                    ivFive.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the @BindView fields and wires the @OnClick handlers through
        // AddAnnexActivity_ViewBinding; bindViews reads these fields, so they must be bound before
        // it runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextClicked() { //提交附件
        submit();
    }

    /**
     * Every slot has two handlers, one on its image and one on its placeholder, with the same
     * effect: record the slot name, then preview or pick using the slot's display URL. In upload
     * mode the URL goes unused.
     */
    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() { //点击反面图片
        pictureType = "fm";
        previewOrPick(fmUrl);
    }

    @OnClick(R.id.ll_three)
    public void oniv_scClicked() { //第三张图
        pictureType = "three";
        previewOrPick(threeUrl);
    }

    @OnClick(R.id.ll_five)
    public void oniv_sfiveClicked() { //第5张图
        pictureType = "five";
        previewOrPick(fiveUrl);
    }

    @OnClick(R.id.ll_four)
    public void oniv_sfourClicked() { //第4张图
        pictureType = "four";
        previewOrPick(fourUrl);
    }

    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() { //点击正面图片
        pictureType = "zm";
        previewOrPick(zmUrl);
    }

    @OnClick(R.id.iv_five)
    public void onll_fiveClicked() { //第5张图
        pictureType = "five";
        previewOrPick(fiveUrl);
    }

    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        pictureType = "fm";
        previewOrPick(fmUrl);
    }

    @OnClick(R.id.iv_four)
    public void onll_fourClicked() { //第4张图
        pictureType = "four";
        previewOrPick(fourUrl);
    }

    @OnClick(R.id.iv_three)
    public void onll_scClicked() { //第三张图
        pictureType = "three";
        previewOrPick(threeUrl);
    }

    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        pictureType = "zm";
        previewOrPick(zmUrl);
    }

    /**
     * 提交附件
     */
    public void submit() {
        // Only uploadImage fills the xxFile fields, because bindViews copies just the URLs, so
        // images loaded from an existing entity do not count toward this check.
        if (TextUtils.isEmpty(zmFile)
                && TextUtils.isEmpty(fmFile)
                && TextUtils.isEmpty(threeFile)
                && TextUtils.isEmpty(fourFile)
                && TextUtils.isEmpty(fiveFile)) {
            showToast("请上传至少一张照片");
            return;
        }
        // All five keys are always sent; unfilled slots go as empty strings.
        HashMap<String, String> commentParamsMap = new HashMap();
        commentParamsMap.put("orderId", orderId);
        commentParamsMap.put("fileOne", zmFile);
        commentParamsMap.put("fileTwo", fmFile);
        commentParamsMap.put("fileThree", threeFile);
        commentParamsMap.put("fileFour", fourFile);
        commentParamsMap.put("fileFive", fiveFile);

        SignedPostRequests.signAndBuild(commentParamsMap,
                        OkHttpUtils.post().url(ApiEndpoints.UPDATE_ORDER_FILE),
                        commentParamsMap)
                .execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        showToast(response.getData().getMessage());
                        // A code of "1" broadcasts OrderEvent(0) on the default EventBus and
                        // closes the screen. Any other code keeps it open, with the server message
                        // already shown.
                        if (response.getData().getCode().equals("1")) {
                            EventBus.getDefault().post(new OrderEvent(0));
                            finish();
                        }
                    }
                });

    }

    /**
     * 上传和查看图片都申请权限
     */
    public final void checkPermission(final FinishListener finishListener) {
        // A denial only shows a message. A grant runs the listener only when isAllGranted is true,
        // so a partial grant does nothing.
        PermissionUtils.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissionsDenied, boolean isAlwaysDenied) {
                showToast(PermissionUtils.getPermissionMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissionsGranted, boolean isAllGranted) {
                if (!isAllGranted) return;
                finishListener.onFinish();
            }
        });
    }

    /**
     * 查看或者打开上传图片控件
     */
    public final void previewOrPick(final String url) { //url是单张图片的地址
        checkPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // The preview receives a one-element list whose thumbnail and big image are the
                // same URL, passed under the "IMAGE_INFO" key.
                if (isLook) { //查看图片信息
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    ImageInfo view = new ImageInfo();
                    view.setThumbnailUrl(url);
                    view.setBigImageUrl(url);
                    imageInfo.add(view);
                    Bundle bundle = new Bundle();
                    //显示图片ninegridview
                    bundle.putParcelableArrayList("IMAGE_INFO", imageInfo); //声明为parcelable类型数组
                    ActivityNavigator.open(context, ImagePreviewActivity.class, bundle);
                } else { //上传图片添加
                    // Request code 233 must match the check in onActivityResult, otherwise the
                    // picked photo is never handled.
                    ListOptionsFactory.createOptions(1, true, false, false)
                            .start(AddAnnexActivity.this, 233);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or a missing intent is ignored, leaving every
        // slot as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> images = data
                    .getStringArrayListExtra("SELECTED_PHOTOS");
            if (images == null || images.size() == 0) {
                showToast("请选择图片");
                return;
            }
            // Only the first selected path is used, even if the picker returns several.
            uploadImage(images.get(0));  //将文件名压缩
        }
    }

    public void uploadImage(String iamgepath) {
        final File file = new File(iamgepath);
        // A path that no longer exists returns silently, with no upload and no message.
        if (!file.exists()) {
            return;
        }
        // The photo is reduced to at most 3200 by 3200 pixels at quality 85, and the compressed
        // copy, under its own file name, is what gets uploaded.
        File zipFile = new CompressHelper.Builder(this)
                .setMaxWidth(3200f)
                .setMaxHeight(3200f)
                .setQuality(85)
                .build()
                .compressToFile(file);
        final String uploadType = pictureType;
        OkHttpUtils.post()
                .addFile("image", zipFile.getName(), zipFile)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build()
                .execute(new ResponseCallback<CommonResponse<Upload>>(this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        // On an error response or null data nothing changes, and the slot keeps
                        // its previous image and references.
                        if (!response.isError()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                // Routing uses pictureType as it stood when the upload started.
                                // Any value other than the five slot names stores nothing.
                                if ("zm".equals(uploadType)) { //上传照片为正面
                                    // For the matching slot: hide the placeholder, keep the file
                                    // reference for submit and the display URL for preview, and
                                    // show the uploaded image.
                                    llZm.setVisibility(View.GONE);
                                    zmFile = upload.getImgFileUrl();
                                    zmUrl = upload.getImgUrl();
                                    Glide.with(context)
                                            .load(upload.getImgUrl())
                                            .into(ivZm);
                                }
                                if ("fm".equals(uploadType)) { //上传反面照片
                                    llFm.setVisibility(View.GONE);
                                    fmFile = upload.getImgFileUrl();
                                    fmUrl = upload.getImgUrl();
                                    Glide.with(context)
                                            .load(upload.getImgUrl())
                                            .into(ivFm);
                                }

                                if ("three".equals(uploadType)) { //处理第3张图
                                    llThree.setVisibility(View.GONE);
                                    threeFile = upload.getImgFileUrl();
                                    threeUrl = upload.getImgUrl();
                                    Glide.with(context)
                                            .load(upload.getImgUrl())
                                            .into(ivThree);
                                }

                                if ("four".equals(uploadType)) { //处理第4张图
                                    llFour.setVisibility(View.GONE);
                                    fourFile = upload.getImgFileUrl();
                                    fourUrl = upload.getImgUrl();
                                    Glide.with(context)
                                            .load(upload.getImgUrl())
                                            .into(ivFour);
                                }

                                if ("five".equals(uploadType)) { //处理第5张图
                                    llFive.setVisibility(View.GONE);
                                    fiveFile = upload.getImgFileUrl();
                                    fiveUrl = upload.getImgUrl();
                                    Glide.with(context)
                                            .load(upload.getImgUrl())
                                            .into(ivFive);
                                }
                            }
                        }
                    }
                });
    }
}
