package com.belredex.allysian.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.ServerEnv;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;
import com.belredex.allysian.presentation.auth.login.LoginScreenModel;
import com.belredex.allysian.ui.chat.ChatHomeActivity;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.ui.welcome.SplashActivity;
import com.belredex.allysian.utils.Navigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Program (b)'s screens one after another, as a user goes through them: the host's part of the start
 * (LegacyStart's), then each activity that the program starts is opened in turn.
 */
public final class LegacyFlow {

    private LegacyFlow() {
    }

    /** Starts the server stand-in and points the Retrofit ServerAPI at it. */
    public static StubServer server() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        Dependencies.rebuildServerAPIWithUrl(RuntimeEnvironment.getApplication(), server.getBaseUrl() + "/");
        return server;
    }

    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * A finger's tap on the view: it must be shown, with a size, its centre inside its window; the touch goes to
     * the window at that point, so whatever view lies on top there takes it.
     */
    public static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        Rect shown = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown)
                || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("a user can't touch " + describe(view) + ": shown " + view.isShown() + ", "
                    + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " in a window of "
                    + window.getWidth() + "x" + window.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));   // the finger rests a moment
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // a list's row clicks once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 50));
        idle(100);
    }

    /** Taps the field, as a user does before typing, and types the text into it. */
    public static void type(View field, CharSequence text) throws InterruptedException {
        tap(field);
        ((TextView) field).setText(text);
        idle(100);
    }

    private static String describe(View view) {
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId()) + " ";
        } catch (RuntimeException noName) {
            // a view with no id, or one made in code
        }
        return id + view.getClass().getSimpleName()
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }

    /** Idles until the condition holds or the time is up; answers the condition. */
    public static boolean waitFor(long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        boolean holds;
        while (!(holds = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return holds;
    }

    /**
     * The next activity the program starts, or null when none is started in time. The system's permission
     * screen (the main screen asks for the location) is the host's, answered through the activity's
     * requested permissions, and is passed over.
     */
    public static Intent nextStarted(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        waitFor(millis, () -> {
            do {
                next[0] = shadowOf(app).getNextStartedActivity();
            } while (next[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the activity of the intent (one that finishes in onCreate is only created, as on a device). */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        idle(300);
        return controller.get();
    }

    /** Opens the next activity the program starts; fails when none is started in time. */
    public static Activity follow(long millis) throws Exception {
        Intent next = nextStarted(millis);
        if (next == null) {
            throw new AssertionError("the program started no activity");
        }
        return open(next);
    }

    /**
     * The chat rooms screen as a user reaches it: the main screen's side menu, its Chats entry (the seed's
     * secondary navigation item). The main screen needs MainTabsTest's device tab shadows.
     */
    public static ChatHomeActivity chatRooms(Activity main) throws Exception {
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("the splash opened " + main);
        }
        main.findViewById(R.id.btn_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the menu's opening
        RecyclerView menu = main.findViewById(R.id.recyclerSecondNavigation);
        waitFor(5_000, () -> menu.getChildCount() > 0);
        View row = rowOf(menu, "Chats");
        for (int swipe = 0; row == null && swipe < 5; swipe++) {   // the entry is below the shown rows: a swipe up the menu
            menu.scrollBy(0, menu.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            row = rowOf(menu, "Chats");
        }
        if (row == null) {
            throw new AssertionError("the side menu has no Chats entry");
        }
        row.performClick();
        Activity rooms = follow(10_000);
        if (!(rooms instanceof ChatHomeActivity)) {
            throw new AssertionError("the Chats entry opens " + rooms);
        }
        return (ChatHomeActivity) rooms;
    }

    /** The list's row that shows the text, or null. */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Launches the splash (with the given extras, or none) and answers the intent it routed to. */
    public static Intent splash(Intent intent, long millis) throws Exception {
        (intent == null ? Robolectric.buildActivity(SplashActivity.class) : Robolectric.buildActivity(SplashActivity.class, intent)).setup();
        return nextStarted(millis);
    }

    /**
     * Signs in with the log-in screen's presenter (its screen's own answers: the verification screen or
     * the step after sign-up), from the given screen; answers the view, which records what it was told.
     */
    public static LoginView signIn(Activity from, String identity, String password) throws Exception {
        LoginPresenter presenter = new LoginPresenter(null, null);
        LoginView view = new LoginView(from);
        presenter.bindView(view);
        presenter.callLogin(identity, password, from);
        waitFor(20_000, () -> view.verificationEmail != null || view.signUpComplete || view.error != null);
        return view;
    }

    /**
     * LoginActivity's answers to its presenter, recorded; the navigation is the screen's. Like the screen
     * it is a Context (the presenter casts its view to one), the screen it was opened from.
     */
    public static final class LoginView extends ContextWrapper implements LoginPresenter.View {
        private final Activity activity;
        public String verificationEmail;
        public boolean signUpComplete;
        public String error;

        LoginView(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override public Context getContext() { return activity; }
        @Override public void navigateToSignUpCompleteStep() {
            signUpComplete = true;
            UserDBEntity user = UserDBEntity.get();
            if (user != null && user.requiresOnboarding()) {
                Navigator.navigateToLocationActivity(activity, true);
            } else {
                Navigator.openMainOrSettingProfile(activity, activity.getIntent());
            }
        }
        @Override public void navigateToVerificationScreen(String email) {
            verificationEmail = email;
            Navigator.navigateToVerificationEmailActivity(activity, email);
        }
        @Override public void showInvalidLogin(String message) { error = message == null ? "" : message; }
        @Override public void showInvalidSecretCode(String message) { }
        @Override public void showErrorSentMail() { }
        @Override public void showSentMailSuccessful() { }
        @Override public void navigateToPhoneTwoFactorAuth() { }
        @Override public void showContentLoginUi(UserDBEntity userEntity) { }
        @Override public void showErrorLoginUi(Throwable e) { error = String.valueOf(e); }
        @Override public void showLoadingLoginUi() { }
        @Override public void showServerList(ArrayList<ServerEnv> response) { }
        @Override public void open3rdPartyLogin(String url) { }
        @Override public void hideLoadingDialog() { }
        @Override public void hideSoftKeyboard() { }
        @Override public void onConfigurationLoaded() { }
        @Override public void renderWL(LoginScreenModel model) { }
        @Override public void open3rdPartyRegistration() { }
    }
}
