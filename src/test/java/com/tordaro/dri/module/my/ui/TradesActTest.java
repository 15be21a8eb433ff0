/*
 * Checks the screen that lists the user's published trades, whose fragments hold a goods list and
 * a vehicle list paged through vpMain, each filled from the test server. One test pages the goods
 * list from 10 to 12 rows through load-more, then switches to the vehicle tab. The other opens a
 * single goods trade and stops it, then expects both the server record and the reloaded list to
 * show the stopped state.
 */
package com.tordaro.dri.module.my.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.GoodsTrdeItem;
import com.tordaro.dri.module.main.ui.GoodsTradeUpdateAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job D33, from 我的 → 我的发布: the published goods and vehicle trades, paged; stopping one. */
public class TradesActTest extends AppTest {

    /**
     * Waits until the adapter exists and holds exactly count rows, so a list that grew past the
     * expected size would not satisfy it.
     */
    private static void rows(ListView list, int count) {
        waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    @Test
    public void pagingThroughThePublishedTrades() {
        logIn("13800000137", "driver123");
        TradesAct trades = start(TradesAct.class, null);
        GoodsTradeListFragment goods = (GoodsTradeListFragment) trades.fragments.get(0);
        rows(goods.listView, 10);
        // The first page holds 10 rows. Triggering load-more must return true and add the 2
        // remaining rows, 12 in all, every name starting with the same product.
        assertTrue(goods.refreshLayout.autoLoadMore());
        rows(goods.listView, 12);
        for (int i = 0; i < 12; i++) {
            assertTrue(((GoodsTrdeItem) goods.listView.getAdapter().getItem(i)).getName().startsWith("螺纹钢"));
        }
        TextView price = goods.listView.getAdapter().getView(11, null, goods.listView).findViewById(R.id.tv_goodstrade_price);
        assertEquals("3920", price.getText().toString());

        // Selecting the second page lets the vehicle fragment load its 3 rows.
        trades.vpMain.setCurrentItem(1);
        ShipTradeListFragment vehicles = (ShipTradeListFragment) trades.fragments.get(1);
        rows(vehicles.listView, 3);
        TextView name = vehicles.listView.getAdapter().getView(0, null, vehicles.listView).findViewById(R.id.tv_shiptrade_name);
        assertEquals("二手高栏车 1", name.getText().toString());
    }

    @Test
    public void stoppingAGoodsTrade() {
        logIn("13800000133", "driver123");
        TradesAct trades = start(TradesAct.class, null);
        GoodsTradeListFragment goods = (GoodsTradeListFragment) trades.fragments.get(0);
        ListView list = goods.listView;
        rows(list, 1);
        // Clicking the only row opens the edit screen for the trade with id 9399, whose server
        // state is checked after stopping.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        GoodsTradeUpdateAct update = start(GoodsTradeUpdateAct.class, nextStarted(trades));
        click(update, R.id.btn_goodspub_stoppub);
        clickOnLatestDialog("确定");
        waitFor("the screen to close", update::isFinishing);
        synchronized (SERVER.state) {
            assertEquals("已停止", SERVER.state.find(SERVER.state.goodsTrades, "id", "9399").get("state"));
        }
        waitFor("the list reloaded", () -> "已停止".equals(((GoodsTrdeItem) list.getAdapter().getItem(0)).getState()));
    }
}
