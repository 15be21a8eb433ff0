package com.tordaro.dri.widget.bottombar;

/**
 * One tab of the BottomBar.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();

    /**
     * True for the tab that carries the unread-message badge.
     */
    boolean hasBadge();
}
