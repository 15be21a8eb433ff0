/*
 * Shows shortcut entries as a grid of icon-and-name cells. The adapter copies the entries into its
 * own list, and setBanners replaces that copy and redraws the grid. The first two cells always use
 * bundled icons, and any Glide load still pending on a reused view is cleared first. Every later
 * cell loads its icon from the entry's url through Glide.
 */
package com.tordaro.dri.module.main.other;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.module.main.entity.BannerList;

import java.util.ArrayList;
import java.util.List;

public class BannerGridAdapter extends BaseAdapter{
    public List<BannerList> banners;
    public Activity activity;
    public LayoutInflater inflater;
    public LinearLayout.LayoutParams itemParams;

    public BannerGridAdapter(Activity activity, List<BannerList> banners){
        // The entries are copied, so later edits to the caller's list reach the grid only through
        // setBanners. A null argument fails in addAll.
        this.banners = new ArrayList<>();
        this.banners.addAll(banners);

        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        // LayoutParams take raw pixels, so icons are 140 by 140 pixels whatever the screen
        // density.
        itemParams = new LinearLayout.LayoutParams(140, 140);
        itemParams.gravity = Gravity.CENTER;
    }

    public void setBanners(List<BannerList> banners){
        // Clearing first makes this a full replacement: passing 3 entries to an adapter holding 5
        // leaves 3.
        if (this.banners != null){
            this.banners.clear();
        }
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BannerViewHolder viewHolder = null;

        if (convertView == null){
            convertView = inflater.inflate(R.layout.gridview_item, null);
            viewHolder = new BannerViewHolder(convertView.findViewById(R.id.grid_icon), convertView.findViewById(R.id.grid_name));
            // This covers a newly created view only; each branch below applies the same params
            // again, so reused views also get them.
            viewHolder.iconView.setLayoutParams(itemParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BannerViewHolder) convertView.getTag();
        }

        // Positions 0 and 1 take their names from the entries but ignore the entries' icon urls.
        if(position==0){
            viewHolder.nameView.setText(banners.get(position).getShortCutName());
            viewHolder.iconView.setLayoutParams(itemParams);
            // A reused view may still have a url load running from a cell it showed earlier.
            // Clearing that request keeps it from replacing the bundled icon.
            Glide.with(activity).clear(viewHolder.iconView);
            viewHolder.iconView.setImageResource(R.mipmap.home_sc_wuzhi);
        }else if(position==1){
            viewHolder.nameView.setText(banners.get(position).getShortCutName());
            viewHolder.iconView.setLayoutParams(itemParams);
            Glide.with(activity).clear(viewHolder.iconView);
            viewHolder.iconView.setImageResource(R.mipmap.home_sc_chaunbo);
        }else {
            viewHolder.nameView.setText(banners.get(position).getShortCutName());
            viewHolder.iconView.setLayoutParams(itemParams);

            final BannerViewHolder finalHolder = viewHolder;
            // getView runs on the UI thread, and runOnUiThread runs the block at once when called
            // there, so the load starts before the view is returned.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(activity)
                            .load(banners.get(position).getIconUrl())
                            .into(finalHolder.iconView);
                }
            });
        }


        return convertView;
    }

    /**
     * Holds the icon and name views of one cell, so rebinding a reused view skips the lookups.
     */
    public class BannerViewHolder{
        public TextView nameView;
        public ImageView iconView;
        public BannerViewHolder(ImageView iconView, TextView nameView){
            this.nameView = nameView;
            this.iconView = iconView;
        }
    }
}
