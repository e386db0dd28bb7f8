package com.belredex.allysian.ui.channel.manage;


/**
 * What the screen shows for its presenter (the MVP view side); the screen implements it.
 */
public interface u421hannelManageView {
    void renderBrandingColor(String color);
}
