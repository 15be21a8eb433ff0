package app.transition;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

/**
 * A factory that produces an animation transition for the first resource that is not loaded from
 * the memory cache; otherwise no transition is used.
 */
public class AnimationTransitionFactory<R> implements TransitionFactory<R> {
    public final AnimationTransition.AnimationLoader animationLoader;

    /**
     * Creates a new factory that loads the animation with the given resource id.
     *
     * @param animationId The resource id of the animation.
     * @see AnimationUtils
     * @see #AnimationTransitionFactory(Animation)
     */
    public AnimationTransitionFactory(int animationId) {
        this(new ResAnimationLoader(animationId));
    }

    /**
     * Creates a new factory that uses the given animation for all loads.
     *
     * @param animation A pre-instantiated animation object that will be used for all loads.
     */
    public AnimationTransitionFactory(Animation animation) {
        this(new InstanceAnimationLoader(animation));
    }

    /**
     * Creates a new factory with the given AnimationLoader.
     *
     * @param animationLoader The loader used to obtain the animation.
     */
    public AnimationTransitionFactory(AnimationTransition.AnimationLoader animationLoader) {
        this.animationLoader = animationLoader;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // Animates only when both conditions hold: the source is not the memory cache and this is
        // the first resource. Otherwise it returns the shared no-op.
        return (dataSource != DataSource.MEMORY_CACHE && isFirstResource) ? getTransition() : NoTransition.getNoTransition();
    }

    public Transition<R> transition;

    private Transition<R> getTransition() {
        // Built once and reused for every later qualifying load. Creation is not synchronized.
        if (transition == null) {
            transition = new AnimationTransition<R>(animationLoader);
        }
        return transition;
    }


    public static class ResAnimationLoader implements AnimationTransition.AnimationLoader {
        public final int animationId;

        public ResAnimationLoader(int animationId) {
            this.animationId = animationId;
        }

        @Override
        public Animation load(Context context) {
            // Inflates a new Animation from the resource on every call, so views never share
            // animation state.
            return AnimationUtils.loadAnimation(context, animationId);
        }
    }

    public static class InstanceAnimationLoader implements AnimationTransition.AnimationLoader {
        public final Animation animation;

        public InstanceAnimationLoader(Animation animation) {
            this.animation = animation;
        }

        @Override
        public Animation load(Context context) {
            // Hands out the same Animation object every time, so views animating at once share its
            // state.
            return animation;
        }
    }
}
