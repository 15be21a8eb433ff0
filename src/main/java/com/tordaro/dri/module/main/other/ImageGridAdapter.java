/*
 * Shows picked images as a grid of thumbnails followed by one extra add cell. Each image is a map,
 * and Glide loads its local_uri value. The cell after the last image shows a fixed add icon and no
 * delete button. An image cell's delete button removes the image at once, while deleteItem asks
 * for confirmation first. Both change the list the caller passed in, which getItems returns, and
 * then invalidate the grid.
 */
package com.tordaro.dri.module.main.other;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.tordaro.dri.common.utils.MapUtils;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.HashMap;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    public final Context context;
    public List<HashMap<String, Object>> items;

    public ImageGridAdapter(Context context, List<HashMap<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {

        // One more than the list size, for the trailing add cell, so an empty list still shows a
        // single cell.
        return this.items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position equal to the list size is the add cell. Its item is a new map with photoUrl set
        // to add, while real positions return the stored map itself.
        if (position == items.size()) {
            return MapUtils.of("photoUrl", "add");
        } else {
            return this.items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ImageViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ImageViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.gridadapter_item, null);
            viewHolder.thumbnail = convertView
                    .findViewById(R.id.thumbnail);
            viewHolder.deleteButton = convertView
                    .findViewById(R.id.grid_item_del);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        // On the add cell the listener is removed as well as hidden, so a reused image cell's
        // delete handler cannot remain attached here.
        if (position == this.items.size()) {
            viewHolder.thumbnail.setImageResource(R.mipmap.goodspub_load);
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.deleteButton.setOnClickListener(null);
        } else {
            HashMap<String, Object> _data = this.items.get(position);
            // Clears the picture a reused cell showed before loading this image, and the default
            // icon covers loading and failure.
            viewHolder.thumbnail.setImageResource(0);
            RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic)
                    .placeholder(R.mipmap.default_ic);
            Glide.with(this.context).load((String) _data.get("local_uri")).apply(options).into(viewHolder.thumbnail);

            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            // A new listener is set on each bind and captures the current position, so a reused
            // view deletes the image it now shows.
            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getTag();
                    // Removes without confirmation. Every later image then shifts down one index,
                    // and invalidating makes all cells rebind with their new positions.
                    items.remove(position);
                    ImageGridAdapter.this.notifyDataSetInvalidated();
                }
            });
        }

        return convertView;
    }

    /**
     * position is captured now and only used when the positive button is pressed, with no check
     * that it is still in range by then.
     */
    public final void deleteItem(final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确定要删除吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                items.remove(position);
                ImageGridAdapter.this.notifyDataSetInvalidated();
            }
        });
        builder.create().show();
    }

    /**
     * Returns the live list rather than a copy, so edits made through it show in the grid after
     * the next notify.
     */
    public List<HashMap<String, Object>> getItems() {
        return items;
    }

    public class ImageViewHolder {
        public ImageView thumbnail;
        public Button deleteButton;
    }


}
