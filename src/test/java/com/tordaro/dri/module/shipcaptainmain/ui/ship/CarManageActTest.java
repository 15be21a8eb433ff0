/*
 * Runs the captain's and the agent's invitation screens end to end against the test server,
 * checking both what the lists show and what the server stored. Each test logs in, opens the
 * management screen from the 我的 tab and submits an invitation form. It then reads the server's
 * agent relations while holding the lock on SERVER.state. The tests cover deleting an invited
 * driver, the refusals for a wrong name and for a repeated invitation, and the agent's path, where
 * a list dialog chooses a fleet invitation and the captain is identified by phone.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.ship;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;
import com.tordaro.dri.module.shipcaptainmain.entity.CarManageLink;

import org.junit.Test;

import java.util.Map;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job E37: a captain invites a driver from 司机管理 and removes him again; the rules of inviting. */
public class CarManageActTest extends AppTest {

    /**
     * Holds SERVER.state's monitor for the whole scan, as every read of server state in these
     * tests does. Returns the first relation whose agentId and driverId both match, or null when
     * none does.
     */
    private static Map<String, Object> relation(String agentId, String driverId) {
        synchronized (SERVER.state) {
            for (Map<String, Object> relation : SERVER.state.agentRelations) {
                if (agentId.equals(relation.get("agentId")) && driverId.equals(relation.get("driverId"))) {
                    return relation;
                }
            }
            return null;
        }
    }

