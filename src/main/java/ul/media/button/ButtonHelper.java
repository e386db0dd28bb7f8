package ul.media.button;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import androidx.appcompat.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Builds the call-to-action button of a post's content list: the link title on a rounded button
 * in the white-label colour; the content id is kept as the button's tag.
 */
public class ButtonHelper {

    private final ContextThemeWrapper context;

    private ButtonHelper(ContextThemeWrapper context) {
        this.context = context;
    }

    public static ButtonHelper getInstance(ContextThemeWrapper context) {
        return new ButtonHelper(context);
    }

    /**
     * @param color    the button colour ("#rrggbb"); a missing or bad colour gives dark grey
     * @param title    the button text
     * @param listener run on tap
     * @param tag      kept as the view's tag (the content id)
     */
    public AppCompatButton getButtonCTAView(String color, String title, View.OnClickListener listener, Object tag) {
        AppCompatButton button = new AppCompatButton(context);
        button.setText(title);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        int parsed = Color.DKGRAY;
        if (!TextUtils.isEmpty(color)) {
            try {
                parsed = Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // keep the default colour
            }
        }
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(dp(20));
        background.setColor(parsed);
        button.setBackground(background);
        button.setTag(tag);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = dp(15);
        params.setMargins(margin, dp(10), margin, dp(10));
        button.setLayoutParams(params);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
