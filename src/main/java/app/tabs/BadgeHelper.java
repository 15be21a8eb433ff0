/*
 * Sizes and labels the unread badge of a tab layout from a count, converting dp values to pixels
 * with the display density.
 */
package app.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class BadgeHelper {
    /**
     * 设置未读消息小红点大小
     *
     * @param msg  {@link com.flyco.tablayout.widget.MsgView}
     * @param size 角标大小
     */
    public static void setBadgeSize(com.flyco.tablayout.widget.MsgView msg, int size) {
        if (null == msg) return;
        // The badge's layout params must be RelativeLayout.LayoutParams, otherwise this cast
        // throws ClassCastException; size is in pixels.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msg.setLayoutParams(lp);
    }

    /**
     * @param msg          {@link com.flyco.tablayout.widget.MsgView}
     * @param bottombarNum 底部导航条消息气泡
     */
    public static void setBadgeCount(com.flyco.tablayout.widget.MsgView msg, int bottombarNum) {
        if (null == msg) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        DisplayMetrics dm = msg.getResources().getDisplayMetrics();
        msg.setVisibility(View.VISIBLE);
        // Zero or negative counts show a 5dp dot with no text or stroke; at density 2.0 that is 10
        // by 10 pixels.
        if (bottombarNum <= 0) {
            msg.setStrokeWidth(0);
            msg.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            msg.setLayoutParams(lp);
        } else {
            // Every positive count shares an 18dp height; only the width changes by range.
            lp.height = (int) (18 * dm.density);
            // Counts 1 to 9 get a fixed 18dp circle, 10 to 99 wrap their text with 6dp side
            // padding, and 100 and above show "99+" the same way.
            if (bottombarNum > 0 && bottombarNum < 10) {  //圆
                lp.width = (int) (18 * dm.density);
                msg.setText(bottombarNum + "");
            } else if (bottombarNum > 9 && bottombarNum < 100) { //椭圆
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msg.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msg.setText(bottombarNum + "");
            } else {  //超过99，固定展示99+
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msg.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msg.setText("99+");
            }
            msg.setLayoutParams(lp);
        }
    }
}
