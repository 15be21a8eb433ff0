/*
 * Checks that a driver's answers to service-provider invitations reach both the server and the
 * list. The test logs driver 13800000146 in and opens the agent list from the 我的 tab. It answers
 * one invitation with "同意" and the other with "不同意" through the dialog each row opens. After each
 * answer it polls the relation's linkState on the server and the list as it is read again.
 */
package com.tordaro.dri.module.main.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.AgebtListBean;
import com.tordaro.dri.module.main.ui.fragment.MyFragment;

import org.junit.Test;

import java.util.Map;

import app.prefs.AppPrefs;

import static org.junit.Assert.assertEquals;

/** Job E38: a driver approves one service provider's invitation and rejects another's. */
public class AgentManageActTest extends AppTest {

    /**
     * Reads a relation's linkState as text under the lock on the server's state; 9144 and 9145 are
     * the two invitations used below.
     */
    private static String linkState(String relationId) {
        synchronized (SERVER.state) {
            return String.valueOf(SERVER.state.find(SERVER.state.agentRelations, "relationId", relationId).get("linkState"));
        }
    }

    /**
     * Row index of the agent with this name, or -1 when the list doesn't hold it.
     */
    private static int rowOf(AgentManageAct list, String agent) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (agent.equals(((AgebtListBean.AgentListBean) list.adapter.getItem(i)).getAgentName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aDriverApprovesOneServiceProviderAndRejectsAnother() {
        MainActivity main = start(MainActivity.class, logIn("13800000146", "driver123"));
        waitFor("the user's info", () -> AppPrefs.getMerchant() != null);
        MyFragment[] me = new MyFragment[1];
        // Keeps a MyFragment only once its view exists, since the click below needs that view.
        waitFor("the 我的 tab", () -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyFragment && fragment.getView() != null) {
                    me[0] = (MyFragment) fragment;
                }
            }
            return me[0] != null;
        });
        me[0].getView().findViewById(R.id.rl_agent).performClick();
        AgentManageAct agents = start(AgentManageAct.class, nextScreen(main, AgentManageAct.class));
        waitFor("the two invitations", () -> rowOf(agents, "褚经纪") >= 0 && rowOf(agents, "朱经纪") >= 0);

        // The row view is built from the adapter; its ll_driver part opens the answer dialog.
        View first = agents.adapter.getView(rowOf(agents, "褚经纪"), null, agents.listView);
        assertEquals("待处理", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
        first.findViewById(R.id.ll_driver).performClick();
        clickOnLatestDialog("同意");
        // Approving moves relation 9144 to linkState "6"; the reloaded row then carries state 6
        // and reads "待审核".
        waitFor("the approval", () -> "6".equals(linkState("9144")));
        waitFor("the toast", () -> "已提交确认司机服务方申请，请等待我司审核。".equals(latestToast()));
        waitFor("the list read again", () -> rowOf(agents, "褚经纪") >= 0
                && ((AgebtListBean.AgentListBean) agents.adapter.getItem(rowOf(agents, "褚经纪"))).getState() == 6);

        View second = agents.adapter.getView(rowOf(agents, "朱经纪"), null, agents.listView);
        second.findViewById(R.id.ll_driver).performClick();
        clickOnLatestDialog("不同意");
        // Rejecting moves 9145 to "4", and 朱经纪 drops out of the list while 褚经纪 stays.
        waitFor("the rejection", () -> "4".equals(linkState("9145")));
        waitFor("the list", () -> rowOf(agents, "朱经纪") < 0 && rowOf(agents, "褚经纪") >= 0);
        View approved = agents.adapter.getView(rowOf(agents, "褚经纪"), null, agents.listView);
        assertEquals("待审核", ((TextView) approved.findViewById(R.id.tv_status)).getText().toString());
    }
}
