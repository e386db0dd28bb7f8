/*
 * Declares an empty class with no members next to the tab items.
 */
package com.altazo.views.ui.tabs.tab_items

class ProfileTabItemKt {
}
