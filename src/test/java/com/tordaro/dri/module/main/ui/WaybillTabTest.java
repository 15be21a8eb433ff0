/*
 * Drives the main screen's waybill tab. waybillTab logs in, waits for the startup requests to end,
 * taps the tab and returns its shown WayBillManagerFragment; shownOrderNos waits for a list to
 * reach an exact count and reads each row's order number; tapWaybill joins these to open a
 * waybill's detail. The three helpers are public and static, so other test classes can call them.
 * The tests change SERVER.state between steps to see the lists follow the server, and exercise the
 * car-number search and the state filter.
 */
package com.tordaro.dri.module.main.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.fragment.CompleteWayBillFragment;
import com.tordaro.dri.module.main.ui.fragment.UnCompleteWayBillFragment;
import com.tordaro.dri.module.main.ui.fragment.WayBillManagerFragment;
import com.tordaro.dri.module.address.ui.LocationMapAct;
import com.tordaro.dri.module.order.ui.WayBillDetailAct;

import android.os.Looper;

import com.iflashbuy.library.net.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C12-C13, from the 运单 tab of the main screen: the waybill lists, and a waybill's detail. */
public class WaybillTabTest extends AppTest {

    /** Logs in, opens the main screen and taps its 运单 tab. */
    public static WayBillManagerFragment waybillTab(String phone, String password) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn(phone, password)).setup().get();
        // Waits until OkHttp has no running calls, so the user's info request has returned before
        // the tab is tapped.
        waitFor("the user's info", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        View tab = withText(main.mBottomBar, "运单");
        assertNotNull("the main screen has a waybill tab", tab);
        ((View) tab.getParent()).performClick();
        WayBillManagerFragment[] found = new WayBillManagerFragment[1];
        waitFor("the waybill tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only a shown fragment with a view counts; if several match, the last in the
                // manager's order wins.
                if (fragment instanceof WayBillManagerFragment && !fragment.isHidden() && fragment.getView() != null) {
                    found[0] = (WayBillManagerFragment) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The order numbers the list shows, once it shows the expected count. */
    public static List<String> shownOrderNos(ListView list, int count) {
        // Waiting for an exact count keeps the read below from catching a list still filling; a
        // list that settles at another count fails in waitFor.
        waitFor(count + " waybills listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, with null as the view to reuse.
            View row = list.getAdapter().getView(i, null, list);
            numbers.add(((TextView) row.findViewById(R.id.tv_orderno)).getText().toString());
        }
        return numbers;
    }

    /** Opens the waybill detail by tapping its row in the uncompleted list. */
    public static Intent tapWaybill(WayBillManagerFragment tab, String orderNo, int listed) {
        // A null listView means the uncompleted page has not been shown yet, so the helper
        // switches to it before reading the list.
        if (tab.unCompleteFragment.listView == null) {
            // the dispatcher's tab opens on the sources; the waybills are under 运单状态
            tab.getView().findViewById(R.id.tv_uncomplete).performClick();
            waitFor("the waybill list", () -> tab.unCompleteFragment.listView != null);
        }
        ListView list = tab.unCompleteFragment.listView;
        // indexOf gives -1 for a number not listed, which the next assertion rejects.
        int position = shownOrderNos(list, listed).indexOf(orderNo);
        assertTrue(orderNo + " is listed", position >= 0);
        // The position also serves as the item id of the click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The intent the tap started is recorded on the fragment's activity.
        return nextStarted(tab.getActivity());
    }

    @Test
    public void aWaybillIsListedUnderUncompletedThenUnderCompleted() {
        WayBillManagerFragment tab = waybillTab("13800000118", "driver123");
        UnCompleteWayBillFragment uncompleted = tab.unCompleteFragment;
        // This driver starts with two uncompleted waybills.
        List<String> shown = shownOrderNos(uncompleted.listView, 2);
        assertTrue(shown.containsAll(List.of("YD7014", "YD7015")));
        RecyclerView reminders = tab.getView().findViewById(R.id.mRvWarnWay);
        // The reminder list holds one entry, the loading reminder.
        waitFor("the loading reminder", () -> reminders.getAdapter() != null && reminders.getAdapter().getItemCount() == 1);

        // the waybill in transit is unloaded meanwhile; the user then looks under the completed tab
        synchronized (SERVER.state) {
            // Setting orderState "3" on 7015 marks it done at the server without going through the
            // app.
            SERVER.state.find(SERVER.state.waybills, "orderId", "7015").put("orderState", "3");
        }
        tab.getView().findViewById(R.id.tv_complete).performClick();
        CompleteWayBillFragment completed = tab.completeFragment;
        waitFor("the completed list", () -> completed.listView != null);
        // The completed list then holds 7015 along with 7016, which was already done.
        List<String> done = shownOrderNos(completed.listView, 2);
        assertTrue(done.containsAll(List.of("YD7015", "YD7016")));

        // Lets a second of main-looper time pass, so work posted to run within it happens before
        // switching back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.getView().findViewById(R.id.tv_uncomplete).performClick();
        // Back on the uncompleted page the list reloads and 7015 is gone, leaving only 7014.
        assertEquals(List.of("YD7014"), shownOrderNos(uncompleted.listView, 1));
    }

    @Test
    public void theCarNumberSearchNarrowsTheList() {
        WayBillManagerFragment tab = waybillTab("13800000111", "driver123");
        UnCompleteWayBillFragment uncompleted = tab.unCompleteFragment;
        // The full list of three is awaited first, so the search result is not mistaken for the
        // first load.
        shownOrderNos(uncompleted.listView, 3);
        ((TextView) uncompleted.getView().findViewById(R.id.et_seek)).setText("沪A71002");
        uncompleted.getView().findViewById(R.id.but_seek).performClick();
        assertEquals(List.of("YD7002"), shownOrderNos(uncompleted.listView, 1));
    }

    @Test
    public void tappingAWaybillOpensItsDetail() {
        WayBillManagerFragment tab = waybillTab("13800000111", "driver123");
        ListView list = tab.unCompleteFragment.listView;
        List<String> shown = shownOrderNos(list, 3);
        int position = shown.indexOf("YD7001");
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = nextStarted(tab.getActivity());
        assertEquals(WayBillDetailAct.class.getName(), next.getComponent().getClassName());
        // The extra carries the bare order id, 7001 for the row shown as YD7001.
        assertEquals("7001", next.getStringExtra("orderId"));

        WayBillDetailAct detail = start(WayBillDetailAct.class, next);
        // orderDetail is set once the detail has loaded, after which its texts can be searched.
        waitFor("the detail", () -> detail.orderDetail != null);
        View root = detail.getWindow().getDecorView();
        assertNotNull("the waybill number is shown", withText(root, "YD7001"));
        assertNotNull("the loading place is shown", withText(root, "上海市宝山区钢材物流园3号门"));
        assertNotNull("the merchant is shown", withText(root, "宝钢物流"));

        // Tapping the start address opens the map for the loading place, with the latitude passed
        // as a string.
        detail.findViewById(R.id.rl_start_address).performClick();
        Intent map = nextStarted(detail);
        assertEquals(LocationMapAct.class.getName(), map.getComponent().getClassName());
        assertEquals("31.405", map.getStringExtra("latitude"));
        assertNotNull(start(LocationMapAct.class, map));
    }

    @Test
    public void theStateFilterShowsOnlyWaybillsWaitingToLoad() {
        WayBillManagerFragment tab = waybillTab("13800000111", "driver123");
        UnCompleteWayBillFragment uncompleted = tab.unCompleteFragment;
        // The list of three is awaited first, so the filtered result below is not the first load.
        shownOrderNos(uncompleted.listView, 3);
        uncompleted.getView().findViewById(R.id.mTv_seek).performClick();
        // The filter popup's tv_loading option picks waybills waiting to load; but_seek then
        // applies it.
        uncompleted.popupWindow.getContentView().findViewById(R.id.tv_loading).performClick();
        uncompleted.getView().findViewById(R.id.but_seek).performClick();
        // Of the three waybills, only YD7001 is waiting to load.
        assertEquals(List.of("YD7001"), shownOrderNos(uncompleted.listView, 1));
    }
}
