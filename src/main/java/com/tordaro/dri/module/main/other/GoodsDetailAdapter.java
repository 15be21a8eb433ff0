/*
 * Shows a grid of attachment thumbnails from a list of PubAttachmentsVO, loading each image with
 * Glide from its storage URL. getView reuses a row's ViewHolder when a recycled view is passed in.
 * It hides that row's delete button on every bind, so cells offer no delete action as bound.
 * buildDialog builds a confirm dialog whose positive button removes the entry at a given position
 * and invalidates the adapter.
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
import com.tordaro.dri.module.main.entity.PubAttachmentsVO;
import com.iflashbuy.library.widget.CustomDialog;

import java.util.List;

/**
 * 展示附件图片的适配器
 *
 */
public class GoodsDetailAdapter extends BaseAdapter {
    private final Context myContext;
    private List<PubAttachmentsVO> datas;

    public GoodsDetailAdapter(Context myContext, List<PubAttachmentsVO> datas) {
        this.myContext = myContext;
        this.datas = datas;
    }

    public List<PubAttachmentsVO> getList() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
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
            // Inflates with a null parent, so the layout params declared on the XML root are not
            // applied and the grid assigns its own.
            v = LayoutInflater.from(myContext).inflate(R.layout.gridadapter_item, null);
            holder.iv = (ImageView) v.findViewById(R.id.thumbnail);
            holder.del = (Button) v.findViewById(R.id.grid_item_del);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.del.setVisibility(View.GONE);

        PubAttachmentsVO vo = datas.get(position);
        holder.iv.setImageResource(0);
        // The same default icon is shown while loading and when the load fails, e.g. for a missing
        // or unreachable URL.
        RequestOptions options = RequestOptions.errorOf(R.mipmap.default_ic).placeholder(R.mipmap.default_ic);
        Glide.with(myContext).load(vo.getStoragePathUrl()).apply(options).into(holder.iv);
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
                // Removes by the position captured when the dialog was built, then
                // notifyDataSetInvalidated asks attached views to refresh against the shortened
                // list.
                datas.remove(position);
                notifyDataSetInvalidated();
            }
        });
        builder.create().show();
    }
}
