/*
 * Walks one driver through an empty-vehicle period reached from the goods tab's "+". The test
 * publishes a period with an origin, a destination and a day count, checks the period the server
 * stored, asks for matching goods, and deletes the period. City choices go through ChooseCityAct:
 * the test starts the requested picker by hand and feeds its result back to the asking screen. The
 * day list is found inside the dialog's view tree. On FindGoodSourceActivity, ll_free_add shows
 * while the driver has no period and ll_free once there is one.
 */
package com.tordaro.dri.module.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.address.ui.ChooseCityAct;
import com.tordaro.dri.module.goods.ui.FindGoodsListAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.ui.fragment.FindGoodSourceActivity;
import com.tordaro.dri.module.main.ui.fragment.GoodsViewPagerFragment;
import com.tordaro.dri.module.ship.ui.AddEmptyShipAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job B11, from the goods tab's "+": publish an empty-vehicle period, find goods for it, delete it. */
public class EmptyVehicleTest extends AppTest {

    static {
        MvpApp.portalOnBaseUrl = true;
    }

    /**
     * Copies each of the user's periods while holding the lock, so later server edits to its own
     * maps don't change what the test asserts on.
     */
    private static List<Map<String, Object>> periodsOf(String userId) {
        List<Map<String, Object>> periods = new ArrayList<>();
        synchronized (SERVER.state) {
            for (Map<String, Object> period : SERVER.state.carFreeTimes) {
                if (userId.equals(period.get("userId"))) {
                    periods.add(new java.util.HashMap<>(period));
                }
            }
        }
        return periods;
    }

    private static void pickCity(Activity screen, int row, String province, String city, String area) {
        screen.findViewById(row).performClick();
        // Taking the request off the screen's queue means each pickCity call gets the request from
        // its own row click.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseCityAct.class.getName(), request.getComponent().getClassName());
        ChooseCityAct picker = start(ChooseCityAct.class, request);
        GoodsHallTest.tapRow(picker.findViewById(R.id.Listview_province), province);
        GoodsHallTest.tapRow(picker.findViewById(R.id.Listview_city), city);
        GoodsHallTest.tapRow(picker.findViewById(R.id.Listview_area), area);
        // The picker's result code and intent reach the screen as the answer to its own request,
        // the way the system delivers them after the picker finishes.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null when there is
     * none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aDriverPublishesAnEmptyPeriodFindsGoodsForItAndDeletesIt() {
        MainActivity main = start(MainActivity.class, logIn("13800000106", "driver123"));
        // Waits until the stored merchant is driver 1106, so the screens below work for this
        // driver.
        waitFor("the user's info", () -> app.prefs.AppPrefs.getMerchant() != null && "1106".equals(app.prefs.AppPrefs.getMerchant().getDriverId()));
        waitFor("the goods tab", () -> GoodsHallTest.fragment(main.getSupportFragmentManager(), GoodsViewPagerFragment.class) != null);
        GoodsViewPagerFragment goods = GoodsHallTest.fragment(main.getSupportFragmentManager(), GoodsViewPagerFragment.class);
        goods.getView().findViewById(R.id.img_add).performClick();
        Intent next = nextStarted(main);
        assertEquals(FindGoodSourceActivity.class.getName(), next.getComponent().getClassName());
        FindGoodSourceActivity find = start(FindGoodSourceActivity.class, next);
        waitFor("no period yet", () -> find.findViewById(R.id.ll_free_add).getVisibility() == View.VISIBLE);

        click(find, R.id.ll_free_add);
        AddEmptyShipAct add = start(AddEmptyShipAct.class, nextStarted(find));
        // The vehicle name is already filled in when the screen opens, before anything is chosen.
        assertEquals("粤A106G", ((TextView) add.findViewById(R.id.tv_ship_name)).getText().toString());
        pickCity(add, R.id.rl_empty_port, "广东省", "广州市", "天河区");
        pickCity(add, R.id.rl_gloab_port, "湖南省", "长沙市", "岳麓区");
        click(add, R.id.tv_add_time);
        // Idling lets the day dialog show, so it is the latest dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog week = ShadowDialog.getLatestDialog();
        ListView days = listIn(week.getWindow().getDecorView());
        assertNotNull(days);
        // Tapping the row at index 2 puts "3" in the day field, and the server later stores
        // freeDays "3".
        days.performItemClick(days.getAdapter().getView(2, null, days), 2, 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3", ((TextView) add.findViewById(R.id.tv_add_time)).getText().toString());
        click(add, R.id.btn_next);
        waitFor("the period published", add::isFinishing);

        List<Map<String, Object>> periods = periodsOf("1106");
        assertEquals(1, periods.size());
        // The server joins city and area with "-", e.g. 广州市-天河区.
        assertEquals("广州市-天河区", periods.get(0).get("freePort"));
        assertEquals("长沙市-岳麓区", periods.get(0).get("destinationPort"));
        assertEquals("3", periods.get(0).get("freeDays"));
        // The list screen then shows ll_free, with the origin's area in tv_start.
        waitFor("the period listed", () -> find.findViewById(R.id.ll_free).getVisibility() == View.VISIBLE
                && "天河区".contentEquals(((TextView) find.findViewById(R.id.tv_start)).getText()));

        click(find, R.id.tv_one_key_find);
        Intent matched = nextStarted(find);
        assertEquals(FindGoodsListAct.class.getName(), matched.getComponent().getClassName());
        FindGoodsListAct list = start(FindGoodsListAct.class, matched);
        waitFor("the goods for the period", () -> list.adapter != null && list.adapter.getCount() > 0);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.adapter.getCount(); i++) {
            GoodSource source = (GoodSource) list.adapter.getItem(i);
            // Every matched source must start at 广州市天河区 and end at 长沙市岳麓区, and 2010 must be among
            // them.
            assertTrue(source.getStartCity().startsWith("广州市天河区") && source.getEndCity().startsWith("长沙市岳麓区"));
            found.add(source.getSourceId());
        }
        assertTrue(found.contains("2010"));

        // Deleting brings ll_free_add back, and the server then holds no period for 1106.
        click(find, R.id.iv_del);
        waitFor("the period deleted", () -> find.findViewById(R.id.ll_free_add).getVisibility() == View.VISIBLE);
        assertTrue(periodsOf("1106").isEmpty());
    }
}
