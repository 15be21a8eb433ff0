/*
 * Keeps one in-place list of items and binds every row through convert, whether the row comes from
 * onCreateViewHolder for a RecyclerView or from getView for a ListView. getView reuses
 * onCreateViewHolder and keeps the holder in the row's tag. Every data method ends in
 * notifyDataSetChanged, and both row paths record their parent in parentRef for closeAllItems.
 */
package adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One-layout list adapter. It serves a ListView (as a ListAdapter) and a RecyclerView (as a
 * RecyclerView.Adapter): every change notice reaches both kinds of observers. Subclasses bind a
 * row in convert.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements ListAdapter {
    /**
     * Inflated for every row; with a single view type, any converted row can show any item.
     */
    public final int layoutId;
    /**
     * Final and changed only in place, so positions given to getItem index straight into it; a
     * position outside it throws IndexOutOfBoundsException.
     */
    public final List<T> data = new ArrayList<>();
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public AdapterView.OnItemClickListener onItemClickListener;
    public AdapterListener adapterListener;
    /**
     * The list the rows were last created for, so that swiped rows can be closed.
     */
    public WeakReference<ViewGroup> parentRef = new WeakReference<>(null);

    public ItemAdapter(int layoutId) {
        this.layoutId = layoutId;
        // RecyclerView notices (notifyDataSetChanged and the item notices) also reach the ListView.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // ListView observers take no range notices, so this notice and each range notice below
            // become one full notifyChanged, and their positions are dropped. The observer sits on
            // the adapter itself, so notifyDataSetChanged reaches ListView observers even with no
            // RecyclerView attached.
            @Override
            public void onChanged() {
                dataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                dataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dataSetObservable.notifyChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                dataSetObservable.notifyChanged();
            }
        });
    }

    /**
     * Binds item to the row of holder.
     */
    public abstract void convert(ViewHolder holder, T item, int position);

    /**
     * Null clears the list: setData(null) on three items leaves zero rows and still notifies.
     */
    public void setData(Collection<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without checking for duplicates; null adds nothing but still notifies.
     */
    public void addData(Collection<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * replaceAll, addAll, refresh and notifyDataChanged only forward to setData, addData and
     * notifyDataSetChanged.
     */
    public void replaceAll(Collection<T> items) {
        setData(items);
    }

    public void addAll(Collection<T> items) {
        addData(items);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Closes swiped rows: every row of the list is scrolled back to its start, then rebound.
     */
    public void closeAllItems() {
        // Null when no row has been created yet or the list has been collected; then only the
        // rebind below runs.
        ViewGroup parent = parentRef.get();
        if (parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                // Only rows attached to the parent right now are scrolled; the notice after the
                // loop makes them bind again.
                parent.getChildAt(i).scrollTo(0, 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * closeOpenItems, resetItems and resetState all forward to closeAllItems.
     */
    public void closeOpenItems() {
        closeAllItems();
    }

    public void resetItems() {
        closeAllItems();
    }

    public void resetState() {
        closeAllItems();
    }

    public int getDataCount() {
        return data.size();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Both setters write the same field, so the later call wins.
     */
    public void setCompletionListener(AdapterListener listener) {
        this.adapterListener = listener;
    }

    public void setItemListener(AdapterListener listener) {
        this.adapterListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Updated on each row creation, so closeAllItems works on the list that made the latest
        // row.
        parentRef = new WeakReference<>(parent);
        // attachToRoot is false because the RecyclerView or ListView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        convert(holder, getItem(position), position);
        if (onItemClickListener != null) {
            // The listener is replaced on every bind. The position is read at click time because
            // the row may have moved since binding; a row being removed reports NO_POSITION and
            // its click is dropped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(null, v, adapterPosition, getItemId(adapterPosition));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed before
        // them.
        return position;
    }

    // ---- ListAdapter ----

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // New rows reuse onCreateViewHolder with view type 0; the tag lets a converted row
            // hand its holder back.
            holder = onCreateViewHolder(parent, 0);
            holder.itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set here too, because converted rows skip onCreateViewHolder.
        parentRef = new WeakReference<>(parent);
        // Adopted only while no click listener is set; after that the field keeps it.
        if (onItemClickListener == null && adapterListener instanceof AdapterView.OnItemClickListener) {
            // list fragments hand over only themselves (setCompletionListener) and take the item clicks
            onItemClickListener = (AdapterView.OnItemClickListener) adapterListener;
        }
        // ListView clicks go to the AdapterView, not to the row, so the listener is set on the
        // parent, again on each getView call.
        if (onItemClickListener != null && parent instanceof AdapterView) {
            ((AdapterView<?>) parent).setOnItemClickListener(onItemClickListener);
        }
        convert(holder, getItem(position), position);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
