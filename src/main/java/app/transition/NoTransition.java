/*
 * Supplies shared do-nothing instances, which the other factories here return for memory-cache
 * loads.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A transition that does nothing, and a factory that always produces it.
 */
public class NoTransition<R> implements Transition<R> {
    /**
     * One instance of each is shared across all resource types; the unchecked casts below hold
     * because neither class uses R at runtime.
     */
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<Object>();
    public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<Object>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
    }

    public NoTransition() {
    }

    @Override
    public boolean transition(Object current, ViewAdapter adapter) {
        // Leaves the view untouched and returns false, signalling that nothing ran.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        public NoTransitionFactory() {
        }

        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return getNoTransition();
        }
    }
}
