/*
 * Exercises the driver's vehicle screen: switching the car in use and deleting cars, including a
 * car added through its registration code. Every step acts on the list views and then checks the
 * effect on the server's vehicles under a lock on SERVER.state. The switching test then waits for
 * the list to reload with the car in use on top. The second test shows that a car still in use
 * cannot be deleted and keeps its server link.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.user.ui.CelerityAuthCarActivity;
import com.tordaro.dri.module.shipcaptainmain.entity.CarListBean;
import com.tordaro.dri.module.shipcaptainmain.ui.base.BaseDeleteListActivity;

import org.junit.Test;

import java.util.Map;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job D30, from 我的 → 车辆管理 (role 2): switch the car in use, delete a car. */
public class ShipManageActTest extends AppTest {

    /** Logs in, lets the main screen load the user's info, and opens 车辆管理 from 我的. */
    private ShipManageAct vehicles(String phone, String name) {
        // The wait matches the merchant's name as well as its presence, so the helper goes on only
        // after this user's info has been loaded.
        MainActivity main = start(MainActivity.class, logIn(phone, "driver123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null && name.equals(AppPrefs.getMerchant().getName()));
        click(main, R.id.rl_ship_manage);
        Intent next = nextStarted(main);
        // The 车辆管理 entry must lead straight to ShipManageAct before that screen is started from
        // the same intent.
        assertEquals(ShipManageAct.class.getName(), next.getComponent().getClassName());
        return start(ShipManageAct.class, next);
    }

    /**
     * Looks up the server vehicle by carLinkId while holding the state lock; a null result means
     * the link has been deleted.
     */
    private static Map<String, Object> link(String carLinkId) {
        synchronized (SERVER.state) {
            return SERVER.state.find(SERVER.state.vehicles, "carLinkId", carLinkId);
        }
    }

    private static CarListBean.CarLinkListBean item(ListView list, int position) {
        return (CarListBean.CarLinkListBean) list.getAdapter().getItem(position);
    }

    /**
     * Inflates the view of the first row with that car number, or returns null when no row has it;
     * the delete checks rely on that null.
     */
    private static View row(ListView list, String carNo) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (carNo.equals(((CarListBean.CarLinkListBean) list.getAdapter().getItem(i)).getCarNo())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    @Test
    public void switchingThenDeletingACar() {
        ShipManageAct vehicles = vehicles("13800000133", "周师傅");
        ListView list = ((BaseDeleteListActivity<?>) vehicles).listView;
        // The account starts with three cars, and the steps below depend on that count.
        waitFor("the cars", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        // Tapping a car's info area offers to switch to it; the dialog's confirm button must be
        // pressed before anything changes.
        row(list, "苏A13302").findViewById(R.id.ll_driver_info).performClick();
        clickOnLatestDialog("确定");
        waitFor("the switch", () -> "1".equals(link("3302").get("useState")));
        // A switch moves useState "1" to the chosen link and sets the old one to "0", and it also
        // updates the user's carNo on the server.
        assertEquals("0", link("3301").get("useState"));
        waitFor("the toast", () -> "切换成功".equals(latestToast()));
        synchronized (SERVER.state) {
            assertEquals("苏A13302", SERVER.state.userByPhone("13800000133").carNo);
        }
        // After the reload the car in use sits at position 0.
        waitFor("the list reloaded, the car in use first", () -> "1".equals(item(list, 0).getUseState()) && "苏A13302".equals(item(list, 0).getCarNo()));

        // The car deleted here is the one just switched away from, so it is no longer in use and
        // the delete goes through.
        row(list, "苏A13301").findViewById(R.id.btn_delete).performClick();
        clickOnLatestDialog("确定");
        waitFor("the delete", () -> link("3301") == null);
        waitFor("the list reloaded", () -> list.getAdapter().getCount() == 2 && row(list, "苏A13301") == null);
        assertNotNull(link("3302"));
    }

    @Test
    public void aCarAddedByItsRegistrationCodeCanBeUsedButNotDeletedWhileInUse() {
        ShipManageAct vehicles = vehicles("13800000138", "褚师傅");
        ListView list = ((BaseDeleteListActivity<?>) vehicles).listView;
        click(vehicles, R.id.tv_right);
        CelerityAuthCarActivity quick = start(CelerityAuthCarActivity.class, nextStarted(vehicles));
        type(quick, R.id.et_car_no, "苏B13801");
        type(quick, R.id.et_phone, "QA2025");
        click(quick, R.id.but_next);
        waitFor("the refusal", () -> "车牌号或注册码不正确".equals(latestToast()));
        // Runs the main looper's queued work, so nothing from the refused attempt is still pending
        // when the code is retyped.
        shadowOf(Looper.getMainLooper()).idle();

        type(quick, R.id.et_phone, "QA2026");
        click(quick, R.id.but_next);
        waitFor("the car added", quick::isFinishing);
        Map<String, Object> added;
        synchronized (SERVER.state) {
            // The new server vehicle is found by the owner's phone, and its map is kept to be
            // polled for useState below.
            added = SERVER.state.find(SERVER.state.vehicles, "phone", "13800000138");
        }
        assertEquals("苏B13801", added.get("carNo"));
        waitFor("the list reloaded", () -> list.getAdapter().getCount() == 1);

        row(list, "苏B13801").findViewById(R.id.ll_driver_info).performClick();
        clickOnLatestDialog("确定");
        waitFor("the switch", () -> "1".equals(added.get("useState")));
        waitFor("the list reloaded", () -> "1".equals(item(list, 0).getUseState()));
        // Now that this car is in use, the delete is refused with a toast and its server link
        // remains.
        row(list, "苏B13801").findViewById(R.id.btn_delete).performClick();
        clickOnLatestDialog("确定");
        waitFor("the refusal", () -> "使用中的车辆不能删除，请先切换车辆".equals(latestToast()));
        assertNotNull(link(String.valueOf(added.get("carLinkId"))));
    }
}
