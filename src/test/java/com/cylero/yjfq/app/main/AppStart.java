/*
 * Launches the app the way a device launcher would, by asking the package manager for the launcher
 * activity and building that class with Robolectric. It waits until the home list has more than
 * one row and the banner has a child. It then lays the window out at a fixed phone size, lets the
 * backend's images arrive and lays out again. Finally it prints every visible non-empty text
 * depth-first and draws the window twice, a second apart.
 */
package com.cylero.yjfq.app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (not part of the default test run):
 * mvn -B test -Dtest=AppStart
 * Starts the stand-in backend, launches the manifest's launcher activity through the Application, waits for the
 * home list and banners, prints the visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Started before the activity, so the home screen's first requests have a backend to
        // reach.
        TestSupport.backend();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match. The class name is then set on the intent so the activity receives
        // an intent naming it, and the class is loaded by name to build it.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        final Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        final View root = activity.getWindow().getDecorView();
        TestSupport.idleUntil(() -> {
            RecyclerView list = root.findViewById(R.id.rv_content_home);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                    && ((ViewGroup) root.findViewById(R.id.cb_banner_img)).getChildCount() > 0;
        });
        layOut(root); // at screen size first, so every row shown asks for its image now
        Thread.sleep(1000); // the product icons and banner images from the backend
        // Runs the main-thread work that the finished downloads posted.
        shadowOf(Looper.getMainLooper()).idle();
        // A second pass, so rows and banners lay out with their loaded images.
        layOut(root);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // Fresco's fade-in of an image starts at its first draw...
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Erases the first, mid-fade frame so the PNG holds only the second draw.
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap)); // ...and is over by now
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    /**
     * Uses exact 1080x1920 specs, so the bitmap built from the root's width and height has that
     * size too.
     */
    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void print(View view) {
        // Skips hidden or gone subtrees whole, children included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
