/*
 * Base class for data shown by the vertical banner view. It holds the items, leaves creating and
 * filling each row view to subclasses, and forwards changes to one listener. setItems replaces the
 * list and notifies at once, so setListener must be called first.
 */
package com.tordaro.dri.module.main.other;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data adapter of @see VerticalBannerView
 */

public abstract class VerticalBannerAdapter<T> {
    public List<T> items;
    public OnDataChangedListener listener;

    public VerticalBannerAdapter(T[] items) {
        // The array is copied into a new list. An empty array is accepted here, unlike with the
        // list constructor.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public VerticalBannerAdapter(List<T> items) {
        this.items = items;
        // A null or empty list ends construction with a RuntimeException.
        if (items == null || items.isEmpty())
            throw new RuntimeException("nothing to show");
    }

    public int getItemCount() {
        // setItems may store null, which counts as zero items here.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void notifyDataChanged() {
        // Fails if setListener has not been called, since no listener check is made.
        listener.onDataChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataChanged();
    }

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public abstract View createView(VerticalBannerView parent);

    public abstract void bindView(View root, T item);

    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
