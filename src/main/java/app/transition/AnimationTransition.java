package app.transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * Starts a view animation on the target view; the resource itself is left for the target to set.
 */
public class AnimationTransition<R> implements Transition<R> {

    public interface AnimationLoader {
        Animation load(Context context);
    }

    public final AnimationLoader animationLoader;

    public AnimationTransition(AnimationLoader animationLoader) {
        this.animationLoader = animationLoader;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationLoader.load(view.getContext()));
        }
        return false;
    }
}
