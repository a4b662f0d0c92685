/*
 * Starts the app as the launcher would under Robolectric with native graphics, so the first screen
 * is laid out and drawn. It takes the manifest's launch intent, builds that activity through
 * create, start and resume, and waits until it finishes or starts another screen. It then prints
 * the screen's class, its visible text, the next screen started and whether it is finishing, and
 * saves the drawn window as a PNG.
 */
package com.ralverel.ph;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as Android does: the launcher intent of the manifest, then the start sequence.
 * Prints what the first screen holds and where the sequence led, and saves a screenshot. It is not one
 * of the tests: run it with `mvn -B test -Pstart` (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher intent: " + launch);
        // The launch intent is expected to name a component; its class is loaded and required to
        // be an Activity.
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(first, launch).setup();
        Activity activity = controller.get();
        // Peek leaves the started intent queued so getNextStartedActivity below can still take it.
        TestSupport.idleUntil(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null);

        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("text on the screen:" + (text.length() == 0 ? " (none)" : text));
        // Consumes the first intent the activity started; null means it started none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next screen started: " + (next == null ? "none" : next.getComponent().getClassName()));
        System.out.println("finishing: " + activity.isFinishing());

        // createBitmap rejects a zero width or height, so an unmeasured window still gets a 1 by 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory the tests run in; mkdirs creates the folder when it is
        // missing.
        File png = new File("target/start/first-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first in child order; a view that is not VISIBLE is skipped with all its children, so
     * text hidden inside a gone or invisible group is never printed.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty text is added, each on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
