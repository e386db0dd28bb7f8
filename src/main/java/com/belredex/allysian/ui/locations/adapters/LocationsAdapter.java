package com.belredex.allysian.ui.locations.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The places list: title, categories, address and distance of each place, and its favourite star.
 * A tap on a row opens it; a tap on the star flips the place's favourite flag and reports it.
 */
public class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {

    /** A place the user tapped (or whose favourite flag changed). */
    public interface OnLocationListener {
        void onLocation(Location location);
    }

    private final LayoutInflater inflater;
    private final OnLocationListener onClick;
    private final OnLocationListener onFavorite;
    private final List<Location> locations = new ArrayList<>();

    public LocationsAdapter(Context context, OnLocationListener onClick, OnLocationListener onFavorite) {
        this.inflater = LayoutInflater.from(context);
        this.onClick = onClick;
        this.onFavorite = onFavorite;
    }

    public void setLocations(List<Location> newLocations) {
        locations.clear();
        if (newLocations != null) {
            locations.addAll(newLocations);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_location_place, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Location location = locations.get(position);
        holder.tvTitle.setText(location.title != null ? location.title : "");
        holder.tvCategories.setText(location.getCategories());
        holder.tvAddress.setText(location.address != null ? location.address : "");
        holder.tvDistance.setText(location.distance != null ? location.distance : "");
        holder.ivFavorite.setImageResource(location.is_favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        holder.itemView.setOnClickListener(v -> {
            if (onClick != null) onClick.onLocation(location);
        });
        holder.ivFavorite.setOnClickListener(v -> {
            location.is_favorite = !location.is_favorite;
            notifyItemChanged(holder.getAdapterPosition());
            if (onFavorite != null) onFavorite.onLocation(location);
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvCategories;
        final TextView tvAddress;
        final TextView tvDistance;
        final ImageView ivFavorite;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvLocationPlaceTitle);
            tvCategories = itemView.findViewById(R.id.tvLocationPlaceCategories);
            tvAddress = itemView.findViewById(R.id.tvLocationPlaceAddress);
            tvDistance = itemView.findViewById(R.id.tvLocationPlaceDistance);
            ivFavorite = itemView.findViewById(R.id.ivLocationPlaceFavorite);
        }
    }
}
