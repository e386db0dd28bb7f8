package com.belredex.allysian.ui.main;

/**
 * A tab's screen that reacts when its icon in the main tab bar is tapped again while the tab is
 * already shown (e.g. scrolls back to the top and refreshes).
 */
public interface IDoubleTapMainTabIcon {
    void onDoubleTappedMainTabIcon();
}
