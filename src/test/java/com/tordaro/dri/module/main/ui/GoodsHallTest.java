/*
 * Pages through a driver's goods hall and narrows it by origin, destination and car type,
 * comparing what the hall lists with the server's own sources. Helpers find a fragment at any
 * depth of the fragment tree, read the listed source ids in order, and tap city-picker rows by
 * their text. The picker's result is handed back to the main screen. Between filters the test
 * waits for running requests to end, so a late answer can't be taken for the next filter's.
 */
package com.tordaro.dri.module.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.app.MvpApp;
import com.tordaro.dri.module.address.ui.ChooseCityAct;
import com.tordaro.dri.module.main.entity.GoodSource;
import com.tordaro.dri.module.main.other.CarTypeDialog;
import com.tordaro.dri.module.main.ui.fragment.IndexFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job B7, from the goods tab: the hall, filtered by origin, destination and car type, paged to the end. */
public class GoodsHallTest extends AppTest {

    static {
        MvpApp.portalOnBaseUrl = true;
    }

    /**
     * Searches depth-first through the manager's fragments; an instance of the type wins before
     * its own children are searched, and a child manager is read only for an added fragment.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T inner = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Source ids in adapter order, so they can be compared with the server's order.
     */
    static List<String> shown(IndexFragment hall) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < hall.adapter.getCount(); i++) {
            ids.add(((GoodSource) hall.adapter.getItem(i)).getSourceId());
        }
        return ids;
    }

    /** Picks province, city and area in the city picker the way the user taps them, and hands the result back. */
    static void pickCity(FragmentActivity main, Activity picker, String province, String city, String area) {
        tapRow(picker.findViewById(R.id.Listview_province), province);
        tapRow(picker.findViewById(R.id.Listview_city), city);
        tapRow(picker.findViewById(R.id.Listview_area), area);
        // The picker finishes after the area tap, which is when its result is ready.
        assertTrue(picker.isFinishing());
        // getNextStartedActivityForResult takes the request off the main screen's queue; the test
        // only peeked at it earlier, so this returns that same intent.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A view is built for each row to read its text, and the matching row gets a fresh
            // view for the click; the cast needs every row view to be a TextView.
            if (text.contentEquals(((android.widget.TextView) list.getAdapter().getView(i, null, list)).getText())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // No row with that text fails the test.
        throw new AssertionError("no row " + text);
    }

    /** Lets every request still running come back, so that a late answer doesn't stand for the next step's. */
    static void settle() {
        // The same wait as AppTest's after-test hook, used mid-test between filters.
        waitFor("the requests", () -> com.iflashbuy.library.net.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void filteringTheHallShowsOnlyMatchingSourcesPagedToTheEnd() {
        MainActivity main = start(MainActivity.class, logIn("13800000101", "driver123"));
        waitFor("the goods hall", () -> fragment(main.getSupportFragmentManager(), IndexFragment.class) != null);
        IndexFragment hall = fragment(main.getSupportFragmentManager(), IndexFragment.class);
        List<String> open = new ArrayList<>();
        synchronized (SERVER.state) {
            for (java.util.Map<String, Object> source : SERVER.state.sources) {
                // Open sources are those with surplusSize above zero, listed in the server's
                // order.
                if (Double.parseDouble(String.valueOf(source.get("surplusSize"))) > 0) {
                    open.add(String.valueOf(source.get("sourceId")));
                }
            }
        }
        // Between 11 and 19 open sources means exactly two pages of 10: e.g. 15 gives 10 rows,
        // then 15 after one load-more, and a second load-more is refused.
        assertTrue(open.size() > 10 && open.size() < 20);
        waitFor("the first page", () -> hall.adapter.getCount() == 10);
        assertTrue("pulls up for the next page", hall.refreshLayout.autoLoadMore());
        waitFor("the last page", () -> hall.adapter.getCount() == open.size());
        assertEquals(open, shown(hall));
        assertFalse("the end: no more pages", hall.refreshLayout.autoLoadMore());
        // Source 2012 has no room left, so the hall must not list it.
        assertFalse("a full source is off the hall", shown(hall).contains("2012"));

        hall.getView().findViewById(R.id.tv_start).performClick();
        // peek leaves the request queued for pickCity to take.
        Intent next = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(ChooseCityAct.class.getName(), next.getComponent().getClassName());
        ChooseCityAct picker = start(ChooseCityAct.class, next);
        pickCity(main, picker, "广东省", "广州市", "天河区");
        // Origin 广州市天河区 leaves 4 sources with 2009 among them, and the label shows city and area
        // joined.
        waitFor("origin Guangzhou Tianhe", () -> shown(hall).size() == 4 && shown(hall).contains("2009"));
        assertEquals("广州市天河区", ((android.widget.TextView) hall.getView().findViewById(R.id.tv_start)).getText().toString());

        settle();
        hall.getView().findViewById(R.id.tv_end).performClick();
        picker = start(ChooseCityAct.class, shadowOf(main).peekNextStartedActivityForResult().intent);
        // "city" must be a row in the area list for 长沙市, or tapRow fails the test.
        pickCity(main, picker, "湖南省", "长沙市", "city");
        // Adding the destination leaves 3 and drops 2009, so the origin filter still applies.
        waitFor("to Changsha", () -> shown(hall).size() == 3 && !shown(hall).contains("2009"));

        settle();
        hall.getView().findViewById(R.id.tv_car_type).performClick();
        // Idling commits the car-type dialog fragment, so it can be found by tag in the hall's
        // child manager.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        CarTypeDialog dialog = (CarTypeDialog) hall.getChildFragmentManager().findFragmentByTag("carTypeDialog");
        assertNotNull(dialog);
        // tv_pb must leave just 2 sources, 2001 and 2013.
        dialog.getView().findViewById(R.id.tv_pb).performClick();
        waitFor("flatbeds only", () -> shown(hall).size() == 2 && shown(hall).contains("2001") && shown(hall).contains("2013"));
    }
}
