/*
 * Collects a real-name identity submission made of a typed name, an uploaded head photo and ID
 * card data returned from AddAuthIDcardActivity. Existing values arrive as a serialized SFYZEntity
 * under "data" and are copied into the screen's string fields by fillFromEntity. Those fields are
 * then updated by onActivityResult (request 100 for the ID card screen, 233 for the photo picker)
 * and by uploadHeadImage. onViewClicked validates the fields, copies them back onto the entity and
 * posts the entity's signed parameter map; a state of "1" broadcasts a RefreshEvent and closes the
 * screen.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.DefaultPostRequests;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.utils.RequestSigner;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.ActivityNavigator;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.tordaro.dri.module.user.other.IdentityCache;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.PostFormBuilder;
import com.nanchen.compresshelper.CompressHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import permission.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiEndpoints;
import callback.ResponseCallback;
import com.tordaro.dri.module.order.other.RefreshEvent;

import okhttp3.Call;

import com.bumptech.glide.Glide;

/**
 * 描述        实名认证
 */
public class AddAuthSfzActivity extends BaseActivity {

    /**
     * Default instance that fillFromEntity reads when the launching intent carries no extras;
     * initParams replaces it otherwise.
     */
    public SFYZEntity sfzEntity = new SFYZEntity();
    /**
     * Server-side path of the head photo, taken from the entity or from a successful upload;
     * onViewClicked refuses to submit while it is empty.
     */
    public String headRelativeUrl = "";
    /**
     * A non-empty value marks the ID card step as done; it drives the "submitted" label and the
     * final submit check.
     */
    public String idCardNo = "";
    public String idCardFontRelativeUrl = "";
    public String idCardBackRelativeUrl = "";
    public String idCardHandRelativeUrl = "";
    public String name = "";
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.llSfz)
    LinearLayout llSfz;
    @BindView(R.id.tvSfz)
    TextView tvSfz;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.rlRoot)
    LinearLayout rlRoot;
    @BindView(R.id.llHead)
    RelativeLayout llHead;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;

    @Override
    public int getLayoutResId() {
        return R.layout.act_auth_sfz;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "身份认证";
    }

    @Override
    public void initParams() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The same entity object is later handed on to the ID card screen in oniv_fmClicked.
            sfzEntity = (SFYZEntity) bundle.getSerializable("data");
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // 数据反显
        fillFromEntity();
    }

    /**
     * headUrl (a full URL) is only used to display the photo, while headRelativeUrl is what gets
     * submitted. The camera icon is hidden and the photo shown only when a head URL exists, and
     * the ID card label changes only when a number is already present.
     */
    public void fillFromEntity() {
        headRelativeUrl = sfzEntity.headRelativeUrl;
        idCardNo = sfzEntity.idCardNo;
        idCardFontRelativeUrl = sfzEntity.idCardFontRelativeUrl;
        idCardBackRelativeUrl = sfzEntity.idCardBackRelativeUrl;
        idCardHandRelativeUrl = sfzEntity.idCardHandRelativeUrl;
        name = sfzEntity.name;
        etName.setText(name);
        if (!TextUtils.isEmpty(sfzEntity.headUrl)) {
            ivCamera.setVisibility(View.GONE);
            ivHead.setVisibility(View.VISIBLE);
            Glide.with(this).load(sfzEntity.headUrl).into(ivHead);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            tvSfz.setText("已提交");
        }
    }

    /**
     * 身份证信息回传
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 100 comes from the ID card screen started in oniv_fmClicked. The entity's
        // relative-path fields take the "...RelativeUrl" extras, while this screen's own fields
        // take the "...Url" extras; the screen fields are the ones onViewClicked later copies onto
        // the entity.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            idCardNo = intent.getStringExtra("idCardNo");
            sfzEntity.idCardNo = intent.getStringExtra("idCardNo");
            sfzEntity.idCardFontRelativeUrl = intent.getStringExtra("idCardFontRelativeUrl");
            idCardBackRelativeUrl = intent.getStringExtra("idCardBackUrl");
            sfzEntity.idCardBackRelativeUrl = intent.getStringExtra("idCardBackRelativeUrl");
            idCardHandRelativeUrl = intent.getStringExtra("idCardHandUrl");
            sfzEntity.idCardHandRelativeUrl = intent.getStringExtra("idCardHandRelativeUrl");
            idCardFontRelativeUrl = intent.getStringExtra("idCardFontUrl");
            sfzEntity.idCardFontUrl = idCardFontRelativeUrl;
            idCardBackRelativeUrl = intent.getStringExtra("idCardBackUrl");
            sfzEntity.idCardBackUrl = idCardBackRelativeUrl;
            idCardHandRelativeUrl = intent.getStringExtra("idCardHandUrl");
            sfzEntity.idCardHandUrl = idCardHandRelativeUrl;
            tvSfz.setText("已提交");
        }
        // Request 233 comes from the picker opened in showPhotoPicker; only the first selected
        // path is uploaded, and an empty or missing selection shows a toast instead.
        if (resultCode == RESULT_OK && requestCode == 233 && intent != null) {
            ArrayList<String> selected = intent.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selected == null || selected.size() == 0) {
                showToast("请选择图片");
            } else {
                uploadHeadImage(selected.get(0));
            }
        }
        // The superclass is called for every request code, after this screen has handled its own
        // codes.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * callback runs only when onGranted reports that all requested permissions were granted; a
     * partial grant does nothing, and a denial only shows the message from PermissionUtils.
     */
    private void requestStoragePermission(final FinishListener callback) {
        PermissionUtils.requestPermissions(this.context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean all) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    callback.onFinish();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void dismissDialog() {

    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // Checks run in this order: name present, name length 2 to 16 characters inclusive ("Li"
        // passes, a 17-character name fails), head photo uploaded, ID card number present. The
        // first failure shows a toast and stops. The name is stored in IdentityCache before the
        // photo and ID checks, so it is kept even when those checks fail.
        name = EditTextUtils.getTrimmedText(etName);
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (name.length() < 2|| name.length() > 16) {
            showToast("姓名长度应大于2个小于16个字符长度");
            return;
        }
        IdentityCache.Holder.INSTANCE.name = name;
        if (TextUtils.isEmpty(headRelativeUrl)) {
            showToast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(idCardNo)) {
            showToast("请先认证身份证");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!TextUtils.isEmpty(headRelativeUrl)) {
            params.put("headUrl", headRelativeUrl);
        }
        if (!TextUtils.isEmpty(idCardNo)) {
            params.put("idCardNo", idCardNo);
        }
        if (!TextUtils.isEmpty(idCardFontRelativeUrl)) {
            params.put("idCardFontUrl", idCardFontRelativeUrl);
        }
        if (!TextUtils.isEmpty(idCardBackRelativeUrl)) {
            params.put("idCardBackUrl", idCardBackRelativeUrl);
        }
        if (!TextUtils.isEmpty(idCardHandRelativeUrl)) {
            params.put("idCardHandUrl", idCardHandRelativeUrl);
        }
        // The request body comes from the entity through toIdentityParamMap, not from the map
        // built above, so the entity must hold the screen's current values before the call.
        sfzEntity.name = name;
        sfzEntity.headUrl = headRelativeUrl;
        sfzEntity.idCardNo = idCardNo;
        sfzEntity.idCardFontUrl = idCardFontRelativeUrl;
        sfzEntity.idCardBackUrl = idCardBackRelativeUrl;
        sfzEntity.idCardHandUrl = idCardHandRelativeUrl;
        PostFormBuilder builder = OkHttpUtils.post().url(ApiEndpoints.INSERT_CAR_LINK);
        HashMap<String, String> data = sfzEntity.toIdentityParamMap();
        // The map is signed before it is handed to the form builder, so signing sees exactly the
        // parameters that are sent.
        RequestSigner.sign(data);
        // Network errors are ignored here, so a failed post leaves the screen open with no message
        // from this code.
        builder.params(data).build().execute(new ResponseCallback<CommonResponse<Commonbase>>(AddAuthSfzActivity.this) {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // Success requires both a non-failed response and data.state equal to "1". In that
                // case the server message is shown, RefreshEvent(0) is posted on the default
                // EventBus so listeners can reload, and the activity finishes. Any other state
                // only shows the server message and the screen stays open.
                if (!response.isFailed()) {
                    Commonbase commonbase = response.getData();
                    if (commonbase != null && "1".equals(commonbase.state)) {
                        showToast(commonbase.getMessage());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(0));
                        finish();
                    } else if (commonbase != null) {
                        showToast(commonbase.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Passes the current entity to the ID card screen with request code 100, so its result comes
     * back through onActivityResult.
     */
    @OnClick({R.id.llSfz})
    public void oniv_fmClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sfzEntity);
        ActivityNavigator.startActivityForResult(this, AddAuthIDcardActivity.class, bundle, 100);
    }

    @OnClick({R.id.llHead})
    public void onll_fmClicked() {
        showPhotoPicker();
    }

    /**
     * The picker opens with request code 233, and only after the permission callback finishes.
     */
    private void showPhotoPicker() {
        requestStoragePermission(new FinishListener() {
            @Override
            public void onFinish() {
                ListOptionsFactory.createOptions(1, true, false, false).start(AddAuthSfzActivity.this, 233);
            }
        });
    }

    /**
     * A path that no longer exists is skipped with no message. The image is compressed at quality
     * 85 within 3200×3200 and posted as the multipart field "image", with default params added by
     * DefaultPostRequests. On success the relative path (getImgFileUrl) is stored for submission,
     * and the full URL (getImgUrl) is loaded into ivHead. A failed response or null data leaves
     * the previous photo and path in place.
     */
    public void uploadHeadImage(String file) {
        final File imgFile = new File(file);
        if (!imgFile.exists()) {
            return;
        }
        // 压缩质量85，最大宽高3200
        CompressHelper compressHelper = new CompressHelper.Builder(this).setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F)
                .build();
        File compressedFile = compressHelper.compressToFile(imgFile);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addFile("image", compressedFile.getName(), compressedFile)
                .url(ApiEndpoints.SUBMIT_IMAGE);
        DefaultPostRequests.buildWithDefaultParams(postFormBuilder)
                .execute(new ResponseCallback<CommonResponse<Upload>>(AddAuthSfzActivity.this) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(CommonResponse<Upload> response, int id) {
                        if (!response.isFailed()) {
                            Upload upload = response.getData();
                            if (upload != null) {
                                ivCamera.setVisibility(View.GONE);
                                sfzEntity.headRelativeUrl = upload.getImgFileUrl();
                                sfzEntity.headUrl = upload.getImgUrl();
                                headRelativeUrl = upload.getImgFileUrl();
                                ivHead.setVisibility(View.VISIBLE);
                                Glide.with(AddAuthSfzActivity.this.context).load(upload.getImgUrl()).into(ivHead);
                            }
                        }
                    }
                });
    }

}
