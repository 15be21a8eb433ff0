/*
 * Walks a captain through managing identities: adding one with three ID photos, switching the
 * bound identity, then verifying its real name and signing. The photo picker is answered by
 * delivering a result with a temporary JPEG path. The e-sign pages are played by handing their
 * callback URLs to the WebView client. After each step the test polls both the server's identities
 * (read under the SERVER.state lock) and the reloaded adapter rows. A second test recreates the
 * screen while the binding agreement dialog is open and checks that the dialog keeps its agreement
 * id.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.my.ui.SettingActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.DriverIdentity;
import com.tordaro.dri.module.shipcaptainmain.other.UserConfirmDialog;
import com.tordaro.dri.module.user.ui.MyEsignActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job E34: a captain adds an identity (responsible party) with its ID pictures, switches to another one and has it verified and signed. */
public class UserManageActTest extends AppTest {

    /**
     * Returns the first adapter row whose identity name equals name, or -1 while it is not listed.
     */
    private static int rowOf(UserManageAct list, String name) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (name.equals(list.adapter.getItem(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first server identity with this userId and name, or null. The scan holds the
     * state lock for its whole run.
     */
    private static Map<String, Object> identity(String userId, String name) {
        synchronized (SERVER.state) {
            for (Map<String, Object> identity : SERVER.state.identities) {
                if (userId.equals(identity.get("userId")) && name.equals(identity.get("name"))) {
                    return identity;
                }
            }
            return null;
        }
    }

    /** Picks a photo for one of the picture slots: the photo picker opens and returns a file. */
    private static void pickPhoto(AddUserIDcardActivity add, int slot) throws Exception {
        // The do-while skips started intents that have no component, so picker ends up as the
        // first explicitly addressed screen opened after the click.
        click(add, slot);
        Intent picker;
        do {
            picker = nextStarted(add);
        } while (picker.getComponent() == null);
        File photo = File.createTempFile("idcard", ".jpg");
        // Writes a real 64×40 RGB image as JPEG, so the file can be decoded like a camera photo.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> selected = new ArrayList<>();
        selected.add(photo.getAbsolutePath());
        // Delivers RESULT_OK for that exact picker intent, with a one-path list under
        // "SELECTED_PHOTOS". The form then uploads the file and fills the slot's URL.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", selected));
    }

    @After
    public void cardCheckBackOnItsOwnHost() {
        // Clears the static flag after every test, so a later test does not see the replacement
        // server's routing for the card check.
        MvpApp.portalOnBaseUrl = false;
    }

    @Test
    public void aCaptainAddsAnIdentityAndSwitchesToAnother() throws Exception {
        // the bank-card check's host is answered by the replacement server
        MvpApp.portalOnBaseUrl = true;
        start(MainActivity.class, logIn("13800000149", "captain123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null && "尤队长".equals(AppPrefs.getMerchant().getName()));
        // The picture slots and the call button run their flows only when these permissions are
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.CALL_PHONE");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll_user);
        UserManageAct identities = start(UserManageAct.class, nextScreen(settings, UserManageAct.class));
        waitFor("the identities", () -> rowOf(identities, "尤队长") >= 0 && rowOf(identities, "许会计") >= 0);
        View bound = identities.adapter.getView(rowOf(identities, "尤队长"), null, identities.listView);
        assertEquals("已签署", ((TextView) bound.findViewById(R.id.tv_status)).getText().toString());

        // 新增: the form with the three ID pictures
        click(identities, R.id.tv_right);
        AddUserIDcardActivity add = start(AddUserIDcardActivity.class, nextScreen(identities, AddUserIDcardActivity.class));
        type(add, R.id.et_name, "何出纳");
        type(add, R.id.et_idcard, "320102199202031467");
        type(add, R.id.et_bkcard, "6222020000009156");
        type(add, R.id.et_mobile, "13800000149");
        pickPhoto(add, R.id.ll_zm);
        // Each slot is waited on before the next pick, so only one upload is in flight at a time.
        waitFor("the front picture", () -> !add.frontUrl.isEmpty());
        pickPhoto(add, R.id.ll_fm);
        waitFor("the back picture", () -> !add.backUrl.isEmpty());
        pickPhoto(add, R.id.ll_sc);
        waitFor("the handheld picture", () -> !add.handheldUrl.isEmpty());
        click(add, R.id.btn_next);
        waitFor("the identity submitted", add::isFinishing);
        Map<String, Object> added = identity("1149", "何出纳");
        assertNotNull(added);
        // A newly submitted identity is stored with identityState "1", and the bank name is filled
        // in from the card number.
        assertEquals("1", added.get("identityState"));
        assertEquals("中国工商银行", added.get("bankName"));

        waitFor("the new identity in the list, reloaded on its own", () -> rowOf(identities, "何出纳") >= 0);
        View review = identities.adapter.getView(rowOf(identities, "何出纳"), null, identities.listView);
        assertEquals("待审核", ((TextView) review.findViewById(R.id.tv_status)).getText().toString());
        review.findViewById(R.id.ll_driver).performClick();
        UserIDcardActivity card = start(UserIDcardActivity.class, nextScreen(identities, UserIDcardActivity.class));
        assertEquals("320102199202031467", ((TextView) card.findViewById(R.id.tv_sfz)).getText().toString());
        assertEquals("6222020000009156", ((TextView) card.findViewById(R.id.tv_bkcard)).getText().toString());
        DriverIdentity shown = identities.adapter.getItem(rowOf(identities, "何出纳"));
        String front = shown.getIdentityPositiveAbsoluteUrl();
        // The stored front picture must resolve under the test server's files path. For example,
        // an URL ending in "/x.jpg" gives "x.jpg", and the whole URL must equal baseUrl() +
        // "files/x.jpg".
        assertEquals(SERVER.baseUrl() + "files/" + front.substring(front.lastIndexOf('/') + 1), front);
        synchronized (SERVER.state) {
            // The last path segment must also be a key of the server's uploaded files, so the URL
            // points at the uploaded photo.
            assertTrue(SERVER.state.files.containsKey(front.substring(front.lastIndexOf('/') + 1)));
        }

        // 绑定 on another identity switches to it, after the supplementary agreement is ticked
        View other = identities.adapter.getView(rowOf(identities, "许会计"), null, identities.listView);
        assertEquals("绑定", ((TextView) other.findViewById(R.id.tv_status)).getText().toString());
        // The status label is also the button; on an unbound row it opens the agreement dialog
        // tagged "UserConfirmDialog".
        other.findViewById(R.id.tv_status).performClick();
        waitFor("the confirm dialog", () -> identities.getSupportFragmentManager().findFragmentByTag("UserConfirmDialog") != null);
        DialogFragment confirm = (DialogFragment) identities.getSupportFragmentManager().findFragmentByTag("UserConfirmDialog");
        waitFor("the dialog's view", () -> confirm.getView() != null);
        ((CheckBox) confirm.getView().findViewById(R.id.cb_regist)).setChecked(true);
        confirm.getView().findViewById(R.id.btn_confirm).performClick();
        waitFor("the switch", () -> "2".equals(identity("1149", "许会计").get("identityState")));
        // Switching sets the chosen identity to "2" and the previously bound one to "3", and it
        // points the user's driverIdentityId at the new identity.
        assertEquals("3", identity("1149", "尤队长").get("identityState"));
        synchronized (SERVER.state) {
            assertEquals("8150", SERVER.state.userByPhone("13800000149").driverIdentityId);
        }
        waitFor("the list showing it bound", () -> {
            int row = rowOf(identities, "许会计");
            return row >= 0 && "2".equals(((DriverIdentity) identities.adapter.getItem(row)).getIdentityState());
        });

        // 未实名 on the bound identity: the e-sign page verifies that identity's real name, then it signs
        View unverified = identities.adapter.getView(rowOf(identities, "许会计"), null, identities.listView);
        assertEquals("未实名", ((TextView) unverified.findViewById(R.id.tv_status)).getText().toString());
        unverified.findViewById(R.id.tv_status).performClick();
        MyEsignActivity realName = start(MyEsignActivity.class, nextScreen(identities, MyEsignActivity.class));
        // The redirect to the real-name callback with status=true must be taken over by the
        // WebView client, which returns true, and the server then marks the identity verified.
        pageRedirects(realName, MyEsignActivity.REAL_NAME_BACK_URL + "?status=true");
        waitFor("the identity's real name verified", () -> "1".equals(identity("1149", "许会计").get("realNameState")));
        // The list is not relied on to reload on its own here, so it is refreshed before the row
        // is polled for realNameState "1".
        identities.refresh();
        waitFor("the list showing it to sign", () -> {
            int row = rowOf(identities, "许会计");
            return row >= 0 && "1".equals(((DriverIdentity) identities.adapter.getItem(row)).getRealNameState());
        });
        View unsigned = identities.adapter.getView(rowOf(identities, "许会计"), null, identities.listView);
        assertEquals("未签署", ((TextView) unsigned.findViewById(R.id.tv_status)).getText().toString());
        unsigned.findViewById(R.id.tv_status).performClick();
        MyEsignActivity sign = start(MyEsignActivity.class, nextScreen(identities, MyEsignActivity.class));
        // A tsignCode of 0 on the sign callback must leave signAgreementState "2" on both the
        // identity and the user.
        pageRedirects(sign, MyEsignActivity.SIGN_BACK_URL + "?tsignCode=0");
        waitFor("the identity signed", () -> "2".equals(identity("1149", "许会计").get("signAgreementState")));
        synchronized (SERVER.state) {
            assertEquals("2", SERVER.state.userByPhone("13800000149").signAgreementState);
        }
    }

    @Test
    public void theBindingAgreementStaysOpenWhenTheScreenTurns() {
        // Only the session from logging in is needed, and UserManageAct is built directly without
        // going through the main screen.
        logIn("13800000149", "captain123");
        ActivityController<UserManageAct> controller = Robolectric.buildActivity(UserManageAct.class).setup();
        UserManageAct identities = controller.get();
        waitFor("the identities", () -> identities.adapter.getCount() > 1);
        // the other case may already have bound 许会计, leaving 尤队长 the unbound one
        int unbound = 0;
        // Stops at the first row whose identityState is "3". The other test may already have
        // switched identities, so the unbound row is not at a fixed position.
        while (!"3".equals(identities.adapter.getItem(unbound).getIdentityState())) {
            unbound++;
        }
        identities.adapter.getView(unbound, null, identities.listView).findViewById(R.id.tv_status).performClick();
        waitFor("the confirm dialog", () -> identities.getSupportFragmentManager().findFragmentByTag("UserConfirmDialog") != null);

        // Recreating the activity rebuilds it as a configuration change does. The dialog is then
        // fetched from the new activity's fragment manager, and its agreement must still match the
        // clicked identity's id.
        controller.recreate();
        UserConfirmDialog confirm = (UserConfirmDialog) controller.get().getSupportFragmentManager().findFragmentByTag("UserConfirmDialog");
        waitFor("the dialog's view", () -> confirm.getView() != null);
        assertEquals(identities.adapter.getItem(unbound).getIdentityId(), confirm.agreement);
    }

    /** Plays the e-sign page's part: the page redirects to the app's callback address when done. */
    private static void pageRedirects(MyEsignActivity esign, String url) {
        // Hands the URL to the WebView's client as if the page had navigated there, and asserts
        // that the client took over the loading.
        WebView web = esign.webView;
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }
}
