package com.tordaro.dri;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiConfig;
import com.tordaro.dri.app.MvpApp;
import com.iflashbuy.library.net.okhttp.OkHttpUtils;
import com.tordaro.dri.module.user.ui.LoginActivity;
import server.Server;
import server.State;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of every app test: the backend replacement runs in-process (one per Robolectric sandbox,
 * started before the app's endpoint addresses are first read, so every test class extends this
 * one) and the app's ApiConfig points at it, with the setting that sends the outside addresses
 * (the portal's grade, the bank-card check) there too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Server SERVER;

    static {
        try {
            SERVER = new Server(State.seeded());
            SERVER.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ApiConfig.baseUrl = SERVER.baseUrl();
        MvpApp.portalOnBaseUrl = true;
    }

    /** A fresh EventBus: screens of earlier tests stay registered on the default one otherwise. */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets the requests still running come back, so that none answers into the next test. */
    @After
    public void finishRequests() {
        waitFor("the last requests", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Runs the main looper, letting the app's requests come back, until the condition holds (20 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what + " (last toast: " + latestToast() + ")", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("a new screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen of this class the activity opens (permission requests and other screens are passed over). */
    protected static Intent nextScreen(Activity activity, Class<?> screen) {
        Intent next;
        do {
            next = nextStarted(activity);
        } while (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        assertTrue(view.performClick());
    }

    /** The text of the latest toast, plain or with the app's own view. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof TextView) {
            return ((TextView) toast.getView()).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills in the login screen and taps log in. */
    protected static LoginActivity tryLogIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pwd, password);
        ((CheckBox) login.findViewById(R.id.cb_regist)).setChecked(true);
        click(login, R.id.btn_login);
        return login;
    }

    /** Logs in through the login screen and returns the screen it opens (the main screen). */
    protected static Intent logIn(String phone, String password) {
        return nextStarted(tryLogIn(phone, password));
    }

    /** The SMS code the server sent for this purpose ("register:phone", "reset:phone", ...). */
    protected static String smsCode(String purpose) {
        synchronized (SERVER.state) {
            return SERVER.state.smsCodes.get(purpose);
        }
    }

    /** Taps the button with this text on the dialog shown last. */
    protected static void clickOnLatestDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog has " + text, button);
        assertTrue(button.performClick());
    }

    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
