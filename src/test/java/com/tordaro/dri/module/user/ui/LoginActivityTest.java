/*
 * Logs in through the login screen: a captain lands on the main screen with the tabs of that role,
 * and a wrong password is refused with the login form still shown.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;
import com.tordaro.dri.module.main.ui.fragment.WayBillManagerFragment;
import com.tordaro.dri.module.shipcaptainmain.ui.fragment.AllotFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job A1: logging in with a phone and password. */
public class LoginActivityTest extends AppTest {

    @Test
    public void aCaptainLogsInAndSeesTheTabsOfTheRole() {
        Intent next = logIn("13800000004", "captain123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The captain account is stored with role "4".
        assertEquals("4", AppPrefs.getRole());

        MainActivity main = start(MainActivity.class, next);
        // At least four fragments must be attached before the tab classes are collected.
        waitFor("the tabs", () -> main.getSupportFragmentManager().getFragments().size() >= 4);
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        // The collected class list is the failure message, so a failure shows which tabs were
        // present.
        assertTrue(tabs.toString(), tabs.contains(AllotFragment.class));
        assertTrue(tabs.contains(WayBillManagerFragment.class));
        assertTrue(tabs.contains(MyFragment.class));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() {
        LoginActivity login = tryLogIn("13800000001", "wrong-password");
        waitFor("the server's answer", () -> "密码错误".equals(latestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // After the refusal the login form itself is still visible and no screen was started.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_code).getVisibility());
    }
}
