/*
 * Supplies rows for an auto-scrolling list of MarqueeOrderEntity entries. It acts both as a
 * standard BaseAdapter and as the AutoScrollListView.AutoScrollAdapter that reports row height and
 * how many rows show at once. getView inflates or reuses a row, stripes its background by
 * position, and fills in the goods name, the loading and landing places and a formatted loading
 * time. The constructor keeps the passed list by reference, so that list's size drives both
 * getCount and getVisibleCount.
 */
package com.tordaro.dri.module.main.other;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordaro.dri.R;
import com.tordaro.dri.common.utils.DateUtils;
import com.tordaro.dri.module.main.entity.MarqueeOrderEntity;
import com.tordaro.dri.widget.AutoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 滚动条数据适配代理
 *
 */
public class AutoScrollAdapter extends BaseAdapter implements AutoScrollListView.AutoScrollAdapter {
    private List<MarqueeOrderEntity> mMarqueeBeen = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public AutoScrollAdapter(List<MarqueeOrderEntity> marqueeBeen, Context context) {
        mMarqueeBeen = marqueeBeen;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Reads the size of the list handed to the constructor on each call, so changes the caller
        // makes to that list are reflected here.
        return mMarqueeBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private Random random = new Random();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        MarqueeOrderEntity entity = mMarqueeBeen.get(position);

        if (convertView == null) {
            if(mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.item_home_marquee, parent, false);

            holder = new ViewHolder();
            holder.tv_home_name = convertView.findViewById(R.id.tv_home_name);
            holder.tv_home_from = convertView.findViewById(R.id.tv_home_from);
            holder.tv_home_to = convertView.findViewById(R.id.tv_home_to);
            holder.tv_home_date = convertView.findViewById(R.id.tv_home_date);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Odd positions get #EDF3FF and even ones #FFFFFF, so rows 0, 1 and 2 come out plain,
        // tinted, plain; both branches set a colour so a reused view never keeps the previous
        // row's stripe.
        if (position % 2 != 0) {
            convertView.setBackgroundColor(Color.parseColor("#EDF3FF"));
        }else {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.tv_home_name.setText(entity.getGoodsName() );
        holder.tv_home_from.setText(entity.getLoadingPlace());
        holder.tv_home_to.setText(entity.getLandingPlace());
        String loadingTime = entity.getLoadingTime();
        String display = DateUtils.formatDateToNY(loadingTime);
        holder.tv_home_date.setText(display);
        return convertView;
    }

    /**
     * Converts 42 dp to pixels using the display density, e.g. 42 px at density 1.0 and 126 px at
     * 3.0, truncated to int.
     */
    @Override
    public int getItemHeight(Context context) {
        //将42dp转换为px
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getVisibleCount() {
        // Caps the visible rows at five: a list of 8 gives 5, a list of 3 gives 3.
        if (mMarqueeBeen.size() > 5) {
            return 5;
        }
        return mMarqueeBeen.size();
    }

    class ViewHolder {
        public TextView tv_home_name, tv_home_from, tv_home_to, tv_home_date;
    }
}
