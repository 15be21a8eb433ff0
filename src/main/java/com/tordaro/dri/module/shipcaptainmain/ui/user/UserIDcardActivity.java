/*
 * Shows stored identity details and up to three photos, and uploads a newly picked photo for one
 * of the three slots. initParams reads the name, card numbers and three image URLs from the intent
 * extras. bindViews fills the text views and, for each non-empty URL, hides the slot's placeholder
 * layout and loads the image. A photo picked and returned through onActivityResult is compressed
 * and posted. A successful response stores its URL pair in the slot named by photoType and shows
 * the image there.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiEndpoints;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.ResponseCallback;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.nanchen.compresshelper.CompressHelper;

import image.ImageLoader2;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class UserIDcardActivity extends BaseActivity {

    /**
     * The request code that onActivityResult accepts; results arriving with any other code are
     * ignored by this class.
     */
    private static final int REQUEST_SELECT_PHOTO = 233;
    /**
     * Chooses the slot an upload fills, matched against "zm", "fm" and "sc"; any other value,
     * including the initial empty string, still uploads but updates no slot.
     */
    public String photoType = "";
    /**
     * Each slot keeps two URLs from the upload response: the relative one from getImgFileUrl and
     * the absolute one from getImgUrl, which is also the one displayed.
     */
    public String zmRelativeUrl = "";// 正面 相对路径
    public String zmAbsoluteUrl = "";// 正面 绝对路径
    public String fmRelativeUrl = "";// 反面 相对路径
    public String fmAbsoluteUrl = "";// 反面 绝对路径
    public String scRelativeUrl = "";// 上传 相对路径
    public String scAbsoluteUrl = "";// 上传 绝对路径
    public SFYZEntity sfyzInfo = new SFYZEntity();

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    @BindView(R.id.tv_bkcard)
    TextView tvbkcard;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    /**
     * Filled from the launching intent in initParams; an extra that is absent leaves its field
     * null.
     */
    public String identityId,idCard,zmUrl,fmUrl,scUrl,bankCard,name;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_idcard;
    }
    @Override
    public CharSequence getToolbarTitle() {
        return "身份证";
    }
    @Override
    public void initParams() {
        // getExtras() returns null when the intent carries no extras, so the launcher must pass a
        // bundle before these reads can succeed.
        identityId = getIntent().getExtras().getString("identityId");
        idCard = getIntent().getExtras().getString("identityCard");
        zmUrl = getIntent().getExtras().getString("identityPositiveAbsoluteUrl");
        fmUrl = getIntent().getExtras().getString("identityBackAbsoluteUrl");
        scUrl = getIntent().getExtras().getString("identityAbsoluteUrl");
        bankCard = getIntent().getExtras().getString("bankCard");
        name = getIntent().getExtras().getString("name");
    }
    @Override
    public void bindViews() {
        super.bindViews();
        tvName.setText(name);
        tvSfz.setText(idCard);
        tvbkcard.setText(bankCard);
        // TextUtils.isEmpty treats null and "" alike, so a missing URL leaves the placeholder
        // visible and the image view empty.
        if (!TextUtils.isEmpty(zmUrl)){
            llZm.setVisibility(View.GONE);
            ImageLoader2.getRetriever(this).get(this).load(zmUrl).into(ivZm);
        }
        if (!TextUtils.isEmpty(fmUrl)){
            llFm.setVisibility(View.GONE);
            ImageLoader2.getRetriever(this).get(this).load(fmUrl).into(ivFm);
        }
        if (!TextUtils.isEmpty(scUrl)){
            llSc.setVisibility(View.GONE);
            ImageLoader2.getRetriever(this).get(this).load(scUrl).into(ivSc);
        }
    }
    /**
     * 上传图片
     *
     * @param picPath 图片地址
     */
    public void compressAndUpload(final String picPath) {
        // A path that no longer exists is dropped silently: there is no upload and no message.
        File file = new File(picPath);
        if (!file.exists()) {
            return;
        }
        // Before sending, the photo is re-encoded at quality 85, with its width and height each
        // limited to 3200 pixels.
        file = new CompressHelper.Builder(this).setQuality(85).setMaxWidth(3200).setMaxHeight(3200).build().compressToFile(file);
        final String type = photoType;
        // The compressed file is sent as the multipart field "image" under its own file name.
        OkHttpUtils.post().addFile("image", file.getName(), file).url(ApiEndpoints.SUBMIT_IMAGE)
                .build().execute(new ResponseCallback<CommonResponse<Upload>>(this) {

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                // The slot is the photoType taken when the upload started, so picking another
                // slot while an upload is running does not move the result.
                if (!response.hasError()) {
                    Upload upload = response.getData();
                    // A response without an error but with no data changes nothing on screen or in
                    // the URL fields.
                    if (upload != null) {
                        if ("zm".equals(type)) {
                            llZm.setVisibility(View.GONE);
                            zmRelativeUrl = upload.getImgFileUrl();
                            zmAbsoluteUrl = upload.getImgUrl();
                            // The placeholder is hidden before the image loads, so the slot shows
                            // the image view even while loading is still in progress.
                            ImageLoader2.with(UserIDcardActivity.this.context).load(upload.getImgUrl()).into(ivZm);
                        }
                        if ("fm".equals(type)) {
                            llFm.setVisibility(View.GONE);
                            fmRelativeUrl = upload.getImgFileUrl();
                            fmAbsoluteUrl = upload.getImgUrl();
                            ImageLoader2.with(UserIDcardActivity.this.context).load(upload.getImgUrl()).into(ivFm);
                        }
                        if ("sc".equals(type)) {
                            llSc.setVisibility(View.GONE);
                            scRelativeUrl = upload.getImgFileUrl();
                            scAbsoluteUrl = upload.getImgUrl();
                            ImageLoader2.with(UserIDcardActivity.this.context).load(upload.getImgUrl()).into(ivSc);
                        }

                    }
                }
            }

            // Upload failures leave every slot's URLs and views as they were.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_PHOTO) {
            // A successful result without an Intent is ignored instead of treated as an empty
            // selection.
            if (data == null) {
                return;
            }
            ArrayList<String> selectedPhotos;
            selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first returned path is uploaded, so selecting three photos uploads one; a
            // missing or empty list shows the toast instead.
            if (selectedPhotos != null && selectedPhotos.size() != 0) {
                compressAndUpload(selectedPhotos.get(0));
            } else {
                showToast("请选择图片");
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the current content view, which must already be set at
        // this point or the required lookups fail.
        ButterKnife.bind(this);
    }
}
