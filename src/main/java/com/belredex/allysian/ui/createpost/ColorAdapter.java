package com.belredex.allysian.ui.createpost;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The background/text colour pairs a text post can take: each swatch shows its background with
 * an "Aa" in its text colour, the chosen one has a border, and a tap tells the listener the
 * position and both colours.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {

    private final LayoutInflater inflater;
    private final List<Pair<String, String>> data = new ArrayList<>();
    private Listener listener;
    private int selectedPosition;

    public ColorAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<Pair<String, String>> colors) {
        data.clear();
        if (colors != null) {
            data.addAll(colors);
        }
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView swatch = new TextView(inflater.getContext());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, parent.getResources().getDisplayMetrics());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        swatch.setLayoutParams(params);
        swatch.setGravity(android.view.Gravity.CENTER);
        swatch.setText("Aa");
        return new ColorHolder(swatch);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        Pair<String, String> colors = data.get(position);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(parse(colors.first, Color.WHITE));
        if (position == selectedPosition) {
            circle.setStroke(4, Color.GRAY);
        }
        holder.swatch.setBackground(circle);
        holder.swatch.setTextColor(parse(colors.second, Color.BLACK));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public interface Listener {
        void onColorSelected(int position, String backColor, String textColor);
    }

    class ColorHolder extends RecyclerView.ViewHolder {
        final TextView swatch;

        ColorHolder(View itemView) {
            super(itemView);
            swatch = (TextView) itemView;
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                int previous = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(previous);
                notifyItemChanged(position);
                if (listener != null) {
                    Pair<String, String> colors = data.get(position);
                    listener.onColorSelected(position, colors.first, colors.second);
                }
            });
        }
    }
}
