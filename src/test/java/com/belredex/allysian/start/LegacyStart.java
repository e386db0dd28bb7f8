package com.belredex.allysian.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.ui.welcome.SplashActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start of program (b): the host's part and no more. It starts the server stand-in, points the
 * Retrofit ServerAPI at it, launches SplashActivity under SkylabApplication (Robolectric runs the
 * application from the manifest), idles until the splash has loaded the white-label settings and
 * routed on, then launches the screen it routed to, prints that screen's texts and saves a PNG of
 * its window under target/screens/.
 */
public final class LegacyStart {

    /** What the start reached. */
    public static final class Result {
        public final Intent routedTo;
        public final Activity screen;
        public final List<String> texts;
        public final File png;

        Result(Intent routedTo, Activity screen, List<String> texts, File png) {
            this.routedTo = routedTo;
            this.screen = screen;
            this.texts = texts;
            this.png = png;
        }
    }

    private LegacyStart() {
    }

    public static Result run(long timeoutMillis) throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Dependencies.rebuildServerAPIWithUrl(app, server.getBaseUrl() + "/");

            Robolectric.buildActivity(SplashActivity.class).setup();

            // The white-label load answers on background threads and posts back to the main looper;
            // idle until the splash starts its next screen.
            Intent next = null;
            long end = System.currentTimeMillis() + timeoutMillis;
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            if (next == null) {
                return new Result(null, null, new ArrayList<>(), null);
            }

            Class<? extends Activity> screenClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(screenClass, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            System.out.println("Program (b) start reached " + screenClass.getSimpleName());
            for (String text : texts) {
                System.out.println("  " + text);
            }
            File png = savePng(root, screenClass.getSimpleName());
            return new Result(next, screen, texts, png);
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static File savePng(View root, String name) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, "legacy-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
