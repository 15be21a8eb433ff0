/*
 * Runs the password reset end to end under Robolectric: it follows the login screen's link to the
 * reset screen, requests and enters an SMS code with a new password, and then checks the success
 * toast and that logging in with that password opens MainActivity.
 */
package com.tordaro.dri.module.user.ui;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Job A3: resetting the login password through an SMS code, then logging in with the new one. */
public class ResetPasswordActivityTest extends AppTest {

    @Test
    public void theNewPasswordLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_back_pwd);
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, nextStarted(login));
        type(reset, R.id.et_username, "13800000005");
        click(reset, R.id.btn_code);
        // The code arrives asynchronously after btn_code is clicked, so the test polls for it
        // before typing it below.
        waitFor("the SMS code", () -> smsCode("reset:13800000005") != null);
        type(reset, R.id.et_pwd, "Fresh2024!");
        type(reset, R.id.et_code, smsCode("reset:13800000005"));
        click(reset, R.id.btn_update);
        waitFor("the reset", reset::isFinishing);
        assertEquals("修改密码成功", latestToast());

        assertEquals(MainActivity.class.getName(), logIn("13800000005", "Fresh2024!").getComponent().getClassName());
    }
}
