/*
 * Drives the settings screen under Robolectric against the test server held in SERVER, covering a
 * password change, switching accounts and logging out, downloading and installing a newer version,
 * and deactivating an account. Each test logs in, builds a fresh SettingActivity through
 * settings(), then follows the intents each screen starts, starting the next activity from them so
 * the flow moves screen by screen. Server-side results are read from SERVER.state only inside a
 * synchronized block on it. sessionValid() combines that state with the session id the app saved
 * in AppPrefs.
 */
package com.tordaro.dri.module.my.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.tordaro.dri.module.user.ui.UpdatePwdActivity;
import com.tordaro.dri.service.UpdateService;
import com.iflashbuy.library.widget.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.prefs.AppPrefs;
import server.AccountApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A4-A6, from the settings screen: change the password, log out, switch accounts and check the version, deactivate. */
public class SettingActivityTest extends AppTest {

    /**
     * Runs the activity through Robolectric's setup lifecycle (create, start, resume, visible), so
     * its views and click handlers exist before a test taps them; each call yields a new instance.
     */
    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * True only while the server still knows the session id the app stored locally. It shows both
     * that the app kept a valid session after a change and that logging out dropped the session on
     * the server.
     */
    private static boolean sessionValid() {
        synchronized (SERVER.state) {
            return SERVER.state.sessions.containsKey(AppPrefs.getSessionId());
        }
    }

    @Test
    public void changingThePasswordKeepsTheUserLoggedIn() {
        logIn("13800000002", "driver123");
        SettingActivity settings = settings();
        click(settings, R.id.ll_pwd);
        UpdatePwdActivity update = start(UpdatePwdActivity.class, nextStarted(settings));
        type(update, R.id.et_old_pwd, "driver123");
        type(update, R.id.et_new_pwd, "Driver2024!");
        type(update, R.id.et_confirm_pwd, "Driver2024!");
        click(update, R.id.btn_update);

        // The update screen finishing marks the end of the request, so the session and the saved
        // password are checked only after that.
        waitFor("the new session", update::isFinishing);
        assertTrue(sessionValid());
        assertEquals("Driver2024!", AppPrefs.getPassword());
        // Logging in again with the old password must fail with the wrong-password toast, showing
        // that the change took effect on the server and not only in the stored preferences.
        tryLogIn("13800000002", "driver123");
        waitFor("the old password refused", () -> "密码错误".equals(latestToast()));
    }

    @Test
    public void switchingAccountsThenLoggingOut() {
        logIn("13800000001", "driver123");
        // Two logins leave two stored accounts with the second active, so the account list below
        // is expected to hold exactly 2 rows.
        logIn("13800000003", "agent123");
        assertEquals("13800000003", AppPrefs.getUserName());

        SettingActivity settings = settings();
        click(settings, R.id.ll_account_switches);
        AccountManagementActivity accounts = start(AccountManagementActivity.class, nextStarted(settings));
        ListView list = accounts.findViewById(R.id.listView);
        waitFor("the stored accounts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows are built through the adapter directly rather than taken from the laid-out
        // ListView, so every row can be inspected. Only the row whose phone matches the first
        // account gets its driver area clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("13800000001".contentEquals(((TextView) row.findViewById(R.id.tv_phone)).getText())) {
                row.findViewById(R.id.ll_driver).performClick();
            }
        }
        // The switch counts as done when the stored user name has changed and the server also
        // knows the new session. Role "1" is the value expected for the first account afterwards.
        waitFor("the switch", () -> "13800000001".equals(AppPrefs.getUserName()) && sessionValid());
        assertEquals("1", AppPrefs.getRole());

        // Back on the settings screen then returns to the main screen, clearing the screens above it
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent main = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that one flag, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(settings.isFinishing());

        // A new settings instance is needed because the previous one finished on back.
        settings = settings();
        click(settings, R.id.ll_loginout);
        clickOnLatestDialog("确定");
        Intent next = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging out must both open the login screen and end the session on the server.
        assertFalse(sessionValid());
    }

    @Test
    public void checkingTheVersionDownloadsAndInstallsTheNewOne() throws Exception {
        logIn("13800000001", "driver123");
        // Raising the server's latest version to 2 makes the version check offer an update. The
        // finally block sets it back to 1, even when an assertion fails, so later tests see no
        // update.
        AccountApi.latestVersion = 2;
        try {
            // the device's storage, with all-files access granted in the system settings
            ShadowEnvironment.addExternalDir("sdcard");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
            SettingActivity settings = settings();
            click(settings, R.id.ll_version);
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
            clickOnLatestDialog("立即更新");
            // A one-element array lets the lambda keep the started-service intent, since a lambda
            // cannot assign a local variable. getNextStartedService removes the intent it returns,
            // so the first non-null result must be kept.
            Intent[] started = new Intent[1];
            waitFor("the download started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
            Intent download = started[0];
            assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
            // The service is built from the captured intent and given one start command (flags 0,
            // start id 1), which performs the download inside the test.
            Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);

            // After the download, the next started activity intent is the install step: a view
            // action with the Android package MIME type.
            Intent install = nextStarted(settings);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            byte[] served;
            synchronized (SERVER.state) {
                served = SERVER.state.files.get("app.apk");
            }
            // The file name carries the version 2 set above. Both the file on disk and the content
            // behind the install intent's URI must match the served bytes exactly.
            File apk = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hddmer_2.apk");
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
            try (InputStream named = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
                assertArrayEquals(served, named.readAllBytes());
            }
            // The progress dialog ends at 100, and the app-wide downloading flag is back to false.
            assertEquals(100, settings.downloadProgressDialog.getProgress());
            assertFalse(MvpApp.isDownloading);
        } finally {
            AccountApi.latestVersion = 1;
        }
    }

    @Test
    public void aDeactivatedAccountCanNoLongerLogIn() {
        logIn("13800000009", "driver123");
        SettingActivity settings = settings();
        click(settings, R.id.ll_cancel);
        clickOnLatestDialog("确定");
        WithdrawMoneyPwdAct confirm = start(WithdrawMoneyPwdAct.class, nextStarted(settings));
        click(confirm, R.id.btnCode);
        // The code is read from the server's SMS record, keyed by purpose and phone, and the wait
        // covers the asynchronous send.
        waitFor("the SMS code", () -> smsCode("disable:13800000009") != null);
        type(confirm, R.id.etCode, smsCode("disable:13800000009"));
        click(confirm, R.id.btnUpdate);

        Intent next = nextStarted(confirm);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        synchronized (SERVER.state) {
            // The server keeps the user but marks it disabled. The next login attempt is then
            // refused with the deactivated-account toast.
            assertTrue(SERVER.state.userByPhone("13800000009").disabled);
        }
        tryLogIn("13800000009", "driver123");
        waitFor("the refusal", () -> "该账号已注销".equals(latestToast()));
    }
}
