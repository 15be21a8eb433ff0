/*
 * Runs the captain's allot tab end to end against the test server whose data sits in SERVER.state.
 * A source is collected on the goods detail, found in AllotFragment's adapter, and allotted
 * through CaptainGoodsAssigningAct and ConfirmShipAct; the tests then check the server's waybills,
 * sources and collections. allotTab and positionOf locate the tab and a source row, tick checks a
 * driver by name, and collected reads the collections. Each test logs in and waits for
 * AppPrefs.getMerchant before touching the tab. Server data is only read inside synchronized
 * (SERVER.state) blocks.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.goods.ui.GoodsDetailAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.CarManageLink;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainAllotHistoryAct;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainGoodsAssigningAct;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.CaptainHistoryGoodsDetailAct;
import com.tordaro.dri.module.shipcaptainmain.ui.goods.ConfirmShipAct;
import com.tordaro.dri.module.user.ui.SuccessActivity;

import org.junit.Test;

import app.prefs.AppPrefs;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job E35: a captain collects a source, allots it to two drivers from the 分配 tab, and finds the history entry. */
public class AllotFragmentTest extends AppTest {

    /**
     * The lambda scans MainActivity's fragments on each poll and keeps the last AllotFragment it
     * finds. The wait ends only once that fragment's adapter is set, so callers can use
     * tab.adapter at once.
     */
    private static AllotFragment allotTab(MainActivity main) {
        // A one-element array holds the result because a lambda cannot assign a local variable of
        // the enclosing method.
        AllotFragment[] tab = new AllotFragment[1];
        waitFor("the allot tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AllotFragment) {
                    tab[0] = (AllotFragment) fragment;
                }
            }
            // A fragment found before its adapter exists keeps the wait going rather than
            // returning a tab whose adapter is still null.
            return tab[0] != null && tab[0].adapter != null;
        });
        return tab[0];
    }

    /**
     * Searches the adapter rows in order and returns the index of the first row whose sourceId
     * matches, or -1 when there is none. Tests use it to wait both for a source to appear (>= 0)
     * and for one to vanish (< 0).
     */
    private static int positionOf(AllotFragment tab, String sourceId) {
        for (int i = 0; i < tab.adapter.getCount(); i++) {
            // Calling equals on the given id, not on the item's, keeps a row with a null sourceId
            // from throwing.
            if (sourceId.equals(tab.adapter.getItem(i).getSourceId())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aCollectedSourceIsAllottedToTwoDrivers() {
        MainActivity main = start(MainActivity.class, logIn("13800000141", "captain123"));
        // The tab and screens are only touched after this wait, once the logged-in user's info is
        // in AppPrefs.
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);

        // 抢单 on the goods detail, as opened from the hall, collects the source for a captain
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("sourceId", "7141");
        GoodsDetailAct goods = start(GoodsDetailAct.class, toDetail);
        // Here btn_add is 抢单, which collects source 7141 for this captain; SuccessActivity
        // confirms it.
        click(goods, R.id.btn_add);
        nextScreen(goods, SuccessActivity.class);

        // the 分配 tab lists it; tapping it opens the assigning screen
        AllotFragment tab = allotTab(main);
        // refresh makes the tab reload so that its list includes the collection made just before.
        tab.refresh();
        waitFor("the collected source", () -> positionOf(tab, "7141") >= 0);
        // The position is found again because the value computed inside the wait's lambda is not
        // kept.
        int position = positionOf(tab, "7141");
        // getView with a null convertView inflates a new row bound to that item. Its views can
        // then be read and clicked without the ListView laying it out.
        View row = tab.adapter.getView(position, null, tab.listView);
        assertEquals("待分配", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.findViewById(R.id.ll_goods).performClick();
        // The row click starts the assigning screen from main, because the fragment lives in
        // MainActivity. nextScreen yields that Intent, which start then launches.
        CaptainGoodsAssigningAct assigning = start(CaptainGoodsAssigningAct.class, nextScreen(main, CaptainGoodsAssigningAct.class));
        waitFor("the source detail", () -> assigning.goodSource != null);
        click(assigning, R.id.btn_add);

        // pick two drivers
        ConfirmShipAct confirm = start(ConfirmShipAct.class, nextScreen(assigning, ConfirmShipAct.class));
        // This captain has exactly two bound drivers, so both rows must be there before they are
        // read and ticked.
        waitFor("the bound drivers", () -> confirm.adapter.getCount() == 2);
        ListView drivers = confirm.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            View driver = confirm.adapter.getView(i, null, drivers);
            names.add(((TextView) driver.findViewById(R.id.tv_driver)).getText().toString());
            ((CheckBox) driver.findViewById(R.id.cb_choose)).setChecked(true);
        }
        // The list is the failure message, so a wrong name shows what was actually listed.
        assertTrue(names.toString(), names.contains("蒋师傅") && names.contains("沈师傅"));
        click(confirm, R.id.btn_confirm);
        nextScreen(confirm, SuccessActivity.class);

        // Each waybill for 7141 becomes "driverId:amount:orderState". Exactly one is expected per
        // driver, 1143 and 1144, each carrying 30 with orderState 1. The source's surplusSize must
        // then read 30.
        synchronized (SERVER.state) {
            List<String> carried = new ArrayList<>();
            for (Map<String, Object> waybill : SERVER.state.waybills) {
                if ("7141".equals(waybill.get("sourceId"))) {
                    carried.add(waybill.get("driverId") + ":" + waybill.get("amount") + ":" + waybill.get("orderState"));
                }
            }
            assertEquals(2, carried.size());
            assertTrue(carried.toString(), carried.contains("1143:30:1") && carried.contains("1144:30:1"));
            assertEquals("30", SERVER.state.find(SERVER.state.sources, "sourceId", "7141").get("surplusSize"));
        }

        // 分配历史 shows the allotment with both vehicles, and its detail
        tab.getView().findViewById(R.id.tv_right).performClick();
        // The click on the tab's tv_right just before this opens 分配历史 from main.
        CaptainAllotHistoryAct history = start(CaptainAllotHistoryAct.class, nextScreen(main, CaptainAllotHistoryAct.class));
        waitFor("the history entry", () -> history.adapter.getCount() > 0);
        GoodSource entry = history.adapter.getItem(0);
        assertEquals("7141", entry.getSourceId());
        // Both vehicles of the allotment appear in one comma-joined string, 苏A14301 then 苏A14401.
        assertEquals("苏A14301,苏A14401", entry.getCarLinkNo());
        View first = history.adapter.getView(0, null, history.listView);
        // performItemClick with position 0 and id 0 fires the list's item listener as a tap would.
        history.listView.performItemClick(first, 0, 0);
        CaptainHistoryGoodsDetailAct detail = start(CaptainHistoryGoodsDetailAct.class, nextScreen(history, CaptainHistoryGoodsDetailAct.class));
        TextView vehicles = detail.findViewById(R.id.tvShipName);
        // contentEquals compares the CharSequence from getText without converting it to a String.
        waitFor("the allotment detail", () -> "苏A14301,苏A14401".contentEquals(vehicles.getText()));
        assertNotNull(((TextView) detail.findViewById(R.id.tvAllotTime)).getText());
    }

    /**
     * Inflates each row of the confirm list and ticks the cb_choose of the first row whose
     * tv_driver equals driver. It returns that box so the caller can untick it later, and throws
     * AssertionError when no row has that name.
     */
    private static CheckBox tick(ConfirmShipAct confirm, String driver) {
        ListView list = confirm.findViewById(R.id.listView);
        for (int i = 0; i < confirm.adapter.getCount(); i++) {
            View row = confirm.adapter.getView(i, null, list);
            if (driver.contentEquals(((TextView) row.findViewById(R.id.tv_driver)).getText())) {
                CheckBox box = row.findViewById(R.id.cb_choose);
                box.setChecked(true);
                return box;
            }
        }
        throw new AssertionError("no row for " + driver);
    }

    @Test
    public void aDriverAlreadyCarryingTheSourceIsAskedAboutAndTheQuantityMustSuffice() {
        MainActivity main = start(MainActivity.class, logIn("13800000141", "captain123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);
        AllotFragment tab = allotTab(main);
        tab.refresh();
        // Source 7143 is already among this captain's collections on the server, so the test skips
        // the 抢单 step.
        waitFor("the collected source", () -> positionOf(tab, "7143") >= 0);
        tab.adapter.getView(positionOf(tab, "7143"), null, tab.listView).findViewById(R.id.ll_goods).performClick();
        CaptainGoodsAssigningAct assigning = start(CaptainGoodsAssigningAct.class, nextScreen(main, CaptainGoodsAssigningAct.class));
        waitFor("the source detail", () -> assigning.goodSource != null);
        click(assigning, R.id.btn_add);
        ConfirmShipAct confirm = start(ConfirmShipAct.class, nextScreen(assigning, ConfirmShipAct.class));
        waitFor("the bound drivers", () -> confirm.adapter.getCount() == 2);

        // 40 left, a load of 30 each: two drivers are too many, after 蒋师傅's earlier waybill is confirmed
        tick(confirm, "蒋师傅");
        // Worked numbers: 40 left and 30 per driver, so two drivers need 60, which is more than
        // 40.
        CheckBox second = tick(confirm, "沈师傅");
        click(confirm, R.id.btn_confirm);
        // 蒋师傅 already carries 7143, so the confirm first asks before going on. The wait needs both
        // a dialog and a 继续接单 view in it.
        waitFor("the question", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续接单") != null);
        clickOnLatestDialog("继续接单");
        waitFor("the refusal", () -> "货源剩余量不足".equals(latestToast()));
        synchronized (SERVER.state) {
            // The refused request deducts nothing: surplusSize stays at 40.
            assertEquals("40", SERVER.state.find(SERVER.state.sources, "sourceId", "7143").get("surplusSize"));
        }

        second.setChecked(false);
        // The current dialog is kept so that the next wait can tell a newly shown dialog from it.
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(confirm, R.id.btn_confirm);
        waitFor("the question again", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != asked);
        clickOnLatestDialog("继续接单");
        nextScreen(confirm, SuccessActivity.class);
        synchronized (SERVER.state) {
            // 40 - 30 = 10 left, and 1143 now holds two waybills for 7143: the earlier one and the
            // new one.
            assertEquals("10", SERVER.state.find(SERVER.state.sources, "sourceId", "7143").get("surplusSize"));
            int carried = 0;
            for (Map<String, Object> waybill : SERVER.state.waybills) {
                if ("7143".equals(waybill.get("sourceId")) && "1143".equals(waybill.get("driverId"))) {
                    carried++;
                }
            }
            assertEquals(2, carried);
        }
    }

    /**
     * Reports whether SERVER.state.collections holds an entry with both this userId and this
     * sourceId. It locks the state itself, so it can be polled from wait lambdas.
     */
    private static boolean collected(String userId, String sourceId) {
        synchronized (SERVER.state) {
            for (Map<String, Object> collection : SERVER.state.collections) {
                if (userId.equals(collection.get("userId")) && sourceId.equals(collection.get("sourceId"))) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void aSourceIsCollectedOnceAndDeletedFromTheAllotTab() {
        // This test uses a different captain, 13800000149, whose collections carry userId 1149.
        MainActivity main = start(MainActivity.class, logIn("13800000149", "captain123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailAct.class).putExtra("sourceId", "7143");
        GoodsDetailAct goods = start(GoodsDetailAct.class, toDetail);
        click(goods, R.id.btn_add);
        nextScreen(goods, SuccessActivity.class);
        assertTrue(collected("1149", "7143"));

        // The same Intent reopens the detail. A second 抢单 on the same source is refused with
        // 您已收藏该货源, so the source stays collected once.
        GoodsDetailAct again = start(GoodsDetailAct.class, toDetail);
        click(again, R.id.btn_add);
        waitFor("the refusal", () -> "您已收藏该货源".equals(latestToast()));

        AllotFragment tab = allotTab(main);
        tab.refresh();
        waitFor("the collected source", () -> positionOf(tab, "7143") >= 0);
        // btn_delete on the row asks for confirmation; 确定 sends the deletion.
        tab.adapter.getView(positionOf(tab, "7143"), null, tab.listView).findViewById(R.id.btn_delete).performClick();
        clickOnLatestDialog("确定");
        // The server's collection disappears first. The next wait then checks that the tab has
        // also dropped the row.
        waitFor("the source deleted", () -> !collected("1149", "7143"));
        waitFor("the tab without it", () -> positionOf(tab, "7143") < 0);
    }
}
