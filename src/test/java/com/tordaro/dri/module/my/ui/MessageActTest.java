/*
 * Exercises the message centre against the test server's seeded messages for several driver
 * accounts: reading one, marking all read from the waybill tab, and deleting one from its detail.
 * Helpers read the unread count the app keeps in MMKV under "infoCount", look up a server message
 * by infoId under the state lock, and wait until a tab's list shows a given number of rows before
 * reading a row's status. Each test taps through the list, starts the next activity from the
 * Intent the previous one fired, and polls with waitFor until the server and the screen agree.
 */
package com.tordaro.dri.module.my.ui;

import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job D31, from the message centre: read a message, mark all read, delete one. */
public class MessageActTest extends AppTest {

    private static String unreadCount() {
        // Returns an empty string until the app has stored a count; the tests compare against
        // counts written as strings.
        return MMKV.defaultMMKV().decodeString("infoCount", "");
    }

    private static Map<String, Object> message(String infoId) {
        synchronized (SERVER.state) {
            // Returns whatever state.find gives for an id it does not hold; the delete test
            // expects null there.
            return SERVER.state.find(SERVER.state.messages, "infoId", infoId);
        }
    }

    /** The list of the tab at this position, once its rows are shown. */
    private static ListView tab(MessageAct messages, int position, int rows) {
        // Reads the activity's own fragment list, so position must follow the pager's order, as
        // the tests use 0 for all messages and 2 for waybills.
        ListView list = ((MessageListFragment) messages.fragments.get(position)).listView;
        // Waits for the exact row count rather than just an adapter, so later reads see the loaded
        // data.
        waitFor("the messages", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static String status(ListView list, int position) {
        // Builds a fresh row through the adapter instead of reading an on-screen child, so no
        // layout pass is needed.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() {
        logIn("13800000131", "driver123");
        MessageAct messages = start(MessageAct.class, null);
        // This account starts with 3 unread among the 4 messages the first tab lists.
        waitFor("the unread count", () -> "3".equals(unreadCount()));
        ListView all = tab(messages, 0, 4);
        assertEquals("[未读]", status(all, 0));
        assertEquals("[已读]", status(all, 3));

        // Tapping row 0, the unread one, fires the Intent that nextStarted hands to the detail
        // screen.
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        MessageDetailAct detail = start(MessageDetailAct.class, nextStarted(messages));
        assertEquals("运单已签收", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Opening the detail marks message 9101 read on the server, status "1".
        waitFor("the message marked read", () -> "1".equals(message("9101").get("status")));
        waitFor("the list refreshed", () -> "[已读]".equals(status(all, 0)));

        // A fresh message screen loads the count again: 3 before, 2 after reading one.
        start(MessageAct.class, null);
        waitFor("the unread count to drop", () -> "2".equals(unreadCount()));
    }

    @Test
    public void theWaybillTabShowsOnlyWaybillMessagesAndAllCanBeMarkedRead() {
        logIn("13800000138", "driver123");
        MessageAct messages = start(MessageAct.class, null);
        // Selects the third page first so its fragment loads before the wait below reads it.
        messages.vpMain.setCurrentItem(2);
        ListView waybill = tab(messages, 2, 2);
        assertEquals("运单已装货", ((TextView) waybill.getAdapter().getView(0, null, waybill).findViewById(R.id.tv_title)).getText().toString());

        waitFor("the unread count", () -> "3".equals(unreadCount()));
        click(messages, R.id.tv_right);
        clickOnLatestDialog("确定");
        // Marking all read from this tab sets both waybill messages to "1".
        waitFor("every message read", () -> "1".equals(message("9108").get("status")) && "1".equals(message("9109").get("status")));
        waitFor("the toast", () -> "已全部设为已读".equals(latestToast()));
        synchronized (SERVER.state) {
            // Message 9106 stays "0", so the marking covers this tab's messages and not every
            // message of the user.
            assertEquals("0", String.valueOf(SERVER.state.find(SERVER.state.messages, "infoId", "9106").get("status")));
        }
    }

    @Test
    public void deletingAMessageFromItsDetail() {
        logIn("13800000132", "driver123");
        MessageAct messages = start(MessageAct.class, null);
        ListView all = tab(messages, 0, 1);
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        MessageDetailAct detail = start(MessageDetailAct.class, nextStarted(messages));
        click(detail, R.id.imgv_right);
        clickOnLatestDialog("确定");
        waitFor("the detail closed", detail::isFinishing);
        // Message 9105 is gone from the server, and the list, which had just that one row,
        // empties.
        assertNull(message("9105"));
        waitFor("the list emptied", () -> all.getAdapter().getCount() == 0);
    }
}
