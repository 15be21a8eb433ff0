/*
 * Supplies order rows to an auto-scrolling list. Each row shows goods name, loading place, landing
 * place and formatted loading time, on a background that alternates with position. The scrolling
 * list also asks this adapter for the row height, 42 dp in pixels, and for how many rows to show,
 * at most five. The list passed in is used by reference, not copied.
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
import com.tordaro.dri.common.utils.DateFormatUtils;
import com.tordaro.dri.module.main.entity.MarqueeOrderEntity;
import com.tordaro.dri.widget.AutoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MarqueeAdapter extends BaseAdapter implements AutoScrollListView.AutoScrollAdapter {

    /**
     * The empty list is replaced by the constructor's argument, which must not be null because
     * sizes are read with no check.
     */
    public List<MarqueeOrderEntity> orders = new ArrayList<MarqueeOrderEntity>();
    public LayoutInflater inflater;
    public Random random = new Random();
    public Context context;

    public MarqueeAdapter(List<MarqueeOrderEntity> data, Context context) {
        orders = data;
        this.context=context;
    }

    @Override
    public int getItemHeight(Context context) {
        // applyDimension scales by screen density and the cast truncates: a density of 1.5 gives
        // 63, and 2.0 gives 84.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getVisibleCount() {
        // Caps the visible rows at five: 8 orders give 5, 3 give 3, none give 0.
        if (orders.size() > 5) {
            return 5;
        }
        return orders.size();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads orders straight from the list, so getItem and getItemId return no real
        // values.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder;
        MarqueeOrderEntity orderEntity = orders.get(position);

        if (convertView == null) {
            // The inflater is made on first use from the parent's context, not from the context
            // field.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }

            // Inflating against the parent without attaching lets the row's layout size attributes
            // take effect.
            convertView = inflater.inflate(R.layout.item_home_marquee, parent, false);
            viewHolder = new OrderViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.tv_home_name);
            viewHolder.fromView = convertView.findViewById(R.id.tv_home_from);
            viewHolder.toView = convertView.findViewById(R.id.tv_home_to);
            viewHolder.dateView = convertView.findViewById(R.id.tv_home_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) convertView.getTag();
        }
        // Odd positions are light blue and even ones white. Both branches set a colour, so a
        // reused row never keeps its old tint.
        if (position%2!=0){
            convertView.setBackgroundColor(Color.parseColor("#EDF3FF"));
        }else {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        viewHolder.nameView.setText(orderEntity.getGoodsName());
        viewHolder.fromView.setText(orderEntity.getLoadingPlace());
        viewHolder.toView.setText(orderEntity.getLandingPlace());
        // The loading time is formatted before display, unlike the recycler adapter, which shows
        // it as stored.
        String date = DateFormatUtils.format(orderEntity.getLoadingTime());
        viewHolder.dateView.setText(date);
        return convertView;
    }

    public class OrderViewHolder {
        public TextView nameView;
        public TextView fromView;
        public TextView toView;
        public TextView dateView;
    }

}
