/*
 * Runs the driver's order-taking flow against the in-process server and checks each outcome twice:
 * on the screen the app opens next, and in the server's state. Each test logs a seeded driver in
 * and reaches a source's detail screen, either by paging the goods hall until the source's row
 * appears and tapping it, or by starting the detail with only a sourceId extra, and then taps the
 * take button. Server-side helpers read waybills, remaining sizes and pending receives while
 * holding the lock on SERVER.state. The next screen's type extra tells a waybill made at once
 * ("2") from an application left to the merchant ("3").
 */
package com.tordaro.dri.module.goods.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.main.ui.fragment.IndexFragment;
import com.tordaro.dri.module.user.ui.SuccessActivity;
import com.tordaro.dri.module.user.ui.UserAuthenticationActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job B8: a driver opens a source from the hall and takes it; the rules of taking an order. */
public class TakeOrderTest extends AppTest {

    static {
        MvpApp.portalOnBaseUrl = true;
    }

    /** Logs in, opens the goods hall and taps the source with this id; returns the detail screen. */
    private static GoodsDetailAct openFromHall(String phone, String sourceId) {
        // logIn returns the intent the login screen started, so MainActivity is built from it;
        // every driver in these tests uses the password "driver123".
        MainActivity main = start(MainActivity.class, logIn(phone, "driver123"));
        // A one-element array lets the polling lambda hand the fragment it found back out.
        IndexFragment[] hall = new IndexFragment[1];
        waitFor("the source in the goods hall", () -> {
            // Not ready while the hall fragment is missing or its first page hasn't arrived, so an
            // empty adapter is never searched.
            if ((hall[0] = hallOf(main)) == null || hall[0].adapter.getCount() == 0) {
                return false;
            }
            // A source beyond the loaded pages triggers a load-more and another poll, page by
            // page, until the row appears or waitFor's 20 s limit fails the test.
            if (position(hall[0], sourceId) < 0) {
                hall[0].refreshLayout.autoLoadMore();
                return false;
            }
            return true;
        });
        ListView list = hall[0].listView;
        int position = position(hall[0], sourceId);
        // The row view is built straight from the adapter, and performItemClick gets the position
        // as the row id too.
        View row = list.getAdapter().getView(position, null, list);
        assertTrue(list.performItemClick(row, position, position));
        // nextStarted skips nothing, so any earlier start would fail the class check below.
        Intent detail = nextStarted(main);
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        return shown(start(GoodsDetailAct.class, detail), sourceId);
    }

    private static IndexFragment hallOf(MainActivity main) {
        return com.tordaro.dri.module.main.ui.GoodsHallTest.fragment(main.getSupportFragmentManager(), IndexFragment.class);
    }

    private static int position(IndexFragment hall, String sourceId) {
        for (int i = 0; i < hall.adapter.getCount(); i++) {
            if (sourceId.equals(((GoodSource) hall.adapter.getItem(i)).getSourceId())) {
                return i;
            }
        }
        return -1;
    }

    private static GoodsDetailAct shown(GoodsDetailAct detail, String sourceId) {
        // The number field reads "HY2026" followed by the source id, e.g. source 2001 shows
        // HY20262001, once the detail's answer has arrived.
        waitFor("the source's detail", () -> ("HY2026" + sourceId).contentEquals(((TextView) detail.findViewById(R.id.tv_number)).getText()));
        return detail;
    }

    /** The next screen the activity opened (a permission request isn't one). */
    public static Intent nextScreen(android.app.Activity activity) {
        // Unlike the two-argument version in AppTest, any intent with a component ends the loop;
        // each nextStarted call waits up to 20 s on its own.
        Intent next = nextStarted(activity);
        while (next.getComponent() == null) {
            next = nextStarted(activity);
        }
        return next;
    }

    /**
     * Returns the first waybill matching both ids, or null; the lock keeps the server from
     * changing the list during the scan.
     */
    private static Map<String, Object> waybillOf(String driverId, String sourceId) {
        synchronized (SERVER.state) {
            for (Map<String, Object> waybill : SERVER.state.waybills) {
                if (driverId.equals(waybill.get("driverId")) && sourceId.equals(waybill.get("sourceId"))) {
                    return waybill;
                }
            }
            return null;
        }
    }

    private static String surplus(String sourceId) {
        synchronized (SERVER.state) {
            // String.valueOf turns the stored value into text, so tests compare it with strings
            // such as "270".
            return String.valueOf(SERVER.state.find(SERVER.state.sources, "sourceId", sourceId).get("surplusSize"));
        }
    }

