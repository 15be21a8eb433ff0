/*
 * An immutable TabEntity that returns the title, the two icon resource ids and the badge flag
 * given to its constructor.
 */
package com.tordaro.dri.widget.bottombar;

public class BottomTabEntity implements TabEntity {
    public final String title;
    public final int selectedIcon;
    public final int unselectedIcon;
    /**
     * Whether BottomBar.updateBadge may show the unread count on this tab.
     */
    public final boolean badge;

    public BottomTabEntity(String title, int selectedIcon, int unselectedIcon, boolean badge) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.badge = badge;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }

    @Override
    public boolean hasBadge() {
        return badge;
    }
}
