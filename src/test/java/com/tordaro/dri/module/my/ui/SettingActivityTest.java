package com.tordaro.dri.module.my.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.user.ui.LoginActivity;
import com.tordaro.dri.module.user.ui.UpdatePwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs A4-A6, from the settings screen: change the password, log out and switch accounts, deactivate. */
public class SettingActivityTest extends AppTest {

    private SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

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

        waitFor("the new session", update::isFinishing);
        assertTrue(sessionValid());
        assertEquals("Driver2024!", AppPrefs.getPassword());
        tryLogIn("13800000002", "driver123");
        waitFor("the old password refused", () -> "密码错误".equals(latestToast()));
    }

    @Test
    public void switchingAccountsThenLoggingOut() {
        logIn("13800000001", "driver123");
        logIn("13800000003", "agent123");
        assertEquals("13800000003", AppPrefs.getUserName());

        SettingActivity settings = settings();
        click(settings, R.id.ll_account_switches);
        AccountManagementActivity accounts = start(AccountManagementActivity.class, nextStarted(settings));
        ListView list = accounts.findViewById(R.id.listView);
        waitFor("the stored accounts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("13800000001".contentEquals(((TextView) row.findViewById(R.id.tv_phone)).getText())) {
                row.findViewById(R.id.ll_driver).performClick();
            }
        }
        waitFor("the switch", () -> "13800000001".equals(AppPrefs.getUserName()) && sessionValid());
        assertEquals("1", AppPrefs.getRole());

        settings = settings();
        click(settings, R.id.ll_loginout);
        clickOnLatestDialog("确定");
        Intent next = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(sessionValid());
    }

    @Test
    public void aDeactivatedAccountCanNoLongerLogIn() {
        logIn("13800000009", "driver123");
        SettingActivity settings = settings();
        click(settings, R.id.ll_cancel);
        clickOnLatestDialog("确定");
        WithdrawMoneyPwdAct confirm = start(WithdrawMoneyPwdAct.class, nextStarted(settings));
        click(confirm, R.id.btnCode);
        waitFor("the SMS code", () -> smsCode("disable:13800000009") != null);
        type(confirm, R.id.etCode, smsCode("disable:13800000009"));
        click(confirm, R.id.btnUpdate);

        Intent next = nextStarted(confirm);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        synchronized (SERVER.state) {
            assertTrue(SERVER.state.userByPhone("13800000009").disabled);
        }
        tryLogIn("13800000009", "driver123");
        waitFor("the refusal", () -> "该账号已注销".equals(latestToast()));
    }
}
