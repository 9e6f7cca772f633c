/*
 * Starts the app under Robolectric the way Android launches it, then records the result. server()
 * starts TestServer once, before the application exists. start() sets an ANDROID_ID and finds the
 * launcher activity through the package manager's launch intent, then builds it. It waits for the
 * config response, then renders the decor view into a 1080x1920 PNG and prints every visible
 * non-empty text. Native graphics mode makes draw produce real pixels for the screenshot.
 */
package com.w.jxshnewz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wd.topon.BaseApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (mvn -B test -Pstart): backend stand-in, api.server, the application and the manifest's launcher
 * activity as Android starts them; writes target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Before the application is created, so its config request (XApplication.onCreate) reaches the stand-in. */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's part: a device has an ANDROID_ID (the task wall's OAID), Robolectric leaves it unset
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3e2a1b9c8d7e60");
        System.out.println("api.server: " + System.getProperty("api.server"));
        System.out.println("application: " + app.getClass().getName());
        // The launch intent resolves the manifest's launcher activity. Its class is loaded by name
        // and narrowed with asSubclass so buildActivity accepts it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ComponentName launcher = launch.getComponent();
        Class<? extends Activity> activityClass = Class.forName(launcher.getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // A non-empty GG_NOTICE shows that the config response has been applied. After it arrives,
        // a one-second wait and an idle run the main-looper tasks queued since then.
        TestServer.await(() -> !BaseApp.GG_NOTICE.isEmpty());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("launched: " + activity.getClass().getName());
        System.out.println("config QQ_NUMBER: " + BaseApp.QQ_NUMBER);

        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out to exactly the bitmap's size so drawing fills
        // the whole 1080x1920 canvas.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        printTexts(decor);
    }

    /**
     * Walks depth-first and skips whole subtrees that are not VISIBLE. Every TextView subclass
     * with text is printed, buttons and edit fields included.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