    @Test
    public void aDriverTakesASourceFromTheHall() {
        GoodsDetailAct detail = openFromHall("13800000102", "2001");
        // The grade comes from the portal address, which AppTest points at the in-process server;
        // a rating of 5 shows that answer arrived.
        waitFor("the owner's grade from the portal", () -> detail.gradeStarView.rating == 5);
        assertEquals("立即接单", ((TextView) detail.findViewById(R.id.btn_add)).getText().toString());
        click(detail, R.id.btn_add);

        // Taking at once opens SuccessActivity with type "2" and finishes the detail screen.
        Intent success = nextScreen(detail);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("2", success.getStringExtra("type"));
        assertTrue(detail.isFinishing());
        // Driver 1102 goes with the phone logged in above; the new waybill must be in orderState
        // "1" and source 2001's surplus must read "270".
        Map<String, Object> waybill = waybillOf("1102", "2001");
        assertNotNull("the server holds a waybill for the source", waybill);
        assertEquals("1", waybill.get("orderState"));
        assertEquals("广州市天河区", waybill.get("startCity"));
        assertEquals("270", surplus("2001"));
        SuccessActivity done = start(SuccessActivity.class, success);
        assertNotNull(withText(done.getWindow().getDecorView(), "抢单成功"));
        assertNotNull(withText(done.getWindow().getDecorView(), "接单成功，运单号" + waybill.get("code")));

        // back on the goods tab, the new waybill is among the reminders, which open WarnActivity
        MainActivity main = start(MainActivity.class, new Intent());
        IndexFragment[] hall = new IndexFragment[1];
        // The hall is read afresh, so the taken source 2001 must be gone from it.
        waitFor("the hall without the taken source", () -> (hall[0] = hallOf(main)) != null && hall[0].adapter.getCount() > 0
                && position(hall[0], "2001") < 0);
        androidx.recyclerview.widget.RecyclerView reminders = hall[0].getView().findViewById(R.id.mRvWarnIndex);
        waitFor("the loading reminder", () -> reminders.getAdapter() != null && reminders.getAdapter().getItemCount() > 0);
        // RecyclerView creates no child views until it is measured and laid out; without these two
        // calls getChildAt(0) would return null.
        reminders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reminders.layout(0, 0, 1080, reminders.getMeasuredHeight());
        assertTrue(reminders.getChildAt(0).performClick());
        Intent warn = nextScreen(main);
        assertEquals(com.tordaro.dri.module.main.ui.WarnActivity.class.getName(), warn.getComponent().getClassName());
        // The reminder's content names the waybill code, tying it to the order just taken.
        assertTrue(warn.getStringExtra("content").contains(String.valueOf(waybill.get("code"))));
        start(com.tordaro.dri.module.main.ui.WarnActivity.class, warn);
    }

    @Test
    public void withoutIdentityAuthenticationTheDriverIsSentToAuthenticate() {
        // Driver 1103 lacks identity authentication, so taking 2002 ends at a prompt; the server
        // makes no waybill and the surplus stays "200".
        GoodsDetailAct detail = openFromHall("13800000103", "2002");
        click(detail, R.id.btn_add);
        // The button text is checked too, so an older dialog still counted as the latest can't
        // satisfy the wait.
        waitFor("the authentication prompt", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "马上认证") != null);
        clickOnLatestDialog("马上认证");
        assertEquals(UserAuthenticationActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
        assertNull(waybillOf("1103", "2002"));
        assertEquals("200", surplus("2002"));
    }

    private static GoodsDetailAct openDirectly(String sourceId) {
        // Starts the detail with only the sourceId extra, for sources the hall doesn't list, such
        // as a full one or one already taken.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsDetailAct.class);
        intent.putExtra("sourceId", sourceId);
        return shown(start(GoodsDetailAct.class, intent), sourceId);
    }

