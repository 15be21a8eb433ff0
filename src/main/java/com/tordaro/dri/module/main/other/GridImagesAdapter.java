/*
 * Backs an image grid in which each HashMap entry shows a thumbnail, loaded by Glide from its
 * "local_uri" value, together with a delete button. One extra cell after the last entry shows an
 * add icon. getCount and getItem both account for that trailing cell, and getView branches on
 * position == datas.size() to draw it. Deleting removes the entry directly from the shared list
 * and invalidates the adapter, so the list returned by getList reflects the removal.
 */
package com.tordaro.dri.module.main.other;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.HashMap;
import java.util.List;

public class GridImagesAdapter extends BaseAdapter {
    private final Context myContext;
    private List<HashMap<String, Object>> datas;

    public GridImagesAdapter(Context myContext, List<HashMap<String, Object>> datas) {
        this.myContext = myContext;
        this.datas = datas;
    }

    public List<HashMap<String, Object>> getList() {
        return datas;
    }

    /**
     * 末尾多出一项作为添加按钮
     */
    @Override
    public int getCount() {
        return datas.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The trailing cell has no backing entry, so a fresh map with "photoUrl" set to "add" is
        // returned; with 3 images, position 3 gets this map and positions 0 to 2 get the stored
        // maps.
        if (position == datas.size()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("photoUrl", "add");
            return map;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public ImageView iv;
        public Button del;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(myContext).inflate(R.layout.gridadapter_item, null);
            holder.iv = (ImageView) v.findViewById(R.id.thumbnail);
            holder.del = (Button) v.findViewById(R.id.grid_item_del);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        if (position == datas.size()) {
            // Cancels any Glide request still bound to this recycled ImageView so a late image
            // load cannot replace the add icon; the listener is nulled so tapping the add cell
            // deletes nothing.
            Glide.with(myContext).clear(holder.iv);
            holder.iv.setImageResource(R.mipmap.goodspub_load);
            holder.del.setVisibility(View.GONE);
            holder.del.setOnClickListener(null);
        } else {
            HashMap<String, Object> map = datas.get(position);
            holder.iv.setImageResource(0);
            RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic)
                    .placeholder(R.mipmap.default_ic);
            Glide.with(myContext).load((String) map.get("local_uri")).apply(options).into(holder.iv);
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getTag();
                    // Uses the position captured at bind time; removing it shifts later entries
                    // down by one, and invalidating rebinds every cell so each listener gets its
                    // new index.
                    datas.remove(position);
                    notifyDataSetInvalidated();
                }
            });
        }
        return v;
    }

    private void buildDialog(final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(myContext);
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
                datas.remove(position);
                notifyDataSetInvalidated();
            }
        });
        builder.create().show();
    }
}
