package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A factory that produces an animator transition for the first resource that is not loaded from
 * the memory cache; otherwise no transition is used.
 */
public class DeferredTransitionFactory<R> implements TransitionFactory<R> {
    public final AnimatorTransition.AnimatorFactory loader;

    public DeferredTransitionFactory(AnimatorTransition.AnimatorFactory loader) {
        this.loader = loader;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // Uses the same gating as AnimationTransitionFactory: only first resources not loaded from
        // the memory cache get the animator transition.
        return (dataSource != DataSource.MEMORY_CACHE && isFirstResource) ? getTransition() : NoTransition.getNoTransition();
    }

    public AnimatorTransition<R> transition;

    private Transition<R> getTransition() {
        // One AnimatorTransition is created lazily and reused for all loads of this factory.
        if (transition == null) {
            transition = new AnimatorTransition<>(loader);
        }
        return transition;
    }
}
