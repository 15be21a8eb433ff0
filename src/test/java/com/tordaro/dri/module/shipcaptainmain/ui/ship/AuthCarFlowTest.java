/*
 * Walks the vehicle screens reached from 我的. vehicles logs in and opens ShipManageAct, addCar
 * moves on to AuthCarActivity, and fillIn sets plate, type and length through their dialog
 * fragments. It then uploads pictures through pick and pickPhoto, which answer the photo picker
 * with a generated JPEG. Records read from SERVER.state are compared with the URLs the screens
 * hold. pageRedirects hands callback URLs to the e-sign WebView's client, so the real-name and
 * signing outcomes decide which screen comes next.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.CarListBean;
import com.tordaro.dri.module.user.ui.AuthCarActivity;
import com.tordaro.dri.module.user.ui.FurtherInformationActivity;
import com.tordaro.dri.module.user.ui.MyEsignActivity;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.tordaro.dri.module.user.ui.UserAuthExampleActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs D29 and D28, from 车辆管理 → 添加 (role 2): submit a vehicle with its pictures, then (when
 * the user hasn't yet) verify the real name and sign the contract in the e-sign page; role 1's own car.
 */
public class AuthCarFlowTest extends AppTest {

    /** Logs in, lets the main screen load the user's info, and opens 车辆管理 from 我的. */
    private ShipManageAct vehicles(String phone, String name) {
        MainActivity main = start(MainActivity.class, logIn(phone, "driver123"));
        // Checking the merchant's name as well as non-null ensures the info loaded belongs to the
        // user who just logged in.
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null && name.equals(AppPrefs.getMerchant().getName()));
        click(main, R.id.rl_ship_manage);
        // nextStarted(main) yields the Intent that tapping rl_ship_manage started, and start
        // launches it as ShipManageAct.
        return start(ShipManageAct.class, nextStarted(main));
    }

    /** 车辆管理 → 添加. */
    private AuthCarActivity addCar(String phone, String name) {
        ShipManageAct vehicles = vehicles(phone, name);
        click(vehicles, R.id.ll_free_add);
        return start(AuthCarActivity.class, nextStarted(vehicles));
    }

    /** Taps a picture slot and picks a photo in the picker; waits for its upload. */
    private static void pickPhoto(AuthCarActivity auth, int slot, String current) throws IOException {
        pick(auth, slot);
        // An upload counts as done when the slot's URL is non-null, non-empty and different from
        // current. Every caller in this file passes "", the value before any upload.
        waitFor("the upload", () -> slotValue(auth, slot) != null && !slotValue(auth, slot).isEmpty() && !current.equals(slotValue(auth, slot)));
    }

    /** Taps a picture slot of the screen and picks a new photo in the picker. */
    private static void pick(Activity screen, int slot) throws IOException {
        // Idling first lets pending main-looper work settle before the slot is tapped.
        idle();
        click(screen, slot);
        // The picker Intent is captured so that the result below can be paired with it through
        // receiveResult.
        Intent picker = nextStarted(screen);
        // A 40×30 ARGB bitmap, compressed as JPEG at quality 90 into a temp file, gives the screen
        // a real image at a real path to upload.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The result carries the one path under SELECTED_PHOTOS, returned as if the user had
        // picked it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
    }

    private static String slotValue(AuthCarActivity auth, int slot) {
        // Maps a slot id to the field that holds its uploaded URL: iv_zm is the front, iv_fm the
        // back, and any other id the transport licence.
        return slot == R.id.iv_zm ? auth.carLicenseFrontUrl : slot == R.id.iv_fm ? auth.carLicenseBackUrl : auth.transportLicenseUrl;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, such as dialog commits and posted upload
        // results, so that later checks see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form: plate, type 高栏 and length 6.2 from their dialogs, the licence pictures. */
    private static void fillIn(AuthCarActivity auth, String carNo, boolean withTransportLicence) throws IOException {
        type(auth, R.id.et_car_no, carNo);
        click(auth, R.id.ll_cllx);
        idle();
        // After the idle the dialog's fragment transaction has run, so it can be found by its tag
        // and its view exists.
        DialogFragment types = (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("chooseCarTypeDialog");
        // performClick returns true only when a click listener ran, so the assert proves tv_gl is
        // wired. The record later shows 高栏 with carType "2".
        assertTrue(types.getView().findViewById(R.id.tv_gl).performClick());
        idle();
        click(auth, R.id.ll_cc);
        idle();
        DialogFragment lengths = (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag("chooseCarLengthDialog");
        // tv_cc5 gives the length stored as 6.2米.
        assertTrue(lengths.getView().findViewById(R.id.tv_cc5).performClick());
        idle();
        pickPhoto(auth, R.id.iv_zm, "");
        pickPhoto(auth, R.id.iv_fm, "");
        if (withTransportLicence) {
            pickPhoto(auth, R.id.iv_transport, "");
        }
        idle();
    }

    private static Map<String, Object> car(String carNo) {
        synchronized (SERVER.state) {
            // find returns null when no vehicle has that plate, which lets a test assert that
            // nothing was stored.
            return SERVER.state.find(SERVER.state.vehicles, "carNo", carNo);
        }
    }

    /** Plays the e-sign page's part: the page redirects to the app's callback address when done. */
    private static void pageRedirects(MyEsignActivity esign, String url) {
        WebView web = esign.webView;
        // shouldOverrideUrlLoading returning true shows the app's client took the URL over instead
        // of letting the page load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    @Test
    public void submittingAVehicleWithItsPictures() throws IOException {
        AuthCarActivity auth = addCar("13800000134", "吴师傅");
        click(auth, R.id.tv_right);
        UserAuthExampleActivity example = start(UserAuthExampleActivity.class, nextStarted(auth));
        // For this flow the example screen shows the car section, ll_car, and hides the person
        // section, ll_man.
        assertEquals(View.VISIBLE, example.findViewById(R.id.ll_car).getVisibility());
        assertEquals(View.GONE, example.findViewById(R.id.ll_man).getVisibility());

        fillIn(auth, "苏A13401", false);
        click(auth, R.id.btn_next);
        // Without the transport licence picture, submitting shows this toast and creates no
        // vehicle record.
        assertEquals("请先上传道路运输证", latestToast());
        assertNull(car("苏A13401"));

        pickPhoto(auth, R.id.iv_transport, "");
        idle();
        click(auth, R.id.btn_next);
        Intent next = nextStarted(auth);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        // SuccessActivity is started with type "10", and the record holds authState "1" and this
        // screen's uploaded URLs.
        assertEquals("10", next.getStringExtra("type"));
        Map<String, Object> car = car("苏A13401");
        synchronized (SERVER.state) {
            assertEquals("13800000134", car.get("phone"));
            assertEquals("2", car.get("carType"));
            assertEquals("高栏", car.get("carTypeStr"));
            assertEquals("6.2米", car.get("carLength"));
            assertEquals("1", car.get("authState"));
            assertEquals(auth.carLicenseFrontUrl, car.get("vehicleLicenseOriginalRelativeUrl"));
            assertEquals(auth.transportLicenseUrl, car.get("transportLicenseNoRelativeUrl"));
        }
    }

    @Test
    public void verifyingTheRealNameThenSigningTheContract() throws IOException {
        AuthCarActivity auth = addCar("13800000135", "郑师傅");
        fillIn(auth, "苏A13501", true);
        click(auth, R.id.btn_next);
        // This user has not verified the real name, so after the toast a dialog offers it, and 确定
        // opens MyEsignActivity as auth finishes.
        waitFor("the offer to verify the real name", () -> "提交成功，请等待审核".equals(latestToast()));
        clickOnLatestDialog("确定");
        MyEsignActivity realName = start(MyEsignActivity.class, nextStarted(auth));
        assertTrue(auth.isFinishing());

        // status=true on the real-name callback starts the signing page and sets realNameState to
        // "1" on the server.
        pageRedirects(realName, MyEsignActivity.REAL_NAME_BACK_URL + "?status=true");
        MyEsignActivity sign = start(MyEsignActivity.class, nextStarted(realName));
        waitFor("the real name verified", () -> {
            synchronized (SERVER.state) {
                return "1".equals(SERVER.state.userByPhone("13800000135").realNameState);
            }
        });

        // tsignCode=0 on the signing callback counts as signed. The server and AppPrefs both show
        // signAgreementState "2", and MainActivity is started as the page finishes.
        pageRedirects(sign, MyEsignActivity.SIGN_BACK_URL + "?tsignCode=0");
        waitFor("the signed state read back", () -> "2".equals(AppPrefs.getMerchant().getSignAgreementState()));
        synchronized (SERVER.state) {
            assertEquals("2", SERVER.state.userByPhone("13800000135").signAgreementState);
        }
        assertEquals("1", AppPrefs.getMerchant().getRealNameState());
        assertEquals(MainActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
        assertTrue(sign.isFinishing());
    }

    @Test
    public void signingAfterSubmittingAVehicle() throws IOException {
        AuthCarActivity auth = addCar("13800000136", "冯师傅");
        fillIn(auth, "苏A13601", true);
        click(auth, R.id.btn_next);
        waitFor("the signing prompt", () -> "提交成功，请等待审核".equals(latestToast()));
        clickOnLatestDialog("确定");
        // For this user the first e-sign page opened is the signing one, with no real-name step
        // before it.
        MyEsignActivity sign = start(MyEsignActivity.class, nextStarted(auth));

        // The signing callback carrying signResult=true is taken as success too, and the page
        // finishes.
        pageRedirects(sign, MyEsignActivity.SIGN_BACK_URL + "?signResult=true");
        waitFor("the signed state read back", () -> "2".equals(AppPrefs.getMerchant().getSignAgreementState()));
        synchronized (SERVER.state) {
            assertEquals("2", SERVER.state.userByPhone("13800000136").signAgreementState);
        }
        assertTrue(sign.isFinishing());
    }

    @Test
    public void resubmittingARefusedVehicleWithNewPictures() throws IOException {
        ShipManageAct vehicles = vehicles("13800000137", "陈师傅");
        ListView list = ((BaseDeleteListActivity<?>) vehicles).listView;
        // This user has exactly one car, the refused 苏A13701 with carLinkId 3701. Its tv_go opens
        // AuthCarActivity filled from the record.
        waitFor("the car", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_go).performClick());
        AuthCarActivity auth = start(AuthCarActivity.class, nextStarted(vehicles));
        assertEquals("已拒绝", ((TextView) auth.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("苏A13701", ((TextView) auth.findViewById(R.id.et_car_no)).getText().toString());

        click(auth, R.id.btn_next);
        // The refused car's form has no licence pictures yet, so submitting first asks for the
        // front of the driving licence.
        assertEquals("请先上传行驶证正副本正面", latestToast());
        pickPhoto(auth, R.id.iv_zm, "");
        pickPhoto(auth, R.id.iv_fm, "");
        idle();
        click(auth, R.id.btn_next);
        waitFor("the offer to verify the real name", () -> "提交成功，请等待审核".equals(latestToast()));
        synchronized (SERVER.state) {
            Map<String, Object> car = SERVER.state.find(SERVER.state.vehicles, "carLinkId", "3701");
            // Resubmitting sets authState back to "1" and keeps the stored length 6.8米, since the
            // form did not change it.
            assertEquals("1", car.get("authState"));
            assertEquals("6.8米", car.get("carLength"));
            assertEquals(auth.carLicenseBackUrl, car.get("vehicleLicenseCopyRelativeUrl"));
        }

        // the real-name page comes back without success: nothing is confirmed, no signing follows
        clickOnLatestDialog("确定");
        MyEsignActivity realName = start(MyEsignActivity.class, nextStarted(auth));
        // status=false starts no further screen, and realNameState stays "0" on the server.
        pageRedirects(realName, MyEsignActivity.REAL_NAME_BACK_URL + "?status=false");
        idle();
        assertNull(shadowOf(realName).getNextStartedActivity());
        synchronized (SERVER.state) {
            assertEquals("0", SERVER.state.userByPhone("13800000137").realNameState);
        }
    }

    @Test
    public void aDriverOfRole1SeesHisCarAndSuppliesItsLicences() throws IOException {
        MainActivity main = start(MainActivity.class, logIn("13800000152", "driver123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null && "林师傅".equals(AppPrefs.getMerchant().getName()));
        click(main, R.id.rl_ship_manage);
        // For this role-1 driver, rl_ship_manage opens AuthCarActivity for his own car directly,
        // not ShipManageAct.
        AuthCarActivity auth = start(AuthCarActivity.class, nextStarted(main));
        waitFor("his car", () -> "粤A15201".contentEquals(((TextView) auth.findViewById(R.id.et_car_no)).getText()));
        assertEquals("槽罐", ((TextView) auth.findViewById(R.id.tv_cllx)).getText().toString());
        assertEquals("9.6米", ((TextView) auth.findViewById(R.id.tv_cc)).getText().toString());
        // A car that is already filled in offers 资料上传 on the right, which opens
        // FurtherInformationActivity.
        assertEquals("资料上传", ((TextView) auth.findViewById(R.id.tv_right)).getText().toString());

        click(auth, R.id.tv_right);
        FurtherInformationActivity further = start(FurtherInformationActivity.class, nextStarted(auth));
        pick(further, R.id.iv_driving_original);
        waitFor("the upload", () -> !further.vehicleLicenseOriginalUrl.isEmpty());
        pick(further, R.id.iv_driving_copy);
        waitFor("the upload", () -> !further.vehicleLicenseCopyUrl.isEmpty());
        pick(further, R.id.iv_user_qualification);
        waitFor("the upload", () -> !further.transportLicenseNoUrl.isEmpty());
        idle();
        // With the three pictures uploaded, submitting stores their URLs on car 1152 and closes
        // the screen.
        click(further, R.id.but_submit);
        waitFor("the screen to close", further::isFinishing);
        synchronized (SERVER.state) {
            Map<String, Object> car = SERVER.state.find(SERVER.state.vehicles, "carLinkId", "1152");
            assertEquals(further.vehicleLicenseCopyUrl, car.get("vehicleLicenseCopyRelativeUrl"));
            assertEquals(further.transportLicenseNoUrl, car.get("transportLicenseNoRelativeUrl"));
        }
    }

    @Test
    public void supplementingTheLicencesOfACertifiedVehicle() throws IOException {
        ShipManageAct vehicles = vehicles("13800000134", "吴师傅");
        ListView list = ((BaseDeleteListActivity<?>) vehicles).listView;
        waitFor("the cars", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int position = 0;
        // The loop walks the adapter until it finds 苏A13400, the certified car among this user's
        // vehicles.
        while (!"苏A13400".equals(((CarListBean.CarLinkListBean) list.getAdapter().getItem(position)).getCarNo())) {
            position++;
        }
        assertTrue(list.getAdapter().getView(position, null, list).findViewById(R.id.tv_go).performClick());
        AuthCarActivity auth = start(AuthCarActivity.class, nextStarted(vehicles));
        assertEquals("资料上传", ((TextView) auth.findViewById(R.id.tv_right)).getText().toString());
        click(auth, R.id.tv_right);
        FurtherInformationActivity further = start(FurtherInformationActivity.class, nextStarted(auth));

        pick(further, R.id.iv_driving_original);
        waitFor("the upload", () -> further.vehicleLicenseOriginalUrl != null && !further.vehicleLicenseOriginalUrl.isEmpty());
        pick(further, R.id.iv_driving_copy);
        waitFor("the upload", () -> further.vehicleLicenseCopyUrl != null && !further.vehicleLicenseCopyUrl.isEmpty());
        idle();
        click(further, R.id.but_submit);
        // With only the two driving-licence pictures uploaded, submitting is refused until the
        // transport licence is uploaded.
        assertEquals("请上传道路运输证", latestToast());
        pick(further, R.id.iv_user_qualification);
        waitFor("the upload", () -> !further.transportLicenseNoUrl.isEmpty());
        idle();
        click(further, R.id.but_submit);
        waitFor("the screen to close", further::isFinishing);
        synchronized (SERVER.state) {
            Map<String, Object> car = SERVER.state.find(SERVER.state.vehicles, "carLinkId", "3401");
            assertEquals(further.vehicleLicenseOriginalUrl, car.get("vehicleLicenseOriginalRelativeUrl"));
            assertEquals(further.transportLicenseNoUrl, car.get("transportLicenseNoRelativeUrl"));
            // The server stores the relative URL and also a full transportLicenseNoUrl that starts
            // with SERVER.baseUrl() + "files/".
            assertTrue(String.valueOf(car.get("transportLicenseNoUrl")).startsWith(SERVER.baseUrl() + "files/"));
        }
    }
}
