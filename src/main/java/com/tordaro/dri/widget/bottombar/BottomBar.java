/*
 * A horizontal bar of equal-width tabs, each an icon with an optional badge overlaid on it and a
 * title below. setTabEntities rebuilds every view and keeps icons, titles and badges at the same
 * indexes as tabEntities. A tap calls select, which records currentPosition, recolors the tabs
 * through updateTabs and informs the listener. updateBadge reads the "infoCount" string from MMKV
 * and shows it on the tabs whose entity has a badge.
 */
package com.tordaro.dri.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * The main screen's bottom tabs: icon and title per tab, the selected one highlighted. The badge
 * tab shows the unread message count stored under "infoCount".
 */
public class BottomBar extends LinearLayout {
    public static final int SELECTED_COLOR = 0xFF3BABF1;
    public static final int UNSELECTED_COLOR = 0xFF999999;

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    /**
     * The parallel lists below are indexed by tab position; updateTabs and updateBadge rely on
     * them being the same size as this one.
     */
    public final ArrayList<TabEntity> tabEntities = new ArrayList<>();
    public final ArrayList<ImageView> icons = new ArrayList<>();
    public final ArrayList<TextView> titles = new ArrayList<>();
    public final ArrayList<TextView> badges = new ArrayList<>();
    public OnTabSelectedListener onTabSelectedListener;
    /**
     * Index of the selected tab; set to 0 by setTabEntities without calling the listener.
     */
    public int currentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
    }

    public void setTabEntities(ArrayList<TabEntity> entities) {
        // Clears the old views and lists first, so calling this again replaces the tabs instead of
        // adding to them.
        removeAllViews();
        tabEntities.clear();
        icons.clear();
        titles.clear();
        badges.clear();
        tabEntities.addAll(entities);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabEntities.size(); i++) {
            // A final copy of the loop index for the click handler to capture.
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            iconFrame.addView(icon, new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density), Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            // An 8dp radius on a box 16dp high with a 16dp minimum width draws a circle for one
            // digit and a rounded pill for longer counts.
            dot.setCornerRadius(8 * density);
            badge.setBackground(dot);
            badge.setMinWidth((int) (16 * density));
            badge.setVisibility(GONE);
            // The badge sits at the top-right corner of the 40x28dp frame, over the 24dp icon
            // centered in it.
            iconFrame.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    (int) (16 * density), Gravity.TOP | Gravity.END));
            tab.addView(iconFrame, new LayoutParams((int) (40 * density), (int) (28 * density)));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setText(tabEntities.get(i).getTabTitle());
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            titles.add(title);
            badges.add(badge);
        }
        currentPosition = 0;
        updateTabs();
        updateBadge();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public void select(int position) {
        int prePosition = currentPosition;
        // A tap on the selected tab only reports a reselect; nothing is recolored.
        if (position == prePosition) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(position);
            }
            return;
        }
        currentPosition = position;
        // Views are recolored before the listener runs, and the old tab is reported unselected
        // before the new one is reported selected.
        updateTabs();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabUnselected(prePosition);
            onTabSelectedListener.onTabSelected(position, prePosition);
        }
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public void updateTabs() {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentPosition;
            TabEntity entity = tabEntities.get(i);
            // Icons are resource ids from the entity; the selected tab takes its selected icon and
            // the blue title color.
            icons.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            titles.get(i).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
    }

    /**
     * Shows the stored unread count on the badge tab; hides the badge when it is empty or 0.
     */
    public void updateBadge() {
        String count = MMKV.defaultMMKV().decodeString("infoCount", "");
        // An empty string or "0" hides the badge; any other string is shown as it is, e.g. "12".
        boolean show = !TextUtils.isEmpty(count) && !"0".equals(count);
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView badge = badges.get(i);
            // The same count goes to every tab whose entity has a badge.
            if (tabEntities.get(i).hasBadge() && show) {
                badge.setText(count);
                badge.setVisibility(VISIBLE);
            } else {
                badge.setVisibility(GONE);
            }
        }
    }
}
