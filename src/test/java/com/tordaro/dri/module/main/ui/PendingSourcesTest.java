/*
 * Drives the pending-sources flow against the server state shared through AppTest. openPending
 * logs a driver in, switches the goods tab to its "待沟通货源" page, waits until the wanted receive is
 * listed, taps that row and starts the detail screen the tap asked for. The tests then press the
 * detail's one action button and check the next screen's intent extras and the records left in
 * SERVER.state, read under its lock. position and receive tie a receiveId to its list row and to
 * its server record.
 */
package com.tordaro.dri.module.main.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.goods.ui.WaitLinkGoodsDetailAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.ui.fragment.GoodsViewPagerFragment;
import com.tordaro.dri.module.main.ui.fragment.WaitLinkGoodsFragment;
import com.tordaro.dri.module.user.ui.SuccessActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job B9, from the goods tab's 待沟通货源: a driver's pending sources, cancelling one and taking an offered one. */
public class PendingSourcesTest extends AppTest {

    static {
        // Set in a static initializer, so the flag holds before the first test of this class
        // starts any activity.
        MvpApp.portalOnBaseUrl = true;
    }

    private static WaitLinkGoodsDetailAct openPending(String receiveId) {
        MainActivity main = start(MainActivity.class, logIn("13800000104", "driver123"));
        // Polling first makes sure the lookup on the next line finds the fragment rather than
        // null.
        waitFor("the goods tab", () -> GoodsHallTest.fragment(main.getSupportFragmentManager(), GoodsViewPagerFragment.class) != null);
        GoodsViewPagerFragment goods = GoodsHallTest.fragment(main.getSupportFragmentManager(), GoodsViewPagerFragment.class);
        // The view found by its text is the tab's label, so the tap goes to its parent, the view
        // that takes the click for the whole tab.
        assertTrue(((View) withText(goods.tabLayout, "待沟通货源").getParent()).performClick());
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found fragment out.
        WaitLinkGoodsFragment[] pending = new WaitLinkGoodsFragment[1];
        // The wait covers both the fragment and the row, because the list fills only once its data
        // arrives; position returns -1 while the receive is not listed.
        waitFor("the pending sources", () -> (pending[0] = GoodsHallTest.fragment(main.getSupportFragmentManager(), WaitLinkGoodsFragment.class)) != null
                && position(pending[0], receiveId) >= 0);
        ListView list = pending[0].listView;
        // Recomputed after the wait, since the index found inside the lambda is not kept.
        int position = position(pending[0], receiveId);
        // Builds the row view the adapter would show, so the click passes a real row; the position
        // also serves as the item id.
        View row = list.getAdapter().getView(position, null, list);
        assertTrue(list.performItemClick(row, position, position));
        // Started activities are only recorded here, so the test reads the intent and starts the
        // detail screen from it itself.
        Intent next = nextStarted(main);
        assertEquals(WaitLinkGoodsDetailAct.class.getName(), next.getComponent().getClassName());
        WaitLinkGoodsDetailAct detail = start(WaitLinkGoodsDetailAct.class, next);
        // tv_number stays empty until the detail has loaded, so non-empty text marks the screen as
        // ready.
        waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.tv_number)).getText().length() > 0);
        return detail;
    }

    /**
     * Linear scan comparing each item's receiveId; returns the first matching index, or -1 when
     * nothing matches or the adapter is empty.
     */
    private static int position(WaitLinkGoodsFragment pending, String receiveId) {
        for (int i = 0; i < pending.adapter.getCount(); i++) {
            if (receiveId.equals(((GoodSource) pending.adapter.getItem(i)).getReceiveId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reads the receives list under SERVER.state's lock, as every other read in these tests does;
     * the tests take a null result to mean the receive no longer exists.
     */
    private static Map<String, Object> receive(String receiveId) {
        synchronized (SERVER.state) {
            return SERVER.state.find(SERVER.state.receives, "receiveId", receiveId);
        }
    }

    @Test
    public void aDriverCancelsAPendingSource() {
        WaitLinkGoodsDetailAct detail = openPending("3001");
        assertEquals("HY20262011", ((TextView) detail.findViewById(R.id.tv_number)).getText().toString());
        // The same btn_add serves both cases; its label tells which one the detail offers, here
        // cancelling and in the next test taking.
        assertEquals("取消接单", ((TextView) detail.findViewById(R.id.btn_add)).getText().toString());
        click(detail, R.id.btn_add);

        Intent success = com.tordaro.dri.module.goods.ui.TakeOrderTest.nextScreen(detail);
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        // Type "5" is the success screen's variant for a cancelled receive, whose message is
        // checked below.
        assertEquals("5", success.getStringExtra("type"));
        // Cancelling removes the receive record outright rather than changing a state on it.
        assertNull("the application is gone", receive("3001"));
        SuccessActivity done = start(SuccessActivity.class, success);
        assertNotNull(withText(done.getWindow().getDecorView(), "接单取消成功"));
    }

    @Test
    public void aSourceTheMerchantOfferedIsTakenFromTheList() {
        WaitLinkGoodsDetailAct detail = openPending("3002");
        // For receive 3002 the button reads "立即接单", so the same click now takes the source.
        assertEquals("立即接单", ((TextView) detail.findViewById(R.id.btn_add)).getText().toString());
        click(detail, R.id.btn_add);

        Intent success = com.tordaro.dri.module.goods.ui.TakeOrderTest.nextScreen(detail);
        // Type "2" here, against "5" for a cancel, tells the success screen which outcome it
        // reports.
        assertEquals("2", success.getStringExtra("type"));
        // Taking the source also consumes its receive record.
        assertNull(receive("3002"));
        synchronized (SERVER.state) {
            Map<String, Object> waybill = null;
            // Scans every waybill under the lock; the last one for driver 1104 and source 2003
            // wins, and null means no waybill was made.
            for (Map<String, Object> one : SERVER.state.waybills) {
                if ("1104".equals(one.get("driverId")) && "2003".equals(one.get("sourceId"))) {
                    waybill = one;
                }
            }
            assertNotNull(waybill);
            // The new waybill must start in orderState "1".
            assertEquals("1", waybill.get("orderState"));
        }
    }

    @Test
    public void theSameSourcesAreListedUnderMe() {
        // A different driver, whose one pending source must also show on the list reached from the
        // me tab.
        MainActivity main = start(MainActivity.class, logIn("13800000101", "driver123"));
        // Waits for the fragment's view as well, because rl_deal is looked up inside it.
        waitFor("the me tab", () -> GoodsHallTest.fragment(main.getSupportFragmentManager(), com.tordaro.dri.module.main.ui.fragment.MyFragment.class) != null
                && GoodsHallTest.fragment(main.getSupportFragmentManager(), com.tordaro.dri.module.main.ui.fragment.MyFragment.class).getView() != null);
        GoodsHallTest.fragment(main.getSupportFragmentManager(), com.tordaro.dri.module.main.ui.fragment.MyFragment.class)
                .getView().findViewById(R.id.rl_deal).performClick();
        Intent next = nextStarted(main);
        assertEquals(com.tordaro.dri.module.goods.ui.DealGoodsListAct.class.getName(), next.getComponent().getClassName());
        com.tordaro.dri.module.goods.ui.DealGoodsListAct deal = start(com.tordaro.dri.module.goods.ui.DealGoodsListAct.class, next);
        // Waits for exactly one row, so a list with more sources fails here.
        waitFor("the pending source", () -> deal.adapter != null && deal.adapter.getCount() == 1);
        GoodSource source = (GoodSource) deal.adapter.getItem(0);
        // Source 2005 under receive 3003 is this driver's single pending source.
        assertEquals("2005", source.getSourceId());
        assertEquals("3003", source.getReceiveId());
    }
}
