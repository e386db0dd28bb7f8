/*
 * Lists the home screen views, each carrying its own string; toString returns that string, and
 * fromNameOrDefault maps a string back to an entry.
 */
package com.altazo.views.ui.home

enum class DynamicHomeView (val viewName: String){
    Browse("Browse"),
    Feed ("Feed"),
    Profile ("Profile"),
    Featured("Featured"),
    TextPost("TextPost"),

    /**
     * This string differs from the constant's name, so lookups must go by viewName.
     */
    MarketplaceRetailer("MapMarketplace-Retailer"),

    Marketplace("Marketplace"),
    Channel("Channel"),
    Training("Training"),
    Group("Group"),
    News("News"),

    Streaming("Streaming"),
    Audio("Audio"),
    Video("Video");

    override fun toString(): String {
        return viewName
    }

    companion object {
        fun fromNameOrDefault(viewName: String): DynamicHomeView {
            // Matching ignores case, so "feed" gives Feed; a string matching no entry falls back
            // to Browse.
            val value = entries.find { it.viewName.equals(viewName, ignoreCase = true) }
            return value ?: Browse
        }
    }
}
