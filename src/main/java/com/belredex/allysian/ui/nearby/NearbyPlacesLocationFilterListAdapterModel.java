package com.belredex.allysian.ui.nearby;

/** One row of the places location filter list (a location to filter the places by). */
public class NearbyPlacesLocationFilterListAdapterModel {
    public String title;
    public boolean selected;
}
