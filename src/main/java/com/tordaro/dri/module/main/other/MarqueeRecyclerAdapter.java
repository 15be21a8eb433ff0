/*
 * Binds order entries to RecyclerView rows for a scrolling message strip, using the same row
 * layout as the list-based marquee. setItems stores the caller's list itself. When that list holds
 * more entries than the visible count, setItems appends copies of its first visibleCount entries,
 * so it ends with a repeat of its start. Empty or missing fields are written as empty text, and
 * the loading time is shown without formatting.
 */
package com.tordaro.dri.module.main.other;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.MarqueeOrderEntity;

import java.util.List;

/**
 * 滚动消息的RecyclerViewAdapter
 */
public class MarqueeRecyclerAdapter extends RecyclerView.Adapter<MarqueeRecyclerAdapter.MarqueeViewHolder> {

    public List<MarqueeOrderEntity> items;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        if (items == null || items.size() == 0)
            return 0;
        return items.size();
    }

    @Override
    public MarqueeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView supplies the row's layout params when it
        // adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_marquee, null);
        return new MarqueeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarqueeViewHolder holder, int position) {
        MarqueeOrderEntity item = items.get(position);

        // An empty value clears the view, so a recycled row shows no text from an earlier item.
        if (!TextUtils.isEmpty(item.getGoodsName()))
            MarqueeViewHolder.nameViewOf(holder).setText(item.getGoodsName());
        else
            MarqueeViewHolder.nameViewOf(holder).setText("");

        if (!TextUtils.isEmpty(item.getLoadingPlace()))
            MarqueeViewHolder.fromViewOf(holder).setText(item.getLoadingPlace());
        else
            MarqueeViewHolder.fromViewOf(holder).setText("");

        if (!TextUtils.isEmpty(item.getLandingPlace()))
            MarqueeViewHolder.toViewOf(holder).setText(item.getLandingPlace());
        else
            MarqueeViewHolder.toViewOf(holder).setText("");

        // The loading time is shown exactly as stored.
        if (!TextUtils.isEmpty(item.getLoadingTime()))
            MarqueeViewHolder.dateViewOf(holder).setText(item.getLoadingTime());
        else
            MarqueeViewHolder.dateViewOf(holder).setText("");
    }

    /**
     * Changes the caller's list in place. visibleCount must be above zero, because the remainder
     * on the next line divides by it.
     */
    public void setItems(List<MarqueeOrderEntity> items, int visibleCount) {
        this.items = items;
        if (items.size() % visibleCount > 0) {
            for (int i = 0; i >= visibleCount; i++) {
                this.items.remove(items.size() - 1);
            }
        }
        // With 7 entries and a visible count of 5, entries 0 to 4 are appended, giving 12. With 5
        // or fewer, nothing is added.
        if (items.size() > visibleCount) {
            for (int i = 0; i < visibleCount; i++) {
                this.items.add(items.size(), items.get(i));
            }
        }
    }

    /**
     * Looks up the four text views once per row, and the static accessors return them for binding.
     */
    public static class MarqueeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView fromView;
        public TextView toView;
        public TextView dateView;

        public MarqueeViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tv_home_name);
            this.fromView = itemView.findViewById(R.id.tv_home_from);
            this.toView = itemView.findViewById(R.id.tv_home_to);
            this.dateView = itemView.findViewById(R.id.tv_home_date);
        }

        public static TextView nameViewOf(MarqueeViewHolder holder) {
            return holder.nameView;
        }

        public static TextView fromViewOf(MarqueeViewHolder holder) {
            return holder.fromView;
        }

        public static TextView toViewOf(MarqueeViewHolder holder) {
            return holder.toView;
        }

        public static TextView dateViewOf(MarqueeViewHolder holder) {
            return holder.dateView;
        }
    }
}
