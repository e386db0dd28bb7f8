/*
 * Static helpers for views. They convert sizes, read and cache the screen size, show or hide the
 * soft keyboard, build and recolor drawables, check connectivity, load circular avatars and fill
 * count labels. Each method works on its own arguments. The only shared state is the two cached
 * screen dimensions, which are filled on first use. Being abstract with only static members, the
 * class is not meant to be instantiated. Most color arguments are strings passed to
 * Color.parseColor, which throws on an unknown format, except where convertColorStringToInt or a
 * try block catches it.
 */
package com.belredex.allysian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.altazo.common.help.GlideHelp;
import com.altazo.common.help.TextHelp;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

public abstract class UIUtils {

    /**
     * Zero means not yet measured. After the first lookup the value stays cached for the life of
     * the process.
     */
    private static int screenWidth;
    private static int screenHeight;


    public static int dpToPx(int dp) {
        // Uses the system display density and truncates; for example 10 dp at density 2.625 gives
        // 26.25, returned as 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context c) {
        // Only the first call queries the display. Later calls return the cached height whatever
        // Context they pass.
        if (UIUtils.screenHeight == 0) {
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int height = size.y;

            UIUtils.screenHeight = height;
        }
        return UIUtils.screenHeight;
    }

    public static int getScreenWidth(Context c) {
        // Cached the same way as the height: the width is read once and reused for every later
        // call.
        if (UIUtils.screenWidth == 0) {
            WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            UIUtils.screenWidth = width;
        }
        return UIUtils.screenWidth;
    }