    @Test
    public void aFullSourceIsRefused() {
        // openDirectly doesn't log in, so the driver logs in through the main screen first and the
        // test waits until AppPrefs holds driver 1107's info.
        start(MainActivity.class, logIn("13800000107", "driver123"));
        waitFor("the user's info", () -> app.prefs.AppPrefs.getMerchant() != null && "1107".equals(app.prefs.AppPrefs.getMerchant().getDriverId()));
        // Source 2012 has nothing left, so the take is refused with a toast, no waybill appears
        // and the detail stays open.
        GoodsDetailAct detail = openDirectly("2012");
        click(detail, R.id.btn_add);
        waitFor("the refusal", () -> "该货源已被抢完".equals(latestToast()));
        assertNull(waybillOf("1107", "2012"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aSourceIsTakenOnceAndAnotherOnlyAfterConfirmingTheRunningWaybill() {
        // Driver 1107 takes 2006, leaving a surplus of "75"; reopening it shows the button as
        // "已接单" and not clickable.
        GoodsDetailAct detail = openFromHall("13800000107", "2006");
        click(detail, R.id.btn_add);
        assertEquals("2", nextScreen(detail).getStringExtra("type"));
        assertEquals("75", surplus("2006"));

        GoodsDetailAct again = openDirectly("2006");
        assertEquals("已接单", ((TextView) again.findViewById(R.id.btn_add)).getText().toString());
        assertFalse(again.findViewById(R.id.btn_add).isClickable());

        // With 2006's waybill still running, taking 2008 first asks a question and creates nothing
        // until "继续接单" is tapped.
        GoodsDetailAct other = openDirectly("2008");
        click(other, R.id.btn_add);
        waitFor("the question", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续接单") != null);
        assertNull(waybillOf("1107", "2008"));
        clickOnLatestDialog("继续接单");
        assertEquals("2", nextScreen(other).getStringExtra("type"));
        assertNotNull(waybillOf("1107", "2008"));
    }

    @Test
    public void aSourceWhoseMerchantChoosesTheDriverWaitsForConfirmation() {
        // Source 2011 leaves the choice to its merchant: the result has type "3", no waybill is
        // made, and the application waits among receives with receiveState "0".
        GoodsDetailAct detail = openFromHall("13800000109", "2011");
        click(detail, R.id.btn_add);
        assertEquals("3", nextScreen(detail).getStringExtra("type"));
        assertNull(waybillOf("1109", "2011"));
        synchronized (SERVER.state) {
            Map<String, Object> applied = null;
            // The loop keeps the last matching receive, not the first.
            for (Map<String, Object> receive : SERVER.state.receives) {
                if ("1109".equals(receive.get("driverId")) && "2011".equals(receive.get("sourceId"))) {
                    applied = receive;
                }
            }
            assertNotNull("the application waits among the driver's pending sources", applied);
            assertEquals("0", applied.get("receiveState"));
        }
    }

    @Test
    public void theDetailShowsTheLoadingPlaceOnTheMapAndTakesFeedback() {
        GoodsDetailAct detail = openFromHall("13800000101", "2010");
        // Tapping the start address opens LocationMapAct with the source's latitude and address as
        // string extras.
        click(detail, R.id.rl_start_address);
        Intent map = nextScreen(detail);
        assertEquals(com.tordaro.dri.module.address.ui.LocationMapAct.class.getName(), map.getComponent().getClassName());
        assertEquals("23.109", map.getStringExtra("latitude"));
        assertEquals("广州市天河区", map.getStringExtra("address"));
        assertFalse(start(com.tordaro.dri.module.address.ui.LocationMapAct.class, map).isFinishing());

        assertTrue(withText(detail.getWindow().getDecorView(), "反馈").performClick());
        Intent feedback = nextScreen(detail);
        assertEquals(com.tordaro.dri.module.my.ui.FeedBackAct.class.getName(), feedback.getComponent().getClassName());
        assertFalse(start(com.tordaro.dri.module.my.ui.FeedBackAct.class, feedback).isFinishing());
    }

    @Test
    public void aSourceThatAsksForTheLoadingDayTakesTheDayPicked() {
        GoodsDetailAct detail = openFromHall("13800000106", "2014");
        click(detail, R.id.btn_add);
        // Idling the main looper runs the pending fragment transaction, so the date dialog can be
        // found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.tordaro.dri.module.order.other.ChooseDateDialog days =
                (com.tordaro.dri.module.order.other.ChooseDateDialog) detail.getSupportFragmentManager().findFragmentByTag("chooseDateDialog");
        assertNotNull("the loading day is asked", days);
        TextView tomorrow = days.getView().findViewById(R.id.tv_tommrow);
        // The label's text is read before the tap and must come back unchanged as the waybill's
        // loadingDate.
        String day = tomorrow.getText().toString();
        assertTrue(tomorrow.performClick());
        assertEquals("2", nextScreen(detail).getStringExtra("type"));
        assertEquals(day, waybillOf("1106", "2014").get("loadingDate"));
    }
}
