/*
 * Checks the first-run launch: StartActivity shows a policy dialog, and agreeing leads to the
 * login screen while cancelling finishes the app with nothing started. A third test agrees, logs
 * in, and then starts the app again. The stored account must log in again at that second start,
 * moving on to the main screen and getting a new session that the server knows.
 */
package com.tordaro.dri.module.startup.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.user.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch flow on a first run: the policy dialog, then the login screen or the end of the app. */
public class LaunchFlowTest extends AppTest {

    private DialogFragment policyDialog(StartActivity start) {
        // The dialog is added through a fragment transaction, so queued main-looper work is run
        // before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) start.getSupportFragmentManager().findFragmentByTag("policyDialog");
        assertNotNull("first run shows the policy dialog", dialog);
        return dialog;
    }

    @Test
    public void agreeingOpensTheLoginScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        policyDialog(start).getView().findViewById(R.id.tv_sure).performClick();
        // Advances the main looper's clock by three seconds, so work posted with a delay up to
        // then runs before the next screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull("with no stored account the login screen opens", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The start screen finishes itself when it hands over to login.
        assertTrue(start.isFinishing());

        // The login intent is started for real to check that the phone and password fields exist.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        assertNotNull(login.get().findViewById(R.id.et_username));
        assertNotNull(login.get().findViewById(R.id.et_pwd));
    }

    @Test
    public void cancellingFinishesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        policyDialog(start).getView().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(start.isFinishing());
        // Cancelling finishes the start screen without opening any other screen.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aStoredAccountLogsInAgainOnTheNextStart() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        policyDialog(first).getView().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        logIn("13800000001", "driver123");
        // The session from the explicit login is kept so the next start can be shown to have made
        // a new one.
        String session = AppPrefs.getSessionId();

        StartActivity next = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent main = nextStarted(next);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The relaunch logs in again in the background, so the test polls until the stored session
        // id changes and then checks that the server holds it.
        waitFor("the new session", () -> !session.equals(AppPrefs.getSessionId()));
        synchronized (SERVER.state) {
            assertTrue(SERVER.state.sessions.containsKey(AppPrefs.getSessionId()));
        }
    }
}
