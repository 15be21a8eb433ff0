/*
 * Logs a driver in, switches the main screen to its "我的" tab, waits for the user's totals and
 * opens the unpaid-freight screen from rl_pay_fee, then checks the single waybill listed there.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;
import com.tordaro.dri.module.order.ui.WaitPayWayBillAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job C20, from the 我的 tab: the freight still to be paid, as the list of done waybills not yet paid. */
public class WaitPayWayBillActTest extends AppTest {

    @Test
    public void theUnpaidFreightListsTheDoneWaybillsNotYetPaid() {
        // setup runs the activity through create, start and resume, so the bottom bar exists when
        // it is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("13800000115", "driver123")).setup().get();
        View tab = withText(main.mBottomBar, "我的");
        assertNotNull(tab);
        ((View) tab.getParent()).performClick();
        MyFragment[] me = new MyFragment[1];
        waitFor("the 我的 tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Only a shown MyFragment with a view counts, so a hidden or not yet created one
                // does not end the wait.
                if (fragment instanceof MyFragment && !fragment.isHidden() && fragment.getView() != null) {
                    me[0] = (MyFragment) fragment;
                }
            }
            return me[0] != null;
        });
        // The totals fill in from a request, so the wait holds until the completed count reads
        // one; the fee is then read without waiting.
        waitFor("the user's totals", () -> "完成运单：1笔".contentEquals(((TextView) me[0].getView().findViewById(R.id.tv_total_order)).getText()));
        assertEquals("2000.00", ((TextView) me[0].getView().findViewById(R.id.tv_fee)).getText().toString());
        me[0].getView().findViewById(R.id.rl_pay_fee).performClick();
        WaitPayWayBillAct unpaid = start(WaitPayWayBillAct.class, nextStarted(main));

        ListView list = unpaid.listView;
        // Exactly one row: this driver's one done waybill that is still unpaid.
        waitFor("the unpaid waybills", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("沪A71007", ((TextView) row.findViewById(R.id.tv_ship_name)).getText().toString());
        // The row shows the waybill as unloaded.
        assertEquals("已卸货", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }
}
