/*
 * Drives the feedback screen against the test server: one test fills in every field and checks
 * that the server's feedback list gains one entry carrying exactly those values, and the other
 * shows that an empty text and then a malformed contact number each raise a toast and send
 * nothing. Every read of SERVER.state is made while holding its lock.
 */
package com.tordaro.dri.module.my.ui;

import android.os.Looper;
import android.widget.RadioButton;

import com.tordaro.dri.AppTest;
import com.tordaro.dri.R;
import com.tordaro.dri.widget.LinesEditView;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job D32: feedback from 我的 → 意见反馈. */
public class FeedBackActTest extends AppTest {

    /**
     * Counts the feedback entries the server holds, read under the same lock as the other reads of
     * the state.
     */
    private static int feedbackCount() {
        synchronized (SERVER.state) {
            return SERVER.state.feedbacks.size();
        }
    }

    @Test
    public void sentFeedbackIsHeldByTheServer() {
        logIn("13800000132", "driver123");
        FeedBackAct feedback = start(FeedBackAct.class, null);
        ((LinesEditView) feedback.findViewById(R.id.et_info)).setContentText("货源详情页的地图加载很慢");
        ((RadioButton) feedback.findViewById(R.id.rb_help_unsu)).setChecked(true);
        type(feedback, R.id.et_help_name, "孙师傅");
        type(feedback, R.id.et_help_phone, "13800000132");
        // Taken just before the tap, so the later check of before + 1 counts only this submission.
        int before = feedbackCount();
        click(feedback, R.id.btn_confirm);

        // The screen finishing marks the submission as done, so the server's list is read only
        // after that.
        waitFor("the screen to close", feedback::isFinishing);
        synchronized (SERVER.state) {
            // The newest entry is at the end of the list.
            Map<String, Object> held = SERVER.state.feedbacks.get(SERVER.state.feedbacks.size() - 1);
            assertEquals(before + 1, SERVER.state.feedbacks.size());
            assertEquals("13800000132", held.get("phone"));
            assertEquals("货源详情页的地图加载很慢", held.get("info"));
            // Checking the rb_help_unsu button above is expected to go out as type "1".
            assertEquals("1", held.get("type"));
            assertEquals("孙师傅", held.get("contacts"));
            assertEquals("13800000132", held.get("contactNumber"));
        }
    }

    @Test
    public void aBadContactNumberOrNoTextIsNotSent() {
        logIn("13800000132", "driver123");
        FeedBackAct feedback = start(FeedBackAct.class, null);
        int before = feedbackCount();
        click(feedback, R.id.btn_confirm);
        assertEquals("请输入问题或建议，我们将不断为您改进", latestToast());
        // Drains the main looper's pending work before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();

        ((LinesEditView) feedback.findViewById(R.id.et_info)).setContentText("建议增加夜间模式");
        // The text is now filled in, so the check that fails next is the five-digit contact
        // number.
        type(feedback, R.id.et_help_phone, "12345");
        click(feedback, R.id.btn_confirm);
        assertEquals("手机号码格式不正确", latestToast());
        // A refused form stays open, and the server's count is the same as before either attempt.
        assertFalse(feedback.isFinishing());
        assertEquals(before, feedbackCount());
    }
}
