/*
 * Static helpers over the application Context that the SDK supplies: resource lookups by id or by
 * name, display and bar sizes, dp/pixel conversion, API-level checks, package and service queries,
 * preferences and analytics forwarding. Nearly every method fetches the context through get() and
 * returns a neutral default (0, -1, "", false, null or its own input) when that context is null,
 * instead of failing. Two shared static fields let an optional IAppHelp, installed with
 * setInterface, answer getHandler and getToolbarHeight. Without one, a lazily created main-looper
 * Handler and a theme lookup are used. No setup call is required, but setInterface changes what
 * those two methods return afterwards.
 */
package com.altazo.common.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.R;
import androidx.core.content.res.ResourcesCompat;

import com.altazo.common.interfaces.IAppHelp;
import com.altazo.sdk.Altazo;

import java.util.List;

@SuppressWarnings("unused")
public class AppHelp
{
    /**
     * An app counts as system if it ships in the system image or is an update to such an app;
     * isSystemApp tests any overlap with this mask.
     */
    private static final int SYSTEM_APP_MASK = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;

    /**
     * Created on first use in getHandler, only while no IAppHelp is set, and bound to the main
     * looper.
     */
    private static Handler      mHandler;
    /**
     * Optional override set by setInterface; when non-null it answers getHandler and
     * getToolbarHeight in place of the local logic.
     */
    private static IAppHelp     mContextGetter;

    /**
     * Pins the activity to the orientation implied by the current display rotation, e.g.
     * ROTATION_180 becomes SCREEN_ORIENTATION_REVERSE_PORTRAIT. A null activity is ignored, and a
     * rotation outside the four cases leaves the request unchanged. Undo with
     * unlockScreenRotation.
     */
    public static void lockScreenRotation(Activity activity)
    {
        if (activity == null) return;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation())
        {
            case Surface.ROTATION_0:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case Surface.ROTATION_90:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Surface.ROTATION_180:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case Surface.ROTATION_270:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
    }

