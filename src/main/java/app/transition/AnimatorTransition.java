package app.transition;

import android.view.View;

/**
 * Runs an animator on the target view; the resource itself is left for the target to set.
 */
public class AnimatorTransition<R> implements Transition<R> {

    public interface AnimatorFactory {
        void animate(View view);
    }

    public final AnimatorFactory animatorFactory;

    public AnimatorTransition(AnimatorFactory animatorFactory) {
        this.animatorFactory = animatorFactory;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            animatorFactory.animate(view);
        }
        return false;
    }
}