    /**
     * Scans the adapter in order and returns the first row whose bean name equals name. A result
     * of -1 means the row is not listed yet, which the waits below poll for as rows appear or
     * disappear.
     */
    private static int rowOf(CarManageAct list, String name) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (name.equals(((CarManageLink.ShipLinkListBean) list.adapter.getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** 我的 → 司机管理, as a logged-in captain. */
    private static CarManageAct driverManagement(String phone) {
        // The merchant info must be loaded before the tab is searched. Each poll keeps the last
        // MyFragment that already has a view, and the one-element array lets the lambda hand that
        // fragment out.
        MainActivity main = start(MainActivity.class, logIn(phone, "captain123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);
        MyFragment[] me = new MyFragment[1];
        waitFor("the 我的 tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyFragment && fragment.getView() != null) {
                    me[0] = (MyFragment) fragment;
                }
            }
            return me[0] != null;
        });
        // This click fires the intent that nextScreen returns, and that intent starts the
        // driver-management screen.
        me[0].getView().findViewById(R.id.rl_ship_manage).performClick();
        return start(CarManageAct.class, nextScreen(main, CarManageAct.class));
    }

    @Test
    public void aCaptainInvitesADriverAndRemovesHim() {
        CarManageAct drivers = driverManagement("13800000141");
        waitFor("the captain's drivers", () -> rowOf(drivers, "蒋师傅") >= 0 && rowOf(drivers, "沈师傅") >= 0);
        // Each row is inflated fresh with a null convertView, so its labels come from the
        // adapter's current data rather than from a recycled view.
        View bound = drivers.adapter.getView(rowOf(drivers, "蒋师傅"), null, drivers.listView);
        assertEquals("已绑定", ((TextView) bound.findViewById(R.id.tv_status)).getText().toString());
        bound.findViewById(R.id.ll_driver).performClick();
        ShipInfoAct info = start(ShipInfoAct.class, nextScreen(drivers, ShipInfoAct.class));
        waitFor("the driver's details", () -> "苏A14301".contentEquals(((TextView) info.findViewById(R.id.tv_car_no)).getText()));
        assertEquals("蒋师傅", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        // The title bar's right-hand button opens the invitation form. The driver is looked up
        // from the name and the ID number typed into it.
        click(drivers, R.id.tv_right);
        AddCarActivity add = start(AddCarActivity.class, nextScreen(drivers, AddCarActivity.class));
        type(add, R.id.et_ship_name, "韩师傅");
        type(add, R.id.et_IdNumber, "320102198811091452");
        click(add, R.id.btn_update);
        waitFor("the invitation", add::isFinishing);
        // An accepted invitation must leave a server relation between agent 1141 and driver 1145
        // with linkState "1".
        assertEquals("1", relation("1141", "1145").get("linkState"));

        waitFor("the invited driver in the list", () -> rowOf(drivers, "韩师傅") >= 0);
        View row = drivers.adapter.getView(rowOf(drivers, "韩师傅"), null, drivers.listView);
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("苏A14501", ((TextView) row.findViewById(R.id.tv_ship_name)).getText().toString());
        // Deleting asks for confirmation, so the dialog's confirm button has to be pressed before
        // the server drops the relation.
        row.findViewById(R.id.btn_delete).performClick();
        clickOnLatestDialog("确定");
        waitFor("the driver removed", () -> relation("1141", "1145") == null);
        // The driver who was already bound must still be listed, so a reload that emptied the
        // whole list would not pass.
        waitFor("the list without him", () -> rowOf(drivers, "韩师傅") < 0 && rowOf(drivers, "蒋师傅") >= 0);
    }

    @Test
    public void aDriverIsFoundOnlyByHisNameAndIdCardNumber() {
        CarManageAct drivers = driverManagement("13800000149");
        click(drivers, R.id.tv_right);
        AddCarActivity add = start(AddCarActivity.class, nextScreen(drivers, AddCarActivity.class));
        // The name differs from the registered one by one character while the ID number is right,
        // so the lookup must match both fields.
        type(add, R.id.et_ship_name, "韩师父");
        type(add, R.id.et_IdNumber, "320102198811091452");
        click(add, R.id.btn_update);
        waitFor("the refusal", () -> "未找到该司机，请核对姓名和身份证号".equals(latestToast()));
        // A refusal keeps the form open and creates no relation for this captain.
        assertTrue(!add.isFinishing());
        assertNull(relation("1149", "1145"));

        // Only the name is retyped; the ID number field still holds the value from the first
        // attempt.
        type(add, R.id.et_ship_name, "韩师傅");
        click(add, R.id.btn_update);
        waitFor("the invitation", add::isFinishing);
        // A second, fresh form started with no intent repeats the invitation that was just
        // accepted, and the server must refuse it as a duplicate.
        AddCarActivity again = start(AddCarActivity.class, null);
        type(again, R.id.et_ship_name, "韩师傅");
        type(again, R.id.et_IdNumber, "320102198811091452");
        click(again, R.id.btn_update);
        waitFor("the second invitation refused", () -> "已邀请过该司机".equals(latestToast()));
    }

    @Test
    public void anAgentInvitesAFleetCaptainByPhone() {
        MainActivity main = start(MainActivity.class, logIn("13800000147", "agent123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);
        MyFragment[] me = new MyFragment[1];
        waitFor("the 我的 tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyFragment && fragment.getView() != null) {
                    me[0] = (MyFragment) fragment;
                }
            }
            return me[0] != null;
        });
        me[0].getView().findViewById(R.id.rl_ship_manage).performClick();
        CarAgentAct fleet = start(CarAgentAct.class, nextScreen(main, CarAgentAct.class));
        click(fleet, R.id.tv_right);
        // The choice is a DialogFragment tagged "dialog". Its Dialog exists only once the fragment
        // has been shown, so both are waited for before the cast below.
        waitFor("the choice", () -> fleet.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && ((DialogFragment) fleet.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog() != null);
        AlertDialog choice = (AlertDialog) ((DialogFragment) fleet.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        // List position 1 opens the fleet-captain form, whose first field is labelled as the fleet
        // name rather than a driver's name.
        choice.getListView().performItemClick(null, 1, 1);
        AddShipActivity add = start(AddShipActivity.class, nextScreen(fleet, AddShipActivity.class));
        assertEquals("车队名", ((TextView) add.findViewById(R.id.tv_ship_name)).getText().toString());
        type(add, R.id.et_ship_name, "钱家车队");
        // A phone number whose account is not a fleet captain is refused, and the form stays open
        // for the next attempt.
        type(add, R.id.et_IdNumber, "13800000143");
        click(add, R.id.btn_update);
        waitFor("the refusal of a driver's phone", () -> "未找到该手机号的车队长".equals(latestToast()));

        type(add, R.id.et_IdNumber, "13800000141");
        click(add, R.id.btn_update);
        waitFor("the invitation", add::isFinishing);
        // The accepted invitation links agent 1147 to captain 1141 with linkState "1" and stores
        // the fleet name as captainName.
        assertEquals("1", relation("1147", "1141").get("linkState"));
        assertEquals("钱家车队", relation("1147", "1141").get("captainName"));
        // The agent list is refreshed explicitly and then polled. The last row carrying the typed
        // fleet name is kept.
        fleet.refresh();
        int[] at = {-1};
        waitFor("the fleet in the list", () -> {
            for (int i = 0; i < fleet.adapter.getCount(); i++) {
                if ("钱家车队".equals(fleet.adapter.getItem(i).getCaptainName())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        View row = fleet.adapter.getView(at[0], null, fleet.listView);
        assertEquals("钱家车队", ((TextView) row.findViewById(R.id.tv_driver)).getText().toString());
        assertEquals("钱队长", ((TextView) row.findViewById(R.id.tv_ship_name)).getText().toString());
    }
}
