/* Stand-in for the iflashbuy library's QMUIViewHelper (com.iflashbuy.library.utils): widens a view's touch area with a TouchDelegate on its parent. */
package com.iflashbuy.library.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class QMUIViewHelper {

    /**
     * Once laid out, touches up to expendSize px outside the view's bounds reach the view.
     */
    public static void expendTouchArea(final View view, final int expendSize) {
        if (view == null) {
            return;
        }
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= expendSize;
                rect.top -= expendSize;
                rect.right += expendSize;
                rect.bottom += expendSize;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
