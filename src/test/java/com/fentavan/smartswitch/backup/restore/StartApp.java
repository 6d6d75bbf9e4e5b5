/*
 * Launches the app the way the home screen would and reports what its first screen shows; it
 * prints and saves output rather than asserting anything. start() first brings up a local Drive
 * server and stores its root URL under drive_root_url. It then resolves the launcher activity from
 * the manifest, builds it through setup() and drains the main looper. Finally it walks the view
 * tree printing visible texts and draws the window at 720 by 1280 into a PNG.
 */
package com.fentavan.smartswitch.backup.restore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.fentavan.smartswitch.backup.restore.managers.SharedPreferencesManager;
import com.google.api.services.drive.server.DriveServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does: the manifest's launcher activity in the app's own Application.
 * Prints the texts the first screen shows and writes a picture of it to target/start-screen.png.
 * The Drive server replacement is started first (files in target/drive-server) and the app's
 * drive_root_url setting points at it, so no Drive request reaches Google.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        DriveServer drive = DriveServer.start(new File("target/drive-server"));
        // The URL is stored before the activity is built, so the setting is already in place when
        // the app starts.
        SharedPreferencesManager.getInstance().setString("drive_root_url", drive.getRootUrl());
        System.out.println("Drive server replacement at " + drive.getRootUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException if the package
        // declares no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start, post-create, resume and visible. The
        // idle then runs work those steps posted to the main looper, so the texts and picture
        // include it.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activityClass.getName() + "; it shows:");
        printTexts(root);
        // No real window sizes this decor view, so it is measured and laid out at exactly the
        // bitmap's 720 by 1280 before drawing; otherwise it would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk. A view that is not VISIBLE ends its whole subtree, because its children
     * are not shown either. TextViews with empty text are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
