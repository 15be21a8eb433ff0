/*
 * Collects a driver's name, ID number, bank card number, mobile number and three ID photos, then
 * submits them as one identity record. Tapping a photo slot records which slot it is in imageType,
 * asks for permissions and opens a photo picker; the picked path comes back through
 * onActivityResult into uploadImage, which compresses and uploads the file and stores the returned
 * URLs in that slot's fields. The next button runs submitForm, which checks every input in order
 * and builds the request parameters. checkBankAndSubmit then looks up the card's bank code, adds
 * the matching bankName, and hands the parameters to submitUserInfo for the signed post. A success
 * reply refreshes listeners and closes the screen.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import callback.ResponseCallback;

import com.google.gson.Gson;
import com.tordaro.dri.R;
import com.tordaro.dri.common.data.network.CommonResponse;
import com.tordaro.dri.common.data.network.Commonbase;
import com.tordaro.dri.common.ui.BaseActivity;
import com.tordaro.dri.common.ui.SignedPostRequests;
import com.tordaro.dri.common.utils.PermissionUtils;
import com.tordaro.dri.common.utils.IdCardUtils;
import com.tordaro.dri.module.bankcard.entity.BankVialidate;
import com.tordaro.dri.module.bankcard.ui.EditTextUtils;
import com.tordaro.dri.module.my.ui.ListOptionsFactory;
import com.tordaro.dri.module.user.entity.SFYZEntity;
import com.tordaro.dri.module.user.entity.Upload;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.iflashbuy.library.net.okhttp.builder.GetBuilder;
import com.nanchen.compresshelper.CompressHelper;

import com.tordaro.dri.module.order.other.RefreshEvent;

import permission.PermissionCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiEndpoints;

import okhttp3.Call;
import okhttp3.Response;

import image.ImageLoader2;

public class AddUserIDcardActivity extends BaseActivity {


    @BindView(R.id.rl_root)
    LinearLayout rlRoot;
    @BindView(R.id.et_bkcard)
    EditText et_bkcard;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.ll_fm)
    LinearLayout llFm;
    @BindView(R.id.ll_sc)
    LinearLayout llSc;
    @BindView(R.id.ll_yyzz)
    LinearLayout llYyzz;
    @BindView(R.id.iv_zm)
    ImageView ivZm;
    @BindView(R.id.iv_fm)
    ImageView ivFm;
    @BindView(R.id.iv_sc)
    ImageView ivSc;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_id)
    LinearLayout llId;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    /**
     * Lookup from bank code, as returned by the card check, to the name sent as bankName. It stays
     * null until initParams fills it, and checkBankAndSubmit reads it on every submit.
     */
    public HashMap<String, String> bankNameMap;

    // 图片类型
    public String imageType = "";
    // 证件正面照
    public String frontUrl = "";
    /**
     * Preview URL (getImgUrl) for the front photo. frontUrl holds getImgFileUrl, and only that one
     * is checked in submitForm and sent as identityPositiveUrl. backPath and handheldPath split
     * the same way.
     */
    public String frontPath = "";
    // 证件反面照
    public String backUrl = "";
    /**
     * Preview URL for the back photo; submitForm checks and sends backUrl, not this field.
     */
    public String backPath = "";
    // 证件手持照
    public String handheldUrl = "";
    /**
     * Preview URL for the handheld photo; submitForm checks and sends handheldUrl, not this field.
     */
    public String handheldPath = "";

    public SFYZEntity sfyzEntity = new SFYZEntity();

    /**
     * These four are overwritten with the trimmed text of their fields each time submitForm runs,
     * before any check.
     */
    public String idCardNumber = "";
    public String userName = "";
    public String bankCardNumber = "";
    public String mobileNumber = "";

    /**
     * Passes the map straight to submitUserInfo. This skips the field checks in submitForm and the
     * bank-code lookup, so the caller must supply every key, including bankName.
     */
    public static void callSubmitUserInfo(AddUserIDcardActivity activity, HashMap map) {
        activity.submitUserInfo(map);
    }

    /**
     * Runs the listener only after a grant in which every requested permission was given. A denial
     * shows the helper's denial message, and the listener is not called.
     */
    private void requestStoragePermission(final com.tordaro.dri.common.ui.FinishListener listener) {
        PermissionUtils.request(context, new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissionsRequest, boolean all) {
                showToast(PermissionUtils.getDeniedMessage(context));
            }

            @Override
            public void onGranted(@NonNull List<String> permissionsGranted, boolean all) {
                // A partial grant returns here without a toast, so the picker does not open and
                // the user sees nothing.
                if (!all) {
                    return;
                }
                listener.onFinish();
            }
        });
    }

    private void pickPhoto() {
        requestStoragePermission(new com.tordaro.dri.common.ui.FinishListener() {
            @Override
            public void onFinish() {
                // Request code 233 must match the check in onActivityResult, or the picked photo
                // is ignored.
                ListOptionsFactory.createOptions(1, true, false, false)
                        .start(AddUserIDcardActivity.this, 233);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_user_idcard;
    }

    @Override
    public CharSequence getToolbarTitle() {
        return "新增";
    }

    @Override
    public void initParams() {
        Gson gson = new Gson();
        // Gson parses this JSON literal into a raw HashMap whose values are strings. Keys are
        // uppercase bank codes. Any code missing here makes checkBankAndSubmit reject the card, so
        // supporting a new bank means adding its entry.
        bankNameMap = gson.fromJson("{\"CDB\": \"\u56fd\u5bb6\u5f00\u53d1\u94f6\u884c\",\"ICBC\": \"\u4e2d\u56fd\u5de5\u5546\u94f6\u884c\",\"ABC\": \"\u4e2d\u56fd\u519c\u4e1a\u94f6\u884c\",\"BOC\": \"\u4e2d\u56fd\u94f6\u884c\",\"CCB\": \"\u4e2d\u56fd\u5efa\u8bbe\u94f6\u884c\",\"PSBC\": \"\u4e2d\u56fd\u90ae\u653f\u50a8\u84c4\u94f6\u884c\",\"COMM\": \"\u4ea4\u901a\u94f6\u884c\",\"CMB\": \"\u62db\u5546\u94f6\u884c\",\"SPDB\": \"\u4e0a\u6d77\u6d66\u4e1c\u53d1\u5c55\u94f6\u884c\",\"CIB\": \"\u5174\u4e1a\u94f6\u884c\",\"HXBANK\": \"\u534e\u590f\u94f6\u884c\",\"GDB\": \"\u5e7f\u4e1c\u53d1\u5c55\u94f6\u884c\",\"CMBC\": \"\u4e2d\u56fd\u6c11\u751f\u94f6\u884c\",\"CITIC\": \"\u4e2d\u4fe1\u94f6\u884c\",\"CEB\": \"\u4e2d\u56fd\u5149\u5927\u94f6\u884c\",\"EGBANK\": \"\u6052\u4e30\u94f6\u884c\",\"CZBANK\": \"\u6d59\u5546\u94f6\u884c\",\"BOHAIB\": \"\u6e24\u6d77\u94f6\u884c\",\"SPABANK\": \"\u5e73\u5b89\u94f6\u884c\",\"SHRCB\": \"\u4e0a\u6d77\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"YXCCB\": \"\u7389\u6eaa\u5e02\u5546\u4e1a\u94f6\u884c\",\"YDRCB\": \"\u5c27\u90fd\u519c\u5546\u884c\",\"BJBANK\": \"\u5317\u4eac\u94f6\u884c\",\"SHBANK\": \"\u4e0a\u6d77\u94f6\u884c\",\"JSBANK\": \"\u6c5f\u82cf\u94f6\u884c\",\"HZCB\": \"\u676d\u5dde\u94f6\u884c\",\"NJCB\": \"\u5357\u4eac\u94f6\u884c\",\"NBBANK\": \"\u5b81\u6ce2\u94f6\u884c\",\"HSBANK\": \"\u5fbd\u5546\u94f6\u884c\",\"CSCB\": \"\u957f\u6c99\u94f6\u884c\",\"CDCB\": \"\u6210\u90fd\u94f6\u884c\",\"CQBANK\": \"\u91cd\u5e86\u94f6\u884c\",\"DLB\": \"\u5927\u8fde\u94f6\u884c\",\"NCB\": \"\u5357\u660c\u94f6\u884c\",\"FJHXBC\": \"\u798f\u5efa\u6d77\u5ce1\u94f6\u884c\",\"HKB\": \"\u6c49\u53e3\u94f6\u884c\",\"WZCB\": \"\u6e29\u5dde\u94f6\u884c\",\"QDCCB\": \"\u9752\u5c9b\u94f6\u884c\",\"TZCB\": \"\u53f0\u5dde\u94f6\u884c\",\"JXBANK\": \"\u5609\u5174\u94f6\u884c\",\"CSRCB\": \"\u5e38\u719f\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"NHB\": \"\u5357\u6d77\u519c\u6751\u4fe1\u7528\u8054\u793e\",\"CZRCB\": \"\u5e38\u5dde\u519c\u6751\u4fe1\u7528\u8054\u793e\",\"H3CB\": \"\u5185\u8499\u53e4\u94f6\u884c\",\"SXCB\": \"\u7ecd\u5174\u94f6\u884c\",\"SDEB\": \"\u987a\u5fb7\u519c\u5546\u94f6\u884c\",\"WJRCB\": \"\u5434\u6c5f\u519c\u5546\u94f6\u884c\",\"ZBCB\": \"\u9f50\u5546\u94f6\u884c\",\"GYCB\": \"\u8d35\u9633\u5e02\u5546\u4e1a\u94f6\u884c\",\"ZYCBANK\": \"\u9075\u4e49\u5e02\u5546\u4e1a\u94f6\u884c\",\"HZCCB\": \"\u6e56\u5dde\u5e02\u5546\u4e1a\u94f6\u884c\",\"DAQINGB\": \"\u9f99\u6c5f\u94f6\u884c\",\"JINCHB\": \"\u664b\u57ce\u94f6\u884cJCBANK\",\"ZJTLCB\": \"\u6d59\u6c5f\u6cf0\u9686\u5546\u4e1a\u94f6\u884c\",\"GDRCC\": \"\u5e7f\u4e1c\u7701\u519c\u6751\u4fe1\u7528\u793e\u8054\u5408\u793e\",\"DRCBCL\": \"\u4e1c\u839e\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"MTBANK\": \"\u6d59\u6c5f\u6c11\u6cf0\u5546\u4e1a\u94f6\u884c\",\"GCB\": \"\u5e7f\u5dde\u94f6\u884c\",\"LYCB\": \"\u8fbd\u9633\u5e02\u5546\u4e1a\u94f6\u884c\",\"JSRCU\": \"\u6c5f\u82cf\u7701\u519c\u6751\u4fe1\u7528\u8054\u5408\u793e\",\"LANGFB\": \"\u5eca\u574a\u94f6\u884c\",\"CZCB\": \"\u6d59\u6c5f\u7a20\u5dde\u5546\u4e1a\u94f6\u884c\",\"DYCB\": \"\u5fb7\u9633\u5546\u4e1a\u94f6\u884c\",\"JZBANK\": \"\u664b\u4e2d\u5e02\u5546\u4e1a\u94f6\u884c\",\"BOSZ\": \"\u82cf\u5dde\u94f6\u884c\",\"GLBANK\": \"\u6842\u6797\u94f6\u884c\",\"URMQCCB\": \"\u4e4c\u9c81\u6728\u9f50\u5e02\u5546\u4e1a\u94f6\u884c\",\"CDRCB\": \"\u6210\u90fd\u519c\u5546\u94f6\u884c\",\"ZRCBANK\": \"\u5f20\u5bb6\u6e2f\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BOD\": \"\u4e1c\u839e\u94f6\u884c\",\"LSBANK\": \"\u83b1\u5546\u94f6\u884c\",\"BJRCB\": \"\u5317\u4eac\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"TRCB\": \"\u5929\u6d25\u519c\u5546\u94f6\u884c\",\"SRBANK\": \"\u4e0a\u9976\u94f6\u884c\",\"FDB\": \"\u5bcc\u6ec7\u94f6\u884c\",\"CRCBANK\": \"\u91cd\u5e86\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"ASCB\": \"\u978d\u5c71\u94f6\u884c\",\"NXBANK\": \"\u5b81\u590f\u94f6\u884c\",\"BHB\": \"\u6cb3\u5317\u94f6\u884c\",\"HRXJB\": \"\u534e\u878d\u6e58\u6c5f\u94f6\u884c\",\"ZGCCB\": \"\u81ea\u8d21\u5e02\u5546\u4e1a\u94f6\u884c\",\"YNRCC\": \"\u4e91\u5357\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"JLBANK\": \"\u5409\u6797\u94f6\u884c\",\"DYCCB\": \"\u4e1c\u8425\u5e02\u5546\u4e1a\u94f6\u884c\",\"KLB\": \"\u6606\u4ed1\u94f6\u884c\",\"ORBANK\": \"\u9102\u5c14\u591a\u65af\u94f6\u884c\",\"XTB\": \"\u90a2\u53f0\u94f6\u884c\",\"JSB\": \"\u664b\u5546\u94f6\u884c\",\"TCCB\": \"\u5929\u6d25\u94f6\u884c\",\"BOYK\": \"\u8425\u53e3\u94f6\u884c\",\"JLRCU\": \"\u5409\u6797\u519c\u4fe1\",\"SDRCU\": \"\u5c71\u4e1c\u519c\u4fe1\",\"XABANK\": \"\u897f\u5b89\u94f6\u884c\",\"HBRCU\": \"\u6cb3\u5317\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"NXRCU\": \"\u5b81\u590f\u9ec4\u6cb3\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"GZRCU\": \"\u8d35\u5dde\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"FXCB\": \"\u961c\u65b0\u94f6\u884c\",\"HBHSBANK\": \"\u6e56\u5317\u94f6\u884c\u9ec4\u77f3\u5206\u884c\",\"ZJNX\": \"\u6d59\u6c5f\u7701\u519c\u6751\u4fe1\u7528\u793e\u8054\u5408\u793e\",\"XXBANK\": \"\u65b0\u4e61\u94f6\u884c\",\"HBYCBANK\": \"\u6e56\u5317\u94f6\u884c\u5b9c\u660c\u5206\u884c\",\"LSCCB\": \"\u4e50\u5c71\u5e02\u5546\u4e1a\u94f6\u884c\",\"TCRCB\": \"\u6c5f\u82cf\u592a\u4ed3\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BZMD\": \"\u9a7b\u9a6c\u5e97\u94f6\u884c\",\"GZB\": \"\u8d63\u5dde\u94f6\u884c\",\"WRCB\": \"\u65e0\u9521\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BGB\": \"\u5e7f\u897f\u5317\u90e8\u6e7e\u94f6\u884c\",\"GRCB\": \"\u5e7f\u5dde\u519c\u5546\u94f6\u884c\",\"JRCB\": \"\u6c5f\u82cf\u6c5f\u9634\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BOP\": \"\u5e73\u9876\u5c71\u94f6\u884c\",\"TACCB\": \"\u6cf0\u5b89\u5e02\u5546\u4e1a\u94f6\u884c\",\"CGNB\": \"\u5357\u5145\u5e02\u5546\u4e1a\u94f6\u884c\",\"CCQTGB\": \"\u91cd\u5e86\u4e09\u5ce1\u94f6\u884c\",\"XLBANK\": \"\u4e2d\u5c71\u5c0f\u6984\u6751\u9547\u94f6\u884c\",\"HDBANK\": \"\u90af\u90f8\u94f6\u884c\",\"KORLABANK\": \"\u5e93\u5c14\u52d2\u5e02\u5546\u4e1a\u94f6\u884c\",\"BOJZ\": \"\u9526\u5dde\u94f6\u884c\",\"QLBANK\": \"\u9f50\u9c81\u94f6\u884c\",\"BOQH\": \"\u9752\u6d77\u94f6\u884c\",\"YQCCB\": \"\u9633\u6cc9\u94f6\u884c\",\"SJBANK\": \"\u76db\u4eac\u94f6\u884c\",\"FSCB\": \"\u629a\u987a\u94f6\u884c\",\"ZZBANK\": \"\u90d1\u5dde\u94f6\u884c\",\"SRCB\": \"\u6df1\u5733\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"BANKWF\": \"\u6f4d\u574a\u94f6\u884c\",\"JJBANK\": \"\u4e5d\u6c5f\u94f6\u884c\",\"JXRCU\": \"\u6c5f\u897f\u7701\u519c\u6751\u4fe1\u7528\",\"HNRCU\": \"\u6cb3\u5357\u7701\u519c\u6751\u4fe1\u7528\",\"GSRCU\": \"\u7518\u8083\u7701\u519c\u6751\u4fe1\u7528\",\"SCRCU\": \"\u56db\u5ddd\u7701\u519c\u6751\u4fe1\u7528\",\"GXRCU\": \"\u5e7f\u897f\u7701\u519c\u6751\u4fe1\u7528\",\"SXRCCU\": \"\u9655\u897f\u4fe1\u5408\",\"WHRCB\": \"\u6b66\u6c49\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"YBCCB\": \"\u5b9c\u5bbe\u5e02\u5546\u4e1a\u94f6\u884c\",\"KSRB\": \"\u6606\u5c71\u519c\u6751\u5546\u4e1a\u94f6\u884c\",\"SZSBK\": \"\u77f3\u5634\u5c71\u94f6\u884c\",\"HSBK\": \"\u8861\u6c34\u94f6\u884c\",\"XYBANK\": \"\u4fe1\u9633\u94f6\u884c\",\"NBYZ\": \"\u911e\u5dde\u94f6\u884c\",\"ZJKCCB\": \"\u5f20\u5bb6\u53e3\u5e02\u5546\u4e1a\u94f6\u884c\",\"XCYH\": \"\u8bb8\u660c\u94f6\u884c\",\"JNBANK\": \"\u6d4e\u5b81\u94f6\u884c\",\"CBKF\": \"\u5f00\u5c01\u5e02\u5546\u4e1a\u94f6\u884c\",\"WHCCB\": \"\u5a01\u6d77\u5e02\u5546\u4e1a\u94f6\u884c\",\"HBC\": \"\u6e56\u5317\u94f6\u884c\",\"BOCD\": \"\u627f\u5fb7\u94f6\u884c\",\"BODD\": \"\u4e39\u4e1c\u94f6\u884c\",\"JHBANK\": \"\u91d1\u534e\u94f6\u884c\",\"BOCY\": \"\u671d\u9633\u94f6\u884c\",\"LSBC\": \"\u4e34\u5546\u94f6\u884c\",\"BSB\": \"\u5305\u5546\u94f6\u884c\",\"LZYH\": \"\u5170\u5dde\u94f6\u884c\",\"BOZK\": \"\u5468\u53e3\u94f6\u884c\",\"DZBANK\": \"\u5fb7\u5dde\u94f6\u884c\",\"SCCB\": \"\u4e09\u95e8\u5ce1\u94f6\u884c\",\"AYCB\": \"\u5b89\u9633\u94f6\u884c\",\"ARCU\": \"\u5b89\u5fbd\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"HURCB\": \"\u6e56\u5317\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"HNRCC\": \"\u6e56\u5357\u7701\u519c\u6751\u4fe1\u7528\u793e\",\"NYNB\": \"\u5e7f\u4e1c\u5357\u7ca4\u94f6\u884c\",\"LYBANK\": \"\u6d1b\u9633\u94f6\u884c\",\"NHQS\": \"\u519c\u4fe1\u94f6\u6e05\u7b97\u4e2d\u5fc3\",\"CBBQS\": \"\u57ce\u5e02\u5546\u4e1a\u94f6\u884c\u8d44\u91d1\u6e05\u7b97\u4e2d\u5fc3\"}", HashMap.class);
    }

    /**
     * 上传图片至服务器
     */
    public void uploadImage(String filePath) {
        // A path that does not exist returns with no toast and no upload, and the slot stays
        // empty.
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // 压缩图片
        File compressedFileUri = new CompressHelper.Builder(this)
                .setQuality(85)
                .setMaxWidth(3200)
                .setMaxHeight(3200)
                .build().compressToFile(file);
        // 上传图片
        final String type = imageType;
        // The upload posts the compressed file, not the original. Quality is 85, and width and
        // height are capped at 3200, so a 4000x3000 photo is scaled down while a 1200x900 one
        // keeps its size. type was copied from imageType before the request went out, so a reply
        // lands in the slot picked when the upload started even if the user taps another slot
        // meanwhile.
        OkHttpUtils.post()
                .addFile("image", compressedFileUri.getName(), compressedFileUri)
                .url(ApiEndpoints.SUBMIT_IMAGE)
                .build().execute(new ResponseCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                // Slot fields change only for a reply that is not flagged secret and carries data.
                // Otherwise the slot's Url stays empty and submitForm keeps blocking on the
                // missing-photo toast.
                if (!response.isSecret()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        // 证件正面照
                        if ("zm".equals(type)) {
                            // Trace for the front slot: tapping ll_zm or iv_zm sets "zm", the
                            // picker returns a path, and the upload reply reaches this branch. The
                            // placeholder container is hidden here, but ivZm stays visible and
                            // clickable, so the photo can be replaced later.
                            llZm.setVisibility(View.GONE);
                            frontUrl = upload.getImgFileUrl();
                            frontPath = upload.getImgUrl();
                            ImageLoader2.with(context).load(upload.getImgUrl()).into(ivZm);
                        }
                        // 证件反面照
                        if ("fm".equals(type)) {
                            // Back-photo branch: hides the placeholder, stores both URLs, and
                            // loads the preview into ivFm.
                            llFm.setVisibility(View.GONE);
                            backUrl = upload.getImgFileUrl();
                            backPath = upload.getImgUrl();
                            ImageLoader2.with(context).load(upload.getImgUrl()).into(ivFm);
                        }
                        // 证件手持照
                        if ("sc".equals(type)) {
                            // Handheld branch: same steps as the others, for ivSc.
                            llSc.setVisibility(View.GONE);
                            handheldUrl = upload.getImgFileUrl();
                            handheldPath = upload.getImgUrl();
                            ImageLoader2.with(context).load(upload.getImgUrl()).into(ivSc);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its own toast and returns, so only
     * one problem is reported per tap. With a filled form but no back photo, the user sees the
     * back-photo toast and nothing is sent. The bank card is only checked for emptiness here;
     * checkBankAndSubmit checks it against the remote lookup.
     */
    public void submitForm() {
        userName = EditTextUtils.getTrimmedText(etName);
        idCardNumber = EditTextUtils.getTrimmedText(etIdcard);
        bankCardNumber = EditTextUtils.getTrimmedText(et_bkcard);
        mobileNumber = EditTextUtils.getTrimmedText(et_mobile);
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idCardNumber)) {
            showToast("请输入身份证号码");
            return;
        }
        // This runs after the emptiness check, so an empty field gets the enter-number toast
        // rather than the invalid-number toast.
        if (!IdCardUtils.isValid(idCardNumber)) {
            showToast("身份证号码不正确");
            return;
        }
        if (TextUtils.isEmpty(bankCardNumber)) {
            showToast("请输入收款银行卡号");
            return;
        }
        if (TextUtils.isEmpty(mobileNumber)) {
            showToast("请输入手机号");
            return;
        }
        // The photo checks use the Url fields set by a successful upload, not the preview Path
        // fields.
        if (TextUtils.isEmpty(frontUrl)) {
            showToast("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backUrl)) {
            showToast("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(handheldUrl)) {
            showToast("请上传手持身份证照片");
            return;
        }
        // bankName is not set here. checkBankAndSubmit adds it to this same map before submitting.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", userName);
        params.put("identityCard", idCardNumber);
        params.put("bankCard", bankCardNumber);
        params.put("mobile", mobileNumber);
        params.put("identityPositiveUrl", frontUrl);
        params.put("identityBackUrl", backUrl);
        params.put("identityUrl", handheldUrl);
        // 验证银行卡号
        checkBankAndSubmit(bankCardNumber, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled pickers, other request codes and replies with no intent data, without
        // a toast.
        if (resultCode != RESULT_OK || requestCode != 233 || data == null) {
            return;
        }
        ArrayList<String> selected = data.getStringArrayListExtra("SELECTED_PHOTOS");
        if (selected == null || selected.size() == 0) {
            showToast("请选择图片");
            return;
        }
        // Only the first selected path is uploaded. It goes to the slot last stored in imageType.
        String photoPath = selected.get(0);
        uploadImage(photoPath);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views. Each of those
        // fields is null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
    }

    // 进去选择手持身份证照片
    @OnClick(R.id.ll_sc)
    public void onll_scClicked() {
        // Both the container (ll_*) and the image (iv_*) of each slot start the same pick. Once a
        // slot's container is hidden after an upload, its image handler is the way to pick again.
        imageType = "sc";
        pickPhoto();
    }

    // 进去选择身份证正面照片
    @OnClick(R.id.ll_zm)
    public void onll_zmClicked() {
        imageType = "zm";
        pickPhoto();
    }

    // 进去选择身份证反面照片
    @OnClick(R.id.ll_fm)
    public void onll_fmClicked() {
        imageType = "fm";
        pickPhoto();
    }

    // 进去选择手持身份证照片
    @OnClick(R.id.iv_sc)
    public void oniv_scClicked() {
        // Image-tap twin of onll_scClicked; it lets a handheld photo that was already uploaded be
        // replaced.
        imageType = "sc";
        pickPhoto();
    }

    // 进去选择身份证正面照片
    @OnClick(R.id.iv_zm)
    public void oniv_zmClicked() {
        // Image-tap twin of onll_zmClicked, for replacing the front photo.
        imageType = "zm";
        pickPhoto();
    }

    // 进去选择身份证反面照片
    @OnClick(R.id.iv_fm)
    public void oniv_fmClicked() {
        // Image-tap twin of onll_fmClicked, for replacing the back photo.
        imageType = "fm";
        pickPhoto();
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextClicked() {
        // Starts submitForm. Each tap runs the full check chain and, when every check passes,
        // sends a new request.
        submitForm();
    }

    /**
     * 判断银行卡和银行类型
     */
    public final void checkBankAndSubmit(String bankCard, final HashMap<String, String> params) {
        // Query for the external card lookup: the card number plus a flag asking for a card-bin
        // check. The reply is parsed into BankVialidate, whose getBank gives the code looked up in
        // bankNameMap.
        HashMap<String, String> parames = new HashMap<>();
        parames.put("cardNo", bankCard);
        parames.put("cardBinCheck", "true");
        ((GetBuilder) OkHttpUtils.get().url("https://ccdcapi.alipay.com/validateAndCacheCardInfo.json")).params(parames).build().
                execute(new ResponseCallback<BankVialidate>(0) {
                    @Override
                    public void onResponse(BankVialidate response, int id) {
                        if (response != null) {
                            String bankNo = bankNameMap.get(response.getBank());
                            // Only a bank code present in bankNameMap leads to submission. An
                            // unknown code, or a null response, shows the card-error toast, and
                            // submitUserInfo is not called.
                            if (bankNameMap.containsKey(response.getBank())) {
                                String bankName = bankNameMap.get(response.getBank());  // 开户银行
                                // This writes into the caller's map, so the map passed to
                                // submitUserInfo holds the seven form keys plus bankName.
                                params.put("bankName", bankName);
                                submitUserInfo(params);
                            } else {
                                showToast("该卡号异常！");
                            }
                        } else {
                            showToast("该卡号异常！");
                        }
                    }

                    @Override
                    public boolean onVersionInfoResponse(BankVialidate response) {
                        return true;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public BankVialidate parseNetworkResponse(Response response, int id) throws IOException {
                        // This returns null for any status other than 200, and also when Gson
                        // cannot parse the body; onResponse shows the card-error toast for a null
                        // response. The body is read as text once, then handed to Gson.
                        if (response.code() == 200) {
                            String string = response.body().string();
                            try {
                                Gson gson = new Gson();
                                return gson.fromJson(string, BankVialidate.class);
                            } catch (Exception ex) {
                                return null;
                            }
                        }
                        return null;
                    }

                    public boolean isCacheable(BankVialidate response) {
                        return true;
                    }
                });
    }

    public final void submitUserInfo(HashMap<String, String> param) {
        // Passes the parameter map to SignedPostRequests together with a post builder for the
        // identity endpoint, then runs the request it returns.
        SignedPostRequests.signAndBuild(param, OkHttpUtils.post().url(ApiEndpoints.INSERT_DRIVER_IDENTITY), param).execute(new ResponseCallback<CommonResponse<Commonbase>>(this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // The data is read only when the reply is not flagged secret. Otherwise no toast
                // is shown and the screen stays open.
                if (!response.isSecret()) {
                    Commonbase commonbase = response.getData();
                    // State "1" counts as success: it posts RefreshEvent(0), shows the server
                    // message and closes the screen. Any other state shows the message and keeps
                    // the form open.
                    if (commonbase != null && "1".equals(commonbase.state)) {
                        EventBus.getDefault().post(new RefreshEvent(0));
                        showToast(commonbase.getInfo());
                        finish();
                    } else if (commonbase != null) {
                        showToast(commonbase.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }
}
