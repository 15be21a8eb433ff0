/*
 * Fills a grid of shortcut cells from BannerList entries, each showing a name and a 140 by 140
 * icon. The first two positions use bundled drawables, while later positions load their icon URL
 * through Glide. Entries are copied into the adapter's own list in the constructor and in
 * setListdata, which replaces them and notifies the grid.
 */
package com.tordaro.dri.module.main.other;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.BannerList;

import java.util.ArrayList;
import java.util.List;

public class HomePageFunAdapter extends BaseAdapter {
    private List<BannerList> list=new ArrayList<>();
    private LayoutInflater mInflater;
    private Activity mContext;
    LinearLayout.LayoutParams params;

    public HomePageFunAdapter(Activity context, List<BannerList> list) {
        // Copies the entries instead of keeping the caller's list, so later edits to that list
        // change nothing here until setListdata is called.
        this.list.addAll(list);
        mContext=context;
        mInflater = LayoutInflater.from(context);
        // LayoutParams take pixels, so icons are 140 px square on every screen density, centred in
        // their cell.
        params = new LinearLayout.LayoutParams(140, 140);
        params.gravity = Gravity.CENTER;
    }

    public void setListdata(List<BannerList> listdata) {
        if(this.list!=null)
            this.list.clear();
        this.list.addAll(listdata);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewTag viewTag;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gridview_item, null);
            viewTag = new ItemViewTag(
                    (ImageView) convertView.findViewById(R.id.grid_icon),
                    (TextView) convertView.findViewById(R.id.grid_name)
            );
            // 为了防止每次获取控件，将控件信息存储在convertView的tag里
            viewTag.mIcon.setLayoutParams(params);
            convertView.setTag(viewTag);
        } else {
            viewTag = (ItemViewTag) convertView.getTag();
        }
		// Positions 0 and 1 ignore any icon URL and show fixed drawables; from position 2 on, e.g.
		// in a list of 5, cells 2 to 4 load getIconUrl().
		if(position == 0){
        	viewTag.mName.setText(list.get(position).getShortCutName());
        	viewTag.mIcon.setLayoutParams(params);
			Glide.with(mContext).load(R.mipmap.home_sc_wuzhi).into(viewTag.mIcon);
        }else if(position==1){
			viewTag.mName.setText(list.get(position).getShortCutName());
			viewTag.mIcon.setLayoutParams(params);
			Glide.with(mContext).load(R.mipmap.home_sc_chaunbo).into(viewTag.mIcon);
		}else {
			viewTag.mName.setText(list.get(position).getShortCutName());
			viewTag.mIcon.setLayoutParams(params);
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The entry is read again when the Runnable runs, so the load uses whatever
					// the list holds at that moment.
					Glide.with(mContext).load(list.get(position).getIconUrl()).into(viewTag.mIcon);
				}
			});
		}
        return convertView;
	}


	class ItemViewTag {
		protected ImageView mIcon;
		protected TextView mName;
		public ItemViewTag(ImageView icon, TextView name) {
			mName=name;
			mIcon=icon;
		}
	}
}
