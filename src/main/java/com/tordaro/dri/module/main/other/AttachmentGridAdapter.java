/*
 * Shows attachment records as a grid of thumbnails that Glide loads from each record's url, with
 * the delete button hidden on every cell. Cell views are reused through a holder kept in each
 * view's tag. deleteItem asks for confirmation in a dialog. Only its positive button removes the
 * entry, from the same list the caller passed in, and then invalidates the grid.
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

import com.bumptech.glide.request.RequestOptions;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.PubAttachmentsVO;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.List;

public class AttachmentGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * This is the caller's list, kept by reference, so removals in deleteItem change it and
     * getAttachments hands back that same object.
     */
    public List<PubAttachmentsVO> attachments;

    public AttachmentGridAdapter(Context context, List<PubAttachmentsVO> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read with no check.
        return this.attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AttachmentViewHolder viewHolder = null;

        // A new view gets its holder stored as a tag, and a reused view takes its holder back from
        // that tag, so findViewById runs only once per view.
        if (convertView == null) {
            viewHolder = new AttachmentViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.gridadapter_item, null);
            viewHolder.thumbnail = convertView
                    .findViewById(R.id.thumbnail);
            viewHolder.deleteButton = convertView
                    .findViewById(R.id.grid_item_del);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (AttachmentViewHolder) convertView.getTag();
        }

        // This is set on every bind, new or reused, so no cell ever shows the delete button.
        viewHolder.deleteButton.setVisibility(View.GONE);

        PubAttachmentsVO attachment = this.attachments.get(position);
        // Drops the picture a reused cell last showed before the new load starts.
        viewHolder.thumbnail.setImageResource(0);
        // The same default icon is shown while loading and when the load fails.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic)
                .placeholder(R.mipmap.default_ic);
        Glide.with(this.context).load(attachment.getUrl()).apply(options).into(viewHolder.thumbnail);

        return convertView;
    }

    /**
     * position is captured now and used only when the positive button is pressed, with no range
     * check at that point, so it must still match the intended entry then.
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
                attachments.remove(position);
                // Invalidating after the removal makes the grid redraw all cells, since every
                // later entry has moved one index down.
                AttachmentGridAdapter.this.notifyDataSetInvalidated();
            }
        });
        builder.create().show();
    }

    public List<PubAttachmentsVO> getAttachments() {
        return attachments;
    }

    public class AttachmentViewHolder {
        public ImageView thumbnail;
        public Button deleteButton;
    }


}
