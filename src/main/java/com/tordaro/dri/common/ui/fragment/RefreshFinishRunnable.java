/*
 * Runnable that starts an automatic refresh on the fragment's refreshLayout; the layout must
 * already be set by bindViews.
 */
package com.tordaro.dri.common.ui.fragment;

public class RefreshFinishRunnable implements Runnable {

    public final BaseRecyclerViewFragment fragment;

    public RefreshFinishRunnable(final BaseRecyclerViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.autoRefresh();
    }

}
