/* Stand-in for NBZxing-Scan (com.github.ailiwean:NBZxing-Scan): the ready-made scanning view the app's CusZxingView extends (its frame and scan-line drawing are not carried). */
package com.ailiwean.core.view.style1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.ailiwean.core.view.FreeZxingView;

public abstract class NBZxingView extends FreeZxingView {
    public NBZxingView(@NonNull Context context) {
        super(context);
    }

    public NBZxingView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NBZxingView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
