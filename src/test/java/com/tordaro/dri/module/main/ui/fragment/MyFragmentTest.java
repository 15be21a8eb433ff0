/*
 * Tests the "我的" tab: changing the avatar through album and crop, the identity authentication in
 * its full, review and quick forms, and the share, service and help entries. openMe builds the
 * main screen, taps the last bottom tab and waits for the user info; user reads a record from
 * SERVER.state under its lock; picture writes a one-colour JPEG; upload feeds one into a slot of
 * the form. Activity results are handed back by hand through receiveResult, and each test checks
 * both the screens and the server's records.
 */
package com.tordaro.dri.module.main.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.html.ui.WebViewPageActivity;
import com.tordaro.dri.module.main.ui.ClipImageActivity;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.user.ui.FurtherInformationActivity;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.tordaro.dri.module.user.ui.SuccessAuthentcationActivity;
import com.tordaro.dri.module.user.ui.UserAuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.prefs.AppPrefs;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs D21 and D27, from the main screen's 我的 tab: the avatar, and the identity authentication. */
public class MyFragmentTest extends AppTest {

    /**
     * Set by openMe; the tests use main to read the intents it starts and to hand results back to
     * it, so a test that skips openMe leaves both null.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    /** Logs in, opens the main screen and its 我的 tab, and waits for the user's info. */
    private MyFragment openMe(String phone) {
        // setup runs the activity to the resumed state, which adds the tab fragments.
        mainScreen = Robolectric.buildActivity(MainActivity.class, logIn(phone, "driver123")).setup();
        main = mainScreen.get();
        MyFragment me = null;
        // The fragment is found before its tab is tapped; if the manager held several, the last
        // would be taken.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                me = (MyFragment) fragment;
            }
        }
        assertNotNull(me);
        // the last tab is 我的
        ViewGroup tabs = main.findViewById(R.id.entrance_bar);
        // The tab bar's last child is the one tapped.
        assertTrue(tabs.getChildAt(tabs.getChildCount() - 1).performClick());
        // The user's id comes from the server record for this phone.
        String userId = user(phone).userId;
        // me is reassigned in the loop, so a final copy is needed for the lambda below.
        MyFragment shown = me;
        // Waits until merchantInfo belongs to this very user, so info loaded for someone else does
        // not pass.
        waitFor("the user info", () -> shown.merchantInfo != null && userId.equals(shown.merchantInfo.getDriverId()));
        return me;
    }

    private static State.User user(String phone) {
        // Reads under SERVER.state's lock, like every other access to it in these tests.
        synchronized (SERVER.state) {
            return SERVER.state.userByPhone(phone);
        }
    }

    /** A picture on the device, as the gallery or the photo picker hands it over. */
    private static File picture(String name, int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 400 by 300 bitmap filled with one colour; each caller passes its own colour and file
        // name, so the uploaded files differ.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file lives in the app's cache dir; a second call with the same name overwrites it.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The user has let the app use the camera and the pictures. */
    private static void grantStorage() {
        // Camera plus both the newer image permission and the older storage ones are granted, so
        // the flow does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void changingTheAvatar() throws Exception {
        MyFragment me = openMe("13800000121");
        grantStorage();
        // Tapping the avatar opens a popup of choices, read back from the application as its
        // latest popup window.
        assertTrue(me.getView().findViewById(R.id.iv_photo).performClick());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        // btn_photo is the choice that picks from the album.
        assertTrue(popup.getContentView().findViewById(R.id.btn_photo).performClick());

        // one tap opens the album once
        Intent gallery = nextStarted(main);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Draining the main looper lets any second start happen before checking that no further
        // intent was queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Returns a blue picture's file Uri as the album's choice; the fragment answers by asking
        // for cropping.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("album.jpg", Color.BLUE))));
        Intent crop = nextStarted(main);
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
        ClipImageActivity clip = start(ClipImageActivity.class, crop);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the crop finishes ClipImageActivity with its result, checked on the next
        // line.
        click(clip, R.id.bt_ok);
        assertTrue(clip.isFinishing());
        // The crop's result goes back to main under the intent that started the crop.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());

        // The server record's headUrl becomes non-empty once the upload and save are done.
        waitFor("the new avatar", () -> !user("13800000121").headUrl.isEmpty());
        String headUrl = user("13800000121").headUrl;
        synchronized (SERVER.state) {
            // The part after the last slash is the key of the stored file; a headUrl ending in
            // "/a.jpg" gives "a.jpg".
            assertTrue(SERVER.state.files.containsKey(headUrl.substring(headUrl.lastIndexOf('/') + 1)));
        }
        // The app reads the user info again and keeps the new url in AppPrefs.
        waitFor("the user info read again", () -> headUrl.equals(AppPrefs.getMerchant().getImgUrl()));
    }

    /** Picks a picture for the slot the view opens, and waits for its upload. */
    private static void upload(UserAuthenticationActivity auth, int slot, int color, java.util.function.Supplier<String> field) throws Exception {
        // slot is a view id, used both for the click and in the file name, so every slot uploads
        // its own file.
        click(auth, slot);
        Intent picker = nextStarted(auth);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(picture("photo" + slot + ".jpg", color).getPath());
        shadowOf(auth).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // field reads the url the form keeps for this slot, which stays empty until the upload
        // returns.
        waitFor("the upload", () -> !field.get().isEmpty());
    }

    @Test
    public void submittingTheIdentityAuthenticationPutsItInReview() throws Exception {
        // Set in the test itself, before the login.
        MvpApp.portalOnBaseUrl = true;
        MyFragment me = openMe("13800000126");
        grantStorage();
        assertTrue(me.getView().findViewById(R.id.ll_auth).performClick());
        // A dialog asks the user to authenticate; its "马上认证" button leads to the form.
        waitFor("the question", () -> withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "马上认证") != null);
        clickOnLatestDialog("马上认证");
        UserAuthenticationActivity auth = start(UserAuthenticationActivity.class, nextStarted(main));

        type(auth, R.id.et_name, "马师傅");
        type(auth, R.id.et_idcard, "110101199003071233");
        type(auth, R.id.et_bkcard, "6217000000123456786");
        click(auth, R.id.but_submit);
        // With only the texts filled, the submit is refused until the ID card front picture
        // exists.
        assertEquals("请上传身份证正面", latestToast());
        // The five uploads run one after another, each waiting for its url before the next slot is
        // tapped.
        upload(auth, R.id.iv_zm, Color.RED, () -> auth.idCardFrontUrl);
        upload(auth, R.id.iv_fm, Color.GREEN, () -> auth.idCardBackUrl);
        upload(auth, R.id.iv_driving_original, Color.YELLOW, () -> auth.drivingLicenseOriginalUrl);
        upload(auth, R.id.iv_driving_copy, Color.CYAN, () -> auth.drivingLicenseCopyUrl);
        upload(auth, R.id.iv_user_qualification, Color.MAGENTA, () -> auth.qualificationUrl);
        // Drains the main looper so work posted by the uploads has run before the submit.
        shadowOf(Looper.getMainLooper()).idle();
        click(auth, R.id.but_submit);

        Intent next = nextStarted(auth);
        assertEquals(SuccessAuthentcationActivity.class.getName(), next.getComponent().getClassName());
        State.User user = user("13800000126");
        synchronized (SERVER.state) {
            // authState "3" is the server's state for a submission in review, shown as "待审核"
            // below.
            assertEquals("3", user.authState);
            assertEquals("马师傅", user.name);
            assertEquals("110101199003071233", user.idCardNo);
            assertEquals("中国建设银行", user.identity.get("bankName"));
            // The server record keeps the front picture under the key idCardFontUrl.
            assertEquals(auth.idCardFrontUrl, user.identity.get("idCardFontUrl"));
            assertTrue(SERVER.state.files.containsKey(auth.qualificationUrl.substring(auth.qualificationUrl.lastIndexOf('/') + 1)));
        }
        // back on 我的, the user pulls to refresh
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) me.getView().findViewById(R.id.refreshLayout)).autoRefresh());
        waitFor("the state in review", () -> "待审核".contentEquals(((TextView) me.getView().findViewById(R.id.tv_auth)).getText()));

        // the authentication entry now shows what was submitted
        assertTrue(me.getView().findViewById(R.id.ll_auth).performClick());
        Intent review = nextStarted(main);
        // The "audit" extra "1" opens the form showing what was submitted.
        assertEquals("1", review.getStringExtra("audit"));
        UserAuthenticationActivity submitted = start(UserAuthenticationActivity.class, review);
        // The form's fields fill from the server, so the wait holds until the name appears.
        waitFor("the submitted identity", () -> "马师傅".contentEquals(((TextView) submitted.findViewById(R.id.et_name)).getText()));
        assertEquals("110101199003071233", ((TextView) submitted.findViewById(R.id.et_idcard)).getText().toString());
        assertEquals(auth.idCardFrontUrl, submitted.idCardFrontUrl);
    }

    @Test
    public void anAuthenticatedDriverReviewsHisIdentityAndSuppliesTheMissingPicture() throws Exception {
        // This driver is already authenticated, with pictures on file.
        MyFragment me = openMe("13800000151");
        grantStorage();
        assertTrue(me.getView().findViewById(R.id.ll_auth).performClick());
        UserAuthenticationActivity auth = start(UserAuthenticationActivity.class, nextStarted(main));
        waitFor("the identity", () -> "胡师傅".contentEquals(((TextView) auth.findViewById(R.id.et_name)).getText()));
        assertEquals("440106198807075153", ((TextView) auth.findViewById(R.id.et_idcard)).getText().toString());
        // tv_right reads "资料上传", the entry to the further-information screen.
        assertEquals("资料上传", ((TextView) auth.findViewById(R.id.tv_right)).getText().toString());

        // 资料上传: the pictures on file count as given; the one missing is asked for
        click(auth, R.id.tv_right);
        FurtherInformationActivity further = start(FurtherInformationActivity.class, nextStarted(auth));
        // The front picture already on file is carried into the new screen as given.
        assertEquals("files/id1151a.jpg", further.identityPositiveUrl);
        click(further, R.id.but_submit);
        // The qualification picture is the one missing, so the submit is refused with this toast.
        assertEquals("请上传从业资格证", latestToast());
        click(further, R.id.iv_user_qualification);
        Intent picker = nextStarted(further);
        ArrayList<String> photos = new ArrayList<>();
        photos.add(picture("qualification.jpg", Color.MAGENTA).getPath());
        shadowOf(further).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", photos));
        // Waits until the picker's picture has been uploaded and its url kept.
        waitFor("the upload", () -> !further.userQualificationUrl.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        click(further, R.id.but_submit);
        // The screen finishes once the submit succeeds.
        waitFor("the screen to close", further::isFinishing);
        synchronized (SERVER.state) {
            assertEquals(further.userQualificationUrl, user("13800000151").identity.get("userQualificationUrl"));
            // The picture already on file is kept unchanged beside the new one.
            assertEquals("files/id1151a.jpg", user("13800000151").identity.get("idCardFontUrl"));
        }
    }

    @Test
    public void theQuickAuthenticationNeedsTheVehiclesRegistrationCode() {
        MvpApp.portalOnBaseUrl = true;
        // Only the login's effect on the session is needed; its intent is unused, as the test
        // starts SuccessActivity itself.
        logIn("13800000127", "driver123");
        grantStorage();
        // A success screen of type "1", whose tv_right leads to the quick authentication.
        SuccessActivity registered = start(SuccessActivity.class, new Intent().putExtra("type", "1"));
        String userId = user("13800000127").userId;
        // Waits until AppPrefs holds this user's merchant info before going on.
        waitFor("the user info", () -> AppPrefs.getMerchant() != null && userId.equals(AppPrefs.getMerchant().getDriverId()));
        click(registered, R.id.tv_right);
        Intent quick = nextStarted(registered);
        // The "celerity" extra "1" opens the quick form.
        assertEquals("1", quick.getStringExtra("celerity"));
        UserAuthenticationActivity auth = start(UserAuthenticationActivity.class, quick);
        // Each field the quick submit sends must be visible on the form.
        for (int field : new int[]{R.id.et_name, R.id.et_idcard, R.id.et_bkcard, R.id.et_car_no, R.id.et_registration_code}) {
            assertTrue("the quick form shows the field it submits", auth.findViewById(field).isShown());
        }
        type(auth, R.id.et_name, "牛师傅");
        type(auth, R.id.et_idcard, "110101199003071233");
        type(auth, R.id.et_bkcard, "6222021000123456781");
        type(auth, R.id.et_car_no, "苏B11270");
        type(auth, R.id.et_registration_code, "ZC0000");
        click(auth, R.id.but_submit);
        // A registration code that does not match the car number is refused, and authState stays
        // "0".
        waitFor("the refusal", () -> "车牌号与注册码不匹配".equals(latestToast()));
        assertEquals("0", user("13800000127").authState);

        // Drains the main looper so the refusal's UI work has run before the second try.
        shadowOf(Looper.getMainLooper()).idle();
        type(auth, R.id.et_registration_code, "ZC1127");
        click(auth, R.id.but_submit);
        Intent next = nextStarted(auth);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        // The matching code leads to a success screen of type "11".
        assertEquals("11", next.getStringExtra("type"));
        synchronized (SERVER.state) {
            assertEquals("1", user("13800000127").authState);
            assertEquals("苏B11270", user("13800000127").carNo);
            // The vehicle with the matching registration code now carries this driver's phone.
            assertEquals("13800000127", SERVER.state.find(SERVER.state.vehicles, "registrationCode", "ZC1127").get("phone"));
        }
    }

    @Test
    public void theShareSheetAndTheServiceDialogOpen() {
        MyFragment me = openMe("13800000121");
        assertTrue(me.getView().findViewById(R.id.rl_recommend).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The share sheet lives in the fragment's child manager under the tag "shareDialog".
        androidx.fragment.app.DialogFragment share = (androidx.fragment.app.DialogFragment) me.getChildFragmentManager().findFragmentByTag("shareDialog");
        assertNotNull(share);
        assertTrue(share.getView().findViewById(R.id.ll_wx).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // After the ll_wx choice the sheet must be closing or closed; any of the three signs is
        // accepted.
        assertTrue(share.isRemoving() || share.getDialog() == null || !share.getDialog().isShowing());

        assertTrue(me.getView().findViewById(R.id.rl_link).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The service dialog is in the activity's own manager, under the tag "kefuDialog", unlike
        // the share sheet.
        androidx.fragment.app.DialogFragment service = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("kefuDialog");
        assertNotNull(service);
        assertTrue(service.getDialog().isShowing());
        // Dismissed and drained so the dialog is gone before the next tap.
        service.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(me.getView().findViewById(R.id.rl_help2).performClick());
        Intent web = nextStarted(main);
        // The help entry starts WebViewPageActivity with this url as its EXTRA_WEB_URL.
        assertEquals("https://truck.example//index.html#/insurance/driverQuestionBank", web.getStringExtra(WebViewPageActivity.EXTRA_WEB_URL));
        WebViewPageActivity page = start(WebViewPageActivity.class, web);
        // The page shows "司机培训题库" as its toolbar title.
        assertEquals("司机培训题库", page.getToolbarTitle().toString());
    }
}
