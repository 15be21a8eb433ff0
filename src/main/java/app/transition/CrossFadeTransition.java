/*
 * Builds a TransitionDrawable fading from the view's current drawable to the new one and installs
 * it on the view.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * 从视图当前的占位 Drawable 交叉淡入到加载完成的 Drawable；
 * 没有占位 Drawable 时从透明的 {@link ColorDrawable} 开始。
 */
public class CrossFadeTransition implements Transition {
    public final int durationMillis;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int durationMillis, boolean crossFadeEnabled) {
        this.durationMillis = durationMillis;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        // The resource must be a Drawable; any other type makes this cast throw
        // ClassCastException.
        return runCrossFade((Drawable) current, adapter);
    }

    public boolean runCrossFade(Drawable current, ViewAdapter adapter) {
        Drawable previous = adapter.getPlaceholder();
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable result = new TransitionDrawable(new Drawable[]{previous, current});
        // With cross fade off, the first layer stays opaque while the new drawable fades in over
        // it for durationMillis.
        result.setCrossFadeEnabled(crossFadeEnabled);
        result.startTransition(durationMillis);
        adapter.setDrawable(result);
        // Always reports that the transition ran.
        return true;
    }

}
