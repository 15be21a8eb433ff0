/*
 * Collects a driver's name and phone for a car whose plate number comes in through the intent,
 * plus two license images, and submits them in one signed POST. Tapping either image records its
 * slot in imageSlot, checks photo permission and opens the picker with request code 233.
 * onActivityResult passes the first picked path to uploadImage, which compresses and uploads it
 * and stores the returned URLs in that slot's fields. clickUpdate checks the fields in order and
 * needs both uploaded file URLs before sending. On server code "1" it posts AddCarSuccessEvent,
 * which CarManageAct listens for, and closes the screen.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.FinishListener;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.shipcaptainmain.entity.AddCarSuccessEvent;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.utils.assist.RegularExpression;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import app.api.ApiEndpoints;

import callback.ResponseCallback;

import image.ImageLoader2;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionCallback;

public class InviteShipActivity extends BaseActivity {

    @BindView(4066)
    Toolbar toolbar;
    @BindView(4067)
    TextView toolbarTitle;
    @BindView(4284)
    TextView tvLeft;
    @BindView(4378)
    TextView tvRight;
    @BindView(3401)
    ImageView imgvRight;
    @BindView(3308)
    EditText etShipName;
    @BindView(3291)
    EditText etName;
    @BindView(3296)
    EditText etPhone;
    @BindView(3621)
    LinearLayout llShip;
    @BindView(3399)
    ImageView imgShip;
    @BindView(3400)
    ImageView imgShip2;
    @BindView(3622)
    LinearLayout llShip2;

    @BindView(3120)
    Button btnUpdate;
    @BindView(4387)
    TextView tvShipName;
    @BindView(4306)
    TextView tvName;
    @BindView(4335)
    TextView tvPhone;
    @BindView(3555)
    LinearLayout llContent;
    /**
     * Taken from the intent's "carLinkId" extra in bindViews and sent unchanged with the submit.
     */
    public String carLinkId;
    /**
     * Either "img1" or "img2", set just before the picker opens and read by uploadImage to decide
     * which URLs to fill.
     */
    public String imageSlot;
    /**
     * Fields without "Preview" hold getImgFileUrl values, which clickUpdate sends. The preview
     * fields hold getImgUrl values, and that same URL is also loaded into the image views.
     */
    public String vehicleLicenseCopyUrl;
    public String vehicleLicenseCopyPreviewUrl;
    public String vehicleLicenseOriginalUrl;
    public String vehicleLicensePreviewUrl;

    /**
     * The listener runs only when every requested permission is granted; a partial grant returns
     * with no message, while a denial shows the permission hint toast.
     */
    private void checkPhotoPermission(final FinishListener listener) {
        PermissionUtils.requestPermissions(this.context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                listener.onFinish();
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                InviteShipActivity inviteShipActivity = InviteShipActivity.this;
                inviteShipActivity.showToast(PermissionUtils.getPermissionHint(inviteShipActivity.context));
            }
        });
    }

    private void pickPhoto() {
        checkPhotoPermission(new FinishListener() {
            @Override
            public void onFinish() {
                // The picker is started with request code 233, which onActivityResult matches to
                // accept the result.
                ListOptionsFactory.createOptions(1, true, false, false).start(InviteShipActivity.this, 233);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_invite_ship;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "新增车辆";
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // The plate number comes from the "registerCarNo" extra, and the field is disabled so the
        // user cannot change it.
        etShipName.setText(getIntent().getStringExtra("registerCarNo"));
        carLinkId = getIntent().getStringExtra("carLinkId");
        etShipName.setEnabled(false);
    }

    @OnClick({3120})
    public void clickUpdate() {
        // Checks run in order: plate, driver name, phone format, then both licenses. For example,
        // a valid phone with only the first image uploaded shows the upload toast and sends
        // nothing.
        String name = etShipName.getText().toString();
        String realName = etName.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入车牌号");
        } else if (TextUtils.isEmpty(realName)) {
            showToast("请输入司机名字");
        } else if (RegularExpression.isTelephone(phone)) {
            if (TextUtils.isEmpty(vehicleLicenseOriginalUrl) || TextUtils.isEmpty(vehicleLicenseCopyUrl)) {
                showToast("请上传附件");
                return;
            }

            //设置参数
            HashMap<String, String> params = new HashMap<>();
            params.put("carLinkId",carLinkId);
            params.put("name",realName);
            params.put("mobile",phone);
            params.put("carNo",name);
            params.put("vehicleLicenseOriginalUrl",this.vehicleLicenseOriginalUrl);
            params.put("vehicleLicenseCopyUrl",this.vehicleLicenseCopyUrl);
            SignedPostRequests.signAndBuild(params, OkHttpUtils.post().url(ApiEndpoints.INVITE_CAR_LINK), params).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
                @Override
                public void onResponse(CommonResponse<Commonbase> response, int id) {
                    response.toString();
                    if (!response.isFailed()) {
                        Commonbase commonbase = response.getData();
                        if (commonbase != null) {
                            String code = commonbase.getCode();
                            // Only code "1" is treated as success; any other code shows the server
                            // message and leaves the form open.
                            if ("1".equals(code)) {
                                showToast(commonbase.getMessage());
                                // The event is posted before finish, so the list screen refreshes
                                // as this screen closes.
                                EventBus.getDefault().post(new AddCarSuccessEvent());
                                finish();
                            } else {
                                showToast(commonbase.getMessage());
                            }
                        }
                    }
                }

                // Network errors are ignored, so the user stays on the form with no message.
                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        } else {
            showToast("手机号码不正确");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            List<String> selectedListResults = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (selectedListResults == null || selectedListResults.size() == 0) {
                showToast("请选择图片");
            } else {
                // Only the first selected path is uploaded; any further selections are ignored.
                uploadImage(selectedListResults.get(0));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 3400 is also the bind id of imgShip2, so tapping that image fills the "img2" copy slot.
     */
    @OnClick({3400})
    public void oniv_zmClicked() {
        imageSlot = "img2";
        pickPhoto();
    }

    /**
     * 3399 is imgShip's bind id; this slot fills vehicleLicenseOriginalUrl.
     */
    @OnClick({3399})
    public void onll_zmClicked() {
        imageSlot = "img1";
        pickPhoto();
    }


    public void uploadImage(String photoPath) {
        File originalFile = new File(photoPath);
        // A path that no longer exists ends the upload with no message, leaving the slot empty.
        if (!originalFile.exists()) {
            return;
        }
        // 设置压缩参数
        CompressHelper compressHelper = new CompressHelper.Builder(this).setQuality(85)
                .setMaxWidth(3200.0F)
                .setMaxHeight(3200.0F)
                .build();
        File compressedFile = compressHelper.compressToFile(originalFile);

        // The slot is copied now, so a tap on the other image during the upload cannot send this
        // result to the wrong fields.
        final String slot = imageSlot;
        OkHttpUtils.post().addFile("image", compressedFile.getName(), compressedFile).url(ApiEndpoints.SUBMIT_IMAGE).build().execute(new ResponseCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isFailed()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        // A result sets that slot's URLs, shows the preview in its ImageView and
                        // hides the placeholder layout.
                        if ("img1".equals(slot)) {
                            InviteShipActivity.this.vehicleLicenseOriginalUrl = upload.getImgFileUrl();
                            InviteShipActivity.this.vehicleLicensePreviewUrl = upload.getImgUrl();
                            ImageLoader2.with(InviteShipActivity.this.context).load(upload.getImgUrl()).into(imgShip);
                            llShip.setVisibility(View.GONE);
                        } else if ("img2".equals(slot)){
                            InviteShipActivity.this.vehicleLicenseCopyUrl = upload.getImgFileUrl();
                            InviteShipActivity.this.vehicleLicenseCopyPreviewUrl = upload.getImgUrl();
                            ImageLoader2.with(InviteShipActivity.this.context).load(upload.getImgUrl()).into(imgShip2);
                            llShip2.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Upload errors are ignored; the slot's URL stays empty, so clickUpdate keeps asking
            // for the attachment.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }
}
