/*
 * Registers a phone from the login screen with an SMS code read back from the test server. A
 * correct code opens the success screen with type "1" and leaves a user and an active session on
 * the server. A wrong code is refused and registers nobody.
 */
package com.tordaro.dri.module.user.ui;

import android.content.Intent;
import android.widget.CheckBox;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job A2: registering a new phone from the login screen, which then logs in with it. */
public class RegisterActivityTest extends AppTest {

    /**
     * Fills the whole form except the code. The code request must reach the server, which records
     * a code under "register:" plus the phone, before the passwords are typed and the agreement
     * box is ticked. Callers type the code and submit.
     */
    private RegisterActivity openRegister(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_regist);
        RegisterActivity register = start(RegisterActivity.class, nextStarted(login));
        type(register, R.id.et_username, phone);
        click(register, R.id.btn_code);
        waitFor("the SMS code", () -> smsCode("register:" + phone) != null);
        type(register, R.id.et_pwd, "Road2024!");
        type(register, R.id.et_pwd_again, "Road2024!");
        ((CheckBox) register.findViewById(R.id.cb_regist)).setChecked(true);
        return register;
    }

    @Test
    public void aNewPhoneRegistersAndIsLoggedIn() {
        RegisterActivity register = openRegister("13900000021");
        // The code typed is the one the server recorded for this phone.
        type(register, R.id.et_code, smsCode("register:13900000021"));
        click(register, R.id.btn_login);

        Intent next = nextStarted(register);
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen receives type "1" as an extra, and the new user's session is stored
        // locally and known to the server.
        assertEquals("1", next.getExtras().getString("type"));
        synchronized (SERVER.state) {
            assertNotNull(SERVER.state.userByPhone("13900000021"));
            assertTrue(SERVER.state.sessions.containsKey(AppPrefs.getSessionId()));
        }
    }

    @Test
    public void aWrongCodeRegistersNobody() {
        RegisterActivity register = openRegister("13900000022");
        // A code other than the recorded one must be refused.
        type(register, R.id.et_code, "000000");
        click(register, R.id.btn_login);

        // The refusal arrives as a toast, and no user exists for the phone afterwards.
        waitFor("the refusal", () -> "您输入验证码有误,请确认后重新提交".equals(latestToast()));
        synchronized (SERVER.state) {
            assertNull(SERVER.state.userByPhone("13900000022"));
        }
    }
}
