/*
 * Drives CaptainGoodsDetailAct as the agent 13800000142. openAsAgent loads a source with extras
 * sourceId and source "1". pickTheOnlyDriver goes through AgentConfirmCarAct and feeds its result
 * back to the detail, and priceDialog returns the DialogFragment tagged "dialog" once its view
 * exists. One test checks that a price above the source's is refused and that a lower one yields a
 * single waybill with the driver, price, plate and carrier. The other checks that after 继续分配 the
 * right-hand action still reads 反馈 and opens FeedBackAct.
 */
package com.tordaro.dri.module.shipcaptainmain.ui.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.ui.MainActivity;
import com.tordaro.dri.module.my.ui.FeedBackAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job E36: an agent dispatches a source from the hall to one of his drivers at a lower price. */
public class CaptainGoodsDetailActTest extends AppTest {

    /** The agent 13800000142 logs in and opens a hall source in the captain's detail, as a hall item does for an agent. */
    private static CaptainGoodsDetailAct openAsAgent(String sourceId) {
        start(MainActivity.class, logIn("13800000142", "agent123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), CaptainGoodsDetailAct.class)
                .putExtra("sourceId", sourceId).putExtra("source", "1");
        CaptainGoodsDetailAct detail = start(CaptainGoodsDetailAct.class, toDetail);
        // goodSource is non-null once the detail has loaded the source, and the tests read the
        // screen only after that.
        waitFor("the source detail", () -> detail.goodSource != null);
        return detail;
    }

    /** In the driver picker that the detail opened, the agent ticks his one bound driver and confirms; returns that row. */
    private static View pickTheOnlyDriver(CaptainGoodsDetailAct detail) {
        // The Intent is kept because receiveResult must be given the same Intent for the result to
        // reach the detail.
        Intent toPicker = nextScreen(detail, AgentConfirmCarAct.class);
        AgentConfirmCarAct picker = start(AgentConfirmCarAct.class, toPicker);
        // The agent has exactly one bound driver, so row 0 is the only one to tick.
        waitFor("the agent's bound drivers", () -> picker.adapter.getCount() == 1);
        View row = picker.adapter.getView(0, null, picker.listView);
        ((CheckBox) row.findViewById(R.id.cb_choose)).setChecked(true);
        click(picker, R.id.btn_confirm);
        // Robolectric does not pass results between activities by itself. This call delivers the
        // picker's result Intent to the detail with RESULT_OK, which makes the detail go on to the
        // price dialog.
        shadowOf(detail).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return row;
    }

    private static DialogFragment priceDialog(CaptainGoodsDetailAct detail) {
        // The wait needs the fragment's view as well as the fragment, because findViewById is
        // called on getView() afterwards.
        waitFor("the price dialog", () -> detail.getSupportFragmentManager().findFragmentByTag("dialog") != null
                && detail.getSupportFragmentManager().findFragmentByTag("dialog").getView() != null);
        return (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void anAgentDispatchesASourceToADriverAtAChangedPrice() {
        CaptainGoodsDetailAct detail = openAsAgent("7142");
        click(detail, R.id.btnAdd);

        // pick the driver
        View row = pickTheOnlyDriver(detail);
        assertEquals("秦师傅", ((TextView) row.findViewById(R.id.tv_driver)).getText().toString());

        // the price dialog: a price above the source's is refused, a lower one is taken
        DialogFragment price = priceDialog(detail);
        ((EditText) price.getView().findViewById(R.id.et_price)).setText("3200");
        price.getView().findViewById(R.id.tv_confirm).performClick();
        // A price of 3200 is above the source's price, so confirming it is refused with this
        // toast.
        waitFor("the refusal", () -> "分配的运价高于原本运价".equals(latestToast()));
        ((EditText) price.getView().findViewById(R.id.et_price)).setText("2800");
        price.getView().findViewById(R.id.tv_confirm).performClick();
        // btnAdd's text turning to 发布 marks the preview, and a second tap on it publishes.
        waitFor("the preview", () -> "发布".contentEquals(((TextView) detail.findViewById(R.id.btnAdd)).getText()));
        click(detail, R.id.btnAdd);
        // Publishing finishes the detail, so isFinishing marks the end of the dispatch.
        waitFor("the dispatch", detail::isFinishing);

        synchronized (SERVER.state) {
            List<Map<String, Object>> made = new ArrayList<>();
            for (Map<String, Object> waybill : SERVER.state.waybills) {
                if ("7142".equals(waybill.get("sourceId"))) {
                    made.add(waybill);
                }
            }
            // The single waybill goes to driver 1148 on plate 苏A14801 at 2800, with
            // carrierDriverId 1142. The source's surplusSize drops to 0.
            assertEquals(1, made.size());
            assertEquals("1148", made.get(0).get("driverId"));
            assertEquals("2800", made.get(0).get("distributePrice"));
            assertEquals("苏A14801", made.get(0).get("carNo"));
            assertEquals("1142", made.get(0).get("carrierDriverId"));
            assertEquals("0", SERVER.state.find(SERVER.state.sources, "sourceId", "7142").get("surplusSize"));
        }
    }

    @Test
    public void afterContinuingToAllotTheRightActionIsStillFeedback() {
        CaptainGoodsDetailAct detail = openAsAgent("2007");
        TextView right = detail.findViewById(R.id.tv_right);
        // Before any allotment the detail's right-hand action reads 反馈.
        assertEquals("反馈", right.getText().toString());

        // allot one load of the 500 t to the agent's driver
        click(detail, R.id.btnAdd);
        pickTheOnlyDriver(detail);
        DialogFragment price = priceDialog(detail);
        ((EditText) price.getView().findViewById(R.id.et_price)).setText("55");
        price.getView().findViewById(R.id.tv_confirm).performClick();
        waitFor("the preview", () -> "发布".contentEquals(((TextView) detail.findViewById(R.id.btnAdd)).getText()));
        click(detail, R.id.btnAdd);

        // some is left: 继续分配 goes back to the detail and opens the driver picker again
        waitFor("the question", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续分配") != null);
        clickOnLatestDialog("继续分配");
        // 继续分配 brings back the detail, which starts AgentConfirmCarAct again.
        nextScreen(detail, AgentConfirmCarAct.class);
        // The right-hand text is unchanged after continuing, and tapping it still starts
        // FeedBackAct.
        assertEquals("反馈", right.getText().toString());
        click(detail, R.id.tv_right);
        nextScreen(detail, FeedBackAct.class);
    }
}