    public static void hideSoftKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager Keyboard = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(final Activity context, final View aView) {
        // The Handler binds to the calling thread's looper, so this must be called on a looper
        // thread such as the main thread. The hide runs 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, a keyboard that was shown forcibly stays open.
            inputMethodManager.hideSoftInputFromWindow(aView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }, 300);
    }

    public static void showSoftKeyboard(Activity context, View view) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftKeyboard(Context context) {
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // This toggles rather than shows, so calling it while the keyboard is open can close it.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public static Drawable getDrawable(String path1, String path2) {
        return getDrawable(path1, path2, null);
    }

    /**
     * Builds a two-state drawable loaded from files: path2 is shown when selected and path1
     * otherwise. When colors is given, colors[0] tints the selected state and colors[1] every
     * other state, so the array needs at least two entries.
     */
    private static Drawable getDrawable(final String path1, final String path2, final int[] colors) {
        StateListDrawable stateListDrawable = new StateListDrawable() {
            @Override
            protected boolean onStateChange(int[] stateSet) {
                if (colors != null) {
                    boolean containSelectedState = false;
                    // Scans the new state set for state_selected on each state change to choose
                    // which tint applies.
                    for (int state : stateSet) {
                        if (state == android.R.attr.state_selected) {
                            containSelectedState = true;
                            break;
                        }
                    }
                    if (containSelectedState) {
                        setColorFilter(colors[0], PorterDuff.Mode.SRC_ATOP);
                    } else {
                        clearColorFilter();
                        setColorFilter(colors[1], PorterDuff.Mode.SRC_ATOP);
                    }
                }
                return super.onStateChange(stateSet);
            }
        };
        Drawable selectedDrawable = Drawable.createFromPath(path2);
        Drawable unselectedDrawable = Drawable.createFromPath(path1);
        // A StateListDrawable uses the first entry that matches. The empty state set matches
        // everything, so it must be added after the selected entry.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, unselectedDrawable);
        return stateListDrawable;
    }

    public static Drawable getDrawable(Drawable path1, Drawable path2) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The same ordering rule applies: the selected drawable path2 first, then path1 as the
        // catch-all.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, path2);
        stateListDrawable.addState(new int[]{}, path1);
        return stateListDrawable;
    }

    public static void setImageDrawable(ImageView icon, String path1, String path2, int[] colors) {
        icon.setImageDrawable(UIUtils.getDrawable(path1, path2, colors));
    }

    public static Drawable getShapeDrawableColor(Context context, String colorCode) {
        // The corner radius comes from the tag_private_radius dimension, already in pixels.
        int radius = context.getResources().getDimensionPixelSize(R.dimen.tag_private_radius);
        int colorCodeInt = Color.parseColor(colorCode);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorCodeInt);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public static Drawable getRippleDrawableColor(Context context, String colorCode, View view) {
        // Radius is half the view's measured height, which gives pill-shaped corners; for example
        // a height of 48 px gives 24 for all eight values, an x and y for each corner. If the view
        // is not measured yet the height is 0 and the corners are square.
        float radius = view.getMeasuredHeight() / 2.0F;
        float[] arr = new float[8];
        Arrays.fill(arr, radius);
        RoundRectShape roundRectShape = new RoundRectShape(arr, null, null);
        ShapeDrawable mask = new ShapeDrawable(roundRectShape);
        ColorStateList rippleColor = ColorStateList.valueOf(ContextCompat.getColor(context,
                R.color.shape_nooutline_pressed));
        // The ripple uses the pressed color over a rounded fill of colorCode, and the mask limits
        // the ripple to the rounded shape.
        return new RippleDrawable(rippleColor, getShapeDrawableColor(context, colorCode), mask);
    }

    public static Drawable getShapeDrawableColor(LinearLayout lnTags, String colorCode) {
        // The view's background must already be a GradientDrawable, or the cast throws. The
        // background is recolored in place and also returned.
        GradientDrawable gradientDrawable = (GradientDrawable) lnTags.getBackground();
        gradientDrawable.setColor(Color.parseColor(colorCode));
        return gradientDrawable;
    }

    public static Drawable getShapeDrawableColor(TextView lnTags, String colorCode) {
        GradientDrawable gradientDrawable = (GradientDrawable) lnTags.getBackground();
        gradientDrawable.setColor(Color.parseColor(colorCode));
        return gradientDrawable;
    }

    public static Drawable getShapeDrawableColor(ImageView icon, String colorCode) {
        GradientDrawable shape = (GradientDrawable) icon.getBackground();
        // With no background, a new single-color gradient is created and only returned; it is not
        // set on the view.
        if (shape == null) {
            shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor(colorCode)});
        } else {
            shape.setColor(Color.parseColor(colorCode));
        }
        return shape;
    }

    public static Drawable getShapeDrawableColor(ImageView icon, int color) {
        GradientDrawable shape = (GradientDrawable) icon.getBackground();
        if (shape == null) {
            shape = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color});
        } else {
            shape.setColor(color);
        }
        return shape;
    }

    public static Drawable getShapeImageViewStrokeColor(ImageView icon, String colorCode, String strokeWidth) {
        // strokeWidth is a number of dp given as a string, for example "4" becomes "4dp". It is
        // converted with the system display metrics and capped at 35dp, so "40" gives the pixel
        // width of 35dp.
        float myWidthPx = DimensionConverter.stringToDimension(strokeWidth + "dp", Resources.getSystem().getDisplayMetrics());
        float widthPx = DimensionConverter.stringToDimension("35dp", Resources.getSystem().getDisplayMetrics());

        int myStrokeWidth = (int) myWidthPx;

        if (myWidthPx > widthPx) {
            myStrokeWidth = (int) widthPx;
        }

        // Changes the ImageView's foreground drawable, which must be a GradientDrawable, into an
        // oval with the computed stroke.
        GradientDrawable gradientDrawable = (GradientDrawable) icon.getDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(myStrokeWidth, Color.parseColor(colorCode));
        return gradientDrawable;
    }

    public static Drawable getShapeImageViewStrokeColor(View view, String colorCode) {
        // The stroke width comes from the stroke_photo dimension, in pixels.
        int radius = view.getContext().getResources().getDimensionPixelSize(R.dimen.stroke_photo);
        GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setStroke(radius, Color.parseColor(colorCode));
        return gradientDrawable;
    }

    public static Drawable getLayerList(Context context, String colorCode) {
        // Both background layers of the shadow drawable get the same color. The layer ids must
        // exist in that resource, or findDrawableByLayerId returns null.
        LayerDrawable layerDrawable = (LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.shadow, context.getTheme());
        if (layerDrawable != null) {
            GradientDrawable itemBackground1 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.itemBackground1);
            itemBackground1.setColor(Color.parseColor(colorCode));

            GradientDrawable itemBackground2 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.itemBackground2);
            itemBackground2.setColor(Color.parseColor(colorCode));
        }
        return layerDrawable;
    }

    public static Drawable getLayerListChannel(Context context, int colorCode) {
        LayerDrawable layerDrawable = (LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_round_corners_follow, context.getTheme());
        if (layerDrawable != null) {
            GradientDrawable itemBackground1 = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.itemBackground3);
            itemBackground1.setColor(colorCode);
        }
        return layerDrawable;
    }

    public static Drawable getDrawableProgressPostsCount(Context context, String colorCode, String colorBackgroundCode, boolean isAlpha) {
        // The track layer is tinted with colorBackgroundCode and the progress clip layer with
        // colorCode.
        LayerDrawable drawable = (LayerDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.custom_progressbar_horizon, context.getTheme());
        if (drawable != null) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable.findDrawableByLayerId(android.R.id.background);
            gradientDrawable.setColorFilter(Color.parseColor(colorBackgroundCode), PorterDuff.Mode.SRC_ATOP);
            if (isAlpha) {
                // Alpha 100 out of 255 leaves the track at about 40 percent opacity.
                gradientDrawable.setAlpha(100);
            }

            ClipDrawable progressImage = (ClipDrawable) drawable.findDrawableByLayerId(android.R.id.progress);
            progressImage.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /**
     * Any failure counts as offline; a network type that returns null is skipped.
     */
    public static boolean isOnline(Activity activity) {
        try {
            ConnectivityManager connManage = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connManage.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connManage.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo vpn = connManage.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            NetworkInfo ethernet = connManage.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
            // Returns true as soon as any of the wifi, mobile, VPN or ethernet entries reports
            // connected.
            return (netInfo != null && netInfo.isConnected()) || (mobile != null && mobile.isConnected())
                    || (vpn != null && vpn.isConnected()) || (ethernet != null && ethernet.isConnected());
        } catch (Exception e) {
        }

        return false;
    }

    public static void setColorFilter(String color, android.widget.TextView txtCountPerson) {
        Drawable[] drawables = txtCountPerson.getCompoundDrawables();
        // Only one compound drawable is tinted: the left one if present, otherwise the right. Top
        // and bottom are never changed.
        if (drawables[0] != null) { // left
            drawables[0].setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        } else if (drawables[2] != null) {  // right
            drawables[2].setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void updateHeightLayout(View linearLayout, int heightLayout) {
        ViewGroup.LayoutParams mParams = linearLayout.getLayoutParams();
        // heightLayout is read as dp; for example 50 becomes "50dp" and is converted to pixels
        // with the system display metrics.
        mParams.height = (int) DimensionConverter.stringToDimension((heightLayout + "dp"), Resources.getSystem().getDisplayMetrics());
        linearLayout.setLayoutParams(mParams);
        linearLayout.requestLayout();
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableId, context.getTheme());
    }

    public static void showAvatarUI(Context context, UserDBEntity avatar, final ImageView img, int placeHolderResId) {
        if (avatar == null || context == null) {
            return;
        }
        // The URI is built by AWSUtils from the stored image path and name. Its Picasso cache
        // entry is invalidated before loading, even when img is null.
        final Uri avatarUri = AWSUtils.getUri(avatar.image_path, avatar.image_name);
        Picasso.with(context).invalidate(avatarUri);

        if (img != null) {
            // Loading is skipped when GlideHelp rejects the context. The placeholder also serves
            // as the error image, and the result is cropped to a circle.
            if (GlideHelp.isValidContextForGlide(context)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(placeHolderResId)
                        .fitCenter()
                        .error(placeHolderResId)
                        .apply(RequestOptions.circleCropTransform());
                Glide.with(context)
                        .load(avatarUri)
                        .apply(options)
                        .into(img);

            }
        }
    }

    public static void showAvatarUI(Context context, Uri avatar, final ImageView img, int placeHolderResId) {
        if (context == null) {
            return;
        }
        // Same as the entity version, but the caller supplies the URI directly and it may be null.
        Picasso.with(context).invalidate(avatar);
        if (img != null) {
            if (GlideHelp.isValidContextForGlide(context)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(placeHolderResId)
                        .fitCenter()
                        .error(placeHolderResId)
                        .apply(RequestOptions.circleCropTransform());
                Glide.with(context)
                        .load(avatar)
                        .apply(options)
                        .into(img);
            }
        }
    }

    public static void showPhotoAvatarUI(Context context, UserEntity avatar, final ImageView img, int placeHolderResId) {
        if (avatar == null || context == null) {
            return;
        }
        // Unlike showAvatarUI, no Picasso cache entry is invalidated here before the Glide load.
        final Uri avatarUri = AWSUtils.getUri(avatar.image_path, avatar.image_name);
        if (img != null) {
            if (GlideHelp.isValidContextForGlide(context)) {
                RequestOptions options = new RequestOptions()
                        .placeholder(placeHolderResId)
                        .fitCenter()
                        .error(placeHolderResId)
                        .apply(RequestOptions.circleCropTransform());
                Glide.with(context)
                        .load(avatarUri)
                        .apply(options)
                        .into(img);

            }
        }
    }

    public static Drawable getDrawableBorderRadius(int colorText) {
        GradientDrawable gd;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.TRANSPARENT);
            // Stroke width and corner radius are raw pixels, 2 and 6, not dp. Any exception gives
            // null.
            gd.setStroke(2, colorText);
            gd.setCornerRadius(6);
            return gd;
        } catch (Exception ex) {
        }
        return null;
    }

    public static Drawable getDrawableBorderRadius(int colorText, int widthBorder, int radius) {
        GradientDrawable gd;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.TRANSPARENT);
            // widthBorder and radius are pixels. The fill stays transparent so only the outline
            // shows.
            gd.setStroke(widthBorder, colorText);
            gd.setCornerRadius(radius);
            return gd;
        } catch (Exception ex) {
        }
        return null;
    }

    public static Drawable getDrawableRadiusTop(int colorText, int radius) {
        GradientDrawable gd;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(colorText);
            // Radii go in pairs in the order top-left, top-right, bottom-right, bottom-left, so
            // the first four values round only the top corners; for example radius 12 leaves the
            // bottom corners square.
            gd.setCornerRadii(new float[]{ radius, radius, radius,
                    radius, 0, 0, 0, 0});
            return gd;
        } catch (Exception ex) {
        }
        return null;
    }

    public static Drawable getDrawableCircle(int colorText) {
        GradientDrawable gd;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(Color.TRANSPARENT);
            // A 2 px outlined circle with a transparent fill.
            gd.setStroke(2, colorText);
            return gd;
        } catch (Exception ex) {
        }
        return null;
    }

    public static Drawable getDrawableCircle(int colorText, int widthBorder) {
        GradientDrawable gd;
        try {
            gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(Color.TRANSPARENT);
            gd.setStroke(widthBorder, colorText);
            return gd;
        } catch (Exception ex) {
        }
        return null;
    }

    public static void initValuesTextView(TextView textView, int value, String nameSingular, String nameStrings) {
        if (textView != null) {
            // Only exactly 1 uses the singular label; 0, negative numbers and anything above 1 use
            // the plural. For example 3 with "likes" shows "3 likes". An empty label leaves the
            // existing text unchanged.
            if (value == 1) {
                if (!TextUtils.isEmpty(nameSingular)) {
                    textView.setText(value + " " + nameSingular);
                }
            } else {
                if (!TextUtils.isEmpty(nameStrings)) {
                    textView.setText(value + " " + nameStrings);
                }
            }
        }
    }

    public static void initValuesWithHtmlTextView(TextView textView, int value, String nameSingular, String nameStrings) {
        if (textView != null) {
            if (value == 1) {
                if (!TextUtils.isEmpty(nameSingular)) {
                    // The same rule, with the number in bold; for example 3 becomes "<b>3</b>
                    // likes" before TextHelp.fromHtml.
                    textView.setText(TextHelp.fromHtml("<b>" + value + "</b> " + nameSingular));
                }
            } else {
                if (!TextUtils.isEmpty(nameStrings)) {
                    textView.setText(TextHelp.fromHtml("<b>" + value + "</b> " + nameStrings));
                }
            }
        }
    }

    public static void initValuesTextViewNotShowValue(TextView textView, int value, String nameSingular, String nameStrings) {
        if (textView != null) {
            // The count only picks the label and is not shown; for example 1 shows just
            // nameSingular.
            if (value == 1) {
                if (!TextUtils.isEmpty(nameSingular)) {
                    textView.setText(nameSingular);
                }
            } else {
                if (!TextUtils.isEmpty(nameStrings)) {
                    textView.setText(nameStrings);
                }
            }
        }
    }

    public static int convertColorStringToInt(String color) {
        try {
            // A color string that fails to parse, whether by format or by any other exception,
            // gives white.
            return Color.parseColor(color);
        } catch (Exception ex) {
            return Color.WHITE;
        }
    }

    public static boolean isNormalScreen(Context context) {
        // Masks out the size bits of screenLayout. Small and normal, and an undefined size of 0,
        // give true; large and xlarge give false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }
}
