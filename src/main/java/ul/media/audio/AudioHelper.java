package ul.media.audio;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the audio rows of a post's content list: a play mark and the audio's title on a rounded
 * row in the white-label colour; a tap hands the row's AudioModel to the listener (the screens
 * open the full-screen player with it). Keeps the rows it built so that they can be dropped.
 */
public class AudioHelper {
    private static AudioHelper instance;

    private final List<View> audioViews = new ArrayList<>();

    /** Told which audio row was tapped. */
    public interface OnAudioClickListener {
        void onAudioClick(AudioModel audioModel);
    }

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    /** Stops every audio this helper plays. */
    public void stopAllAudio() {
        destroyAll();
    }

    /**
     * @param index      the position of the audio in the content list (kept as the row's id)
     * @param context    the themed context of the list
     * @param audioModel the audio
     * @param color      the row colour ("#rrggbb"); a missing or bad colour gives dark grey
     * @param listener   told when the row is tapped
     */
    public View addAudio(int index, ContextThemeWrapper context, AudioModel audioModel, String color, OnAudioClickListener listener) {
        LinearLayout row = new LinearLayout(context);
        row.setId(View.generateViewId());
        row.setTag(index);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(context, 12);
        row.setPadding(padding, padding, padding, padding);
        int parsed = Color.DKGRAY;
        if (!TextUtils.isEmpty(color)) {
            try {
                parsed = Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // keep the default colour
            }
        }
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 8));
        background.setColor(parsed);
        row.setBackground(background);

        TextView play = new TextView(context);
        play.setText("\u25B6");
        play.setTextColor(Color.WHITE);
        play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setText(audioModel != null ? (audioModel.titlePost != null ? audioModel.titlePost : audioModel.hyperLinkTitle) : null);
        title.setPadding(padding, 0, 0, 0);
        row.addView(play);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dp(context, 15);
        params.setMargins(margin, dp(context, 5), margin, dp(context, 5));
        row.setLayoutParams(params);
        row.setOnClickListener(v -> {
            if (listener != null) listener.onAudioClick(audioModel);
        });
        audioViews.add(row);
        return row;
    }

    /** Forgets the rows built so far and detaches their tap listeners. */
    public void destroyAll() {
        for (View view : audioViews) {
            view.setOnClickListener(null);
        }
        audioViews.clear();
    }

    private static int dp(ContextThemeWrapper context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