    /**
     * Hands orientation control back to the system by requesting UNSPECIFIED, reversing
     * lockScreenRotation.
     */
    public static void unlockScreenRotation(Activity activity)
    {
        if (activity == null) return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Returns "" instead of throwing when no app context exists; an id that does not exist still
     * throws from Resources.
     */
    public static String string(int name)
    {
        Context ctx = get();
        if (ctx != null)
            return ctx.getResources().getString(name);
        return "";
    }

    public static boolean bool(int name)
    {
        Context ctx = get();
        if (ctx != null)
            return ctx.getResources().getBoolean(name);
        return false;
    }

    public static Context get()
    {
        return Altazo.getAppContext();
    }

    /**
     * Resolves the color through ResourcesCompat against the app context's theme, so the same call
     * works across API levels; 0 when there is no context.
     */
    public static int color(int resourceId)
    {
        int result = 0;

        Context ctx = get();
        if (ctx != null)
        {
            Resources resources = ctx.getResources();
            result = ResourcesCompat.getColor(resources, resourceId, ctx.getTheme());
        }

        return result;
    }

    /**
     * Null when no context exists, so callers must check before reading or editing.
     */
    public static SharedPreferences defaultSharedPreferences()
    {
        SharedPreferences preferences = null;

        Context ctx = get();
        if (ctx != null)
            preferences = PreferenceManager.getDefaultSharedPreferences(ctx);

        return preferences;
    }

    /**
     * getDimension returns a float already scaled to pixels and not rounded, e.g. 16dp at density
     * 2.0 gives 32.0.
     */
    public static float dimen(int id)
    {
        float dimension = 0;
        Context ctx = get();
        if (ctx != null)
            dimension = ctx.getResources().getDimension(id);

        return dimension;
    }

    /**
     * -1 when there is no context, while getIdentifier itself returns 0 for an unknown name, so
     * callers must treat both 0 and -1 as not found.
     */
    public static int dimenIdByName(String name)
    {
        int id = -1;
        Context context = get();

        if (context != null)
        {
            Resources resources = context.getResources();
            if (resources != null)
                id = resources.getIdentifier(name, "dimen", context.getPackageName());
        }
        return id;
    }

    /**
     * Same lookup and same 0 default as dimen(int).
     */
    public static float dimension(int id)
    {
        float dimension = 0;
        Context ctx = get();
        if (ctx != null)
            dimension = ctx.getResources().getDimension(id);

        return dimension;
    }

    /**
     * Returns dp unchanged when no context is available.
     */
    public static int dpToPx(int dp)
    {
        int result = dp;
        Context ctx = get();

        if (ctx != null)
        {
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            // Adding ±0.5 before the int cast (which truncates toward zero) rounds half away from
            // zero: dp 3 at density 1.5 gives 4.5+0.5=5.0, so 5, and dp -3 gives -4.5-0.5=-5.0, so
            // -5. Adding +0.5 for negatives would give -4.
            int dpAsPixels = (int) (dp * displayMetrics.density + (dp >= 0 ? 0.5 : -0.5));
            result = dpAsPixels;
        }

        return result;
    }

    /**
     * Resolves the theme's appcompat actionBarSize attribute to a resource id, then converts that
     * dimension to whole pixels; 0 for a null context. The theme must define the attribute as a
     * dimension reference.
     */
    public static int getActionBarSize(final Context ctx)
    {
        if (ctx == null)
            return 0;

        final int size;
        TypedValue typedValue = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
        size = ctx.getResources().getDimensionPixelSize(typedValue.resourceId);
        return size;
    }

    /**
     * Height in pixels of the default display, from getSize on API 13 and later and from the
     * deprecated getHeight below that; 0 without a context.
     */
    public static int getDisplayHeight()
    {
        int result = 0;
        Context ctx = get();

        if (ctx != null)
        {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            if (AppHelp.isAPI13_HoneycombMR2AndAbove())
            {
                Point point = new Point();
                display.getSize(point);
                result = point.y;
            }
            else
            //noinspection deprecation
            result = display.getHeight();
        }
        return result;
    }

    /**
     * Selects the getSize path in the three display-size methods.
     */
    public static boolean isAPI13_HoneycombMR2AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    public static int currentAPI()
    {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns a new Point whose x is the width and y the height in pixels, or (0, 0) without a
     * context.
     */
    public static Point getDisplaySize()
    {
        Point point = new Point();
        Context ctx = get();

        if (ctx != null)
        {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            if (AppHelp.isAPI13_HoneycombMR2AndAbove())
                display.getSize(point);
            else
            {
                //noinspection deprecation
                point.x = display.getWidth();
                //noinspection deprecation
                point.y = display.getHeight();
            }
        }
        else
        {
            point.x = 0;
            point.y = 0;
        }

        return point;
    }

    /**
     * Width counterpart of getDisplayHeight, with the same API split and the same 0 default.
     */
    public static int getDisplayWidth()
    {
        int result = 0;
        Context ctx = get();

        if (ctx != null)
        {
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            if (AppHelp.isAPI13_HoneycombMR2AndAbove())
            {
                Point point = new Point();
                display.getSize(point);
                result = point.x;
            }
            else
            //noinspection deprecation
            result = display.getWidth();
        }
        return result;
    }

    /**
     * An installed IAppHelp always wins. Otherwise one main-looper Handler is created on the first
     * call and reused afterwards.
     */
    public static Handler getHandler()
    {
        if (mContextGetter != null)
            return mContextGetter.getHandler();

        if (mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        return mHandler;
    }

    /**
     * Prefers the platform's status_bar_height dimen from the "android" package. If that name does
     * not resolve (id 0), it falls back to measuring the decor view. window must be non-null.
     */
    public static int getStatusBarHeight(Window window)
    {
        int result = 0;
        int resourceId = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result =  window.getContext().getResources().getDimensionPixelSize(resourceId);
        else
            result = internalGetStatusBarHeight(window);
        return result;
    }

    /**
     * The top of the visible display frame is the space the status bar takes, so the value is
     * meaningful only after the decor view has been laid out.
     */
    private static int internalGetStatusBarHeight(Window window)
    {
        Rect rectangle = new Rect();
        View decorView = window.getDecorView();
        decorView.getWindowVisibleDisplayFrame(rectangle);
        return rectangle.top;
    }

    /**
     * The content view's top minus the visible frame's top; both come from laid-out views, so call
     * this after the window is shown. activity must be non-null.
     */
    public static int getTitleBarHeight(Activity activity)
    {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return contentViewTop - statusBarHeight;
    }

    /**
     * The IAppHelp override takes precedence even over a supplied context; otherwise this matches
     * getActionBarSize.
     */
    public static int getToolbarHeight(Context ctx)
    {
        if (mContextGetter != null)
            return mContextGetter.getToolbarHeight();

        if (ctx == null)
            return 0;

        final int size;
        TypedValue typedValue = new TypedValue();
        ctx.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
        size = ctx.getResources().getDimensionPixelSize(typedValue.resourceId);
        return size;
    }

    public static int integer(int id)
    {
        int result = 0;
        Context ctx = get();

        if (ctx != null)
            result = ctx.getResources().getInteger(id);
        return result;
    }

    /**
     * Each isAPI check compares SDK_INT with the named VERSION_CODES constant, so it is true on
     * that release and on every later one.
     */
    public static boolean isAPI10_GingerbreadMR1AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    public static boolean isAPI11_HoneycombAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isAPI12_HoneycombMR1AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean isAPI14_IceCreamSandwichAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isAPI15_IceCreamSandwichMR1AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    public static boolean isAPI16_JellyBeanAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isAPI17_JellyBeanMR1AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isAPI18_JellyBeanMR2AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isAPI19_KitKatAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAPI20_KitKatWatchAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isAPI21_LollipopAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAPI22_LollipopMR1AndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static boolean isAPI9_GingerbreadAndAbove()
    {
        return currentAPI() >= Build.VERSION_CODES.GINGERBREAD;
    }

    /**
     * Tests existence by lookup: getApplicationInfo throws NameNotFoundException for an unknown
     * package, which leaves installed false. It is also false without a context. On newer
     * platforms, package-visibility rules can hide installed packages from this query.
     */
    public static boolean isAppInstalled(String packageName)
    {
        boolean installed = false;
        Context ctx = get();

        if (ctx != null)
        {
            try
            {
                ctx.getPackageManager().getApplicationInfo(packageName, 0);
                installed = true;
            }
            catch (PackageManager.NameNotFoundException ignore)
            {
            }
        }

        return installed;
    }

    public static boolean isDebuggable()
    {
        return isDebuggable(get());
    }

    /**
     * Reads FLAG_DEBUGGABLE from the context's own ApplicationInfo, so it reports the calling
     * app's build setting, not another package's.
     */
    public static boolean isDebuggable(Context context)
    {
        if (context == null)
            return false;
        ApplicationInfo appInfo = context.getApplicationInfo();
        //noinspection SimplifiableIfStatement,RedundantIfStatement
        if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            return true;
        return false;
    }

    /**
     * False without a context, whereas isPortrait returns true in that case. When a context exists
     * and the orientation is neither value, both methods return false.
     */
    public static boolean isLandscape()
    {
        Context context = get();
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Compares thread identity, so this is true only on the UI thread.
     */
    public static boolean isMainThread()
    {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * False when there is no ConnectivityManager or no active network; otherwise it reports the
     * active network's isConnected. context must be non-null.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        //noinspection SimplifiableIfStatement
        if (activeNetwork != null)
            return activeNetwork.isConnected();
        return false;
    }

    public static boolean isPortrait()
    {
        Context context = get();
        return context == null || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Falls back to the app context when none is passed. Returns true when at least one service
     * resolves for an explicit intent naming _class.
     */
    public static boolean isServiceAvailable(Context context, Class<?> _class)
    {
        if (context == null)
            context = get();
        if (context == null)
            return false;

        final Intent intent = new Intent(context, _class);
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentServices(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Any exception, including an unknown package or a null context, leaves the result false.
     */
    public static boolean isSystemApp(Context context, String packageName)
    {
        boolean isSystem = false;
        try
        {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (ai != null)
                isSystem = (ai.flags & SYSTEM_APP_MASK) != 0;
        } catch (Exception ignore)
        {
        }
        return isSystem;
    }

    /**
     * Same -1/0 not-found convention as dimenIdByName, for the "menu" resource type.
     */
    public static int menuResourceIdByName(String name)
    {
        int id = -1;
        Context context = get();

        if (context != null)
        {
            Resources resources = context.getResources();
            if (resources != null)
                id = resources.getIdentifier(name, "menu", context.getPackageName());
        }
        return id;
    }

    /**
     * A private file named "preferences", separate from the store returned by
     * defaultSharedPreferences; null without a context.
     */
    public static SharedPreferences preferences()
    {
        SharedPreferences preferences = null;

        Context ctx = get();
        if (ctx != null)
            preferences = ctx.getSharedPreferences("preferences", Context.MODE_PRIVATE);

        return preferences;
    }

    /**
     * Divides by density and adds 0.5 before truncation, whatever the sign: px 5 at density 1.5
     * gives 3.33+0.5=3.83, so 3. px is returned unchanged without a context.
     */
    public static int pxToDp(int px)
    {
        int result = px;

        Context ctx = get();
        if (ctx != null)
        {
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            result = (int) ((float) px / displayMetrics.density + 0.5);
        }

        return result;
    }

    /**
     * Looks up the "id" resource type, i.e. view ids, with the same -1/0 not-found convention.
     */
    public static int resourceIdByName(String name)
    {
        int id = -1;
        Context context = get();

        if (context != null)
        {
            Resources resources = context.getResources();
            if (resources != null)
                id = resources.getIdentifier(name, "id", context.getPackageName());
        }
        return id;
    }

    /**
     * Redirects getHandler and getToolbarHeight to the given object; passing null restores the
     * built-in behaviour.
     */
    public static void setInterface(IAppHelp handler)
    {
        mContextGetter = handler;
    }

    /**
     * Uses the string resource as a format pattern and arg as its arguments; "" without a context.
     */
    public static String string(int name, Object... arg)
    {
        Context ctx = get();
        if (ctx != null)
            return ctx.getResources().getString(name, arg);
        return "";
    }

    /**
     * Finds the id by name in the app's package, then loads it. An unknown name yields id 0, and
     * getString then throws Resources.NotFoundException; "" is returned only when the context or
     * resources are missing.
     */
    public static String stringByName(final String name)
    {
        String rt = "";
        Context context = get();

        if (context != null)
        {
            Resources resources = context.getResources();
            if (resources != null)
            {
                int id = resources.getIdentifier(name, "string", context.getPackageName());
                rt = resources.getString(id);
            }
        }
        return rt;
    }

    /**
     * Unlike the other by-name lookups, this returns 0 rather than -1 when there is no context or
     * the name is empty, so 0 is the single not-found value here.
     */
    public static int stringIdByName(String name)
    {
        int id = 0;
        Context context = get();

        if (context != null && !TextUtils.isEmpty(name))
        {
            Resources resources = context.getResources();
            if (resources != null)
                id = resources.getIdentifier(name, "string", context.getPackageName());
        }
        return id;
    }

    /**
     * Resolves the legend text from a string resource, then forwards it, the value and the current
     * account id to the SDK's quick analytic call. The final argument is null from every overload
     * here.
     */
    public static void analytic(int legend, Long value)
    {
        Altazo.getInstance().quickAnalytic(AppHelp.string(legend), value, AccountHelp.accountId(), null);
    }

    /**
     * Sends the event with no numeric value.
     */
    public static void analytic(int legend)
    {
        AppHelp.analytic(legend, null);
    }

    public static void analytic(String legend, Long value)
    {
        Altazo.getInstance().quickAnalytic(legend, value, AccountHelp.accountId(), null);
    }

    public static void analytic(String legend)
    {
        AppHelp.analytic(legend, null);
    }

    /**
     * Unlike the rest, this is an instance method. Returns the permissions requested in the
     * manifest of the context's own package. Null when no context exists or the package lookup
     * fails, and the array itself can be null if nothing is declared.
     */
    public String [] getAllDeclaredPermissions(Context context)
    {
        if (context==null)
            context = get();
        if (context==null)
            return null;

        PackageInfo packageInfo;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }

        return packageInfo.requestedPermissions;
    }

}
