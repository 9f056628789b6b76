/*
 * Replays the comma-separated steps given in the steps system property against MainActivity and
 * records every resulting screen. "=text" types into the first shown EditText, ↓ or ↑ drags the
 * first shown AdapterView, and any other step clicks the first shown view whose text or content
 * description equals it. After each step, the main looper runs for replies, started activities are
 * pushed on a stack and a finished one is popped. The top screen is then saved as
 * target/screen-n.png, and its shown texts and latest toast are printed.
 */
package xinhua.query.cidian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import xinhua.query.cidian.activity.MainActivity;

/** Not a test: the README's start, MainActivity driven by the -Dsteps that it describes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void run() throws Exception {
        StubHost.start();
        ArrayDeque<Activity> screens = new ArrayDeque<>();
        screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The leading comma adds an empty step 0. If steps is unset, the string is just ",", which
        // split turns into an empty array, so nothing runs.
        String[] steps = ("," + System.getProperty("steps", "")).split(",");
        for (int n = 0; n < steps.length; n++) {
            String step = steps[n].trim();
            // Cleared before each step, so the printed toast is one that this step raised.
            ShadowToast.reset();
            List<View> views = new ArrayList<>();
            shown(screens.peek().getWindow().getDecorView(), views);
            for (View v : views) {
                if (step.startsWith("=") && v instanceof EditText) {
                    ((EditText) v).setText(step.substring(1));
                } else if (step.matches("[↓↑]") && v instanceof AdapterView) {
                    // ↓ drags from y 50 to 300 and ↑ drags from 300 to 50, with MOVEs at the
                    // midpoint 175 and at the end before UP.
                    float from = step.equals("↓") ? 50 : 300, to = 350 - from;
                    float[] ys = {from, (from + to) / 2, to, to};
                    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
                    for (int i = 0; i < 4; i++) {
                        v.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, actions[i], 50, ys[i], 0));
                    }
                } else if (step.equals(String.valueOf(v.getContentDescription()))
                        || v instanceof TextView && step.equals(((TextView) v).getText().toString())) {
                    // A row inside a list goes through performItemClick with its own position, so
                    // the list's item listener runs.
                    if (v.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) v.getParent();
                        list.performItemClick(v, list.getPositionForView(v), 0);
                    } else {
                        v.performClick();
                    }
                } else {
                    continue;
                }
                // Only the first matching view is acted on; a step that matches nothing still
                // produces a screenshot.
                break;
            }
            // next starts non-null, so the wait runs at least once, and it repeats for every newly
            // started screen.
            for (Intent next = new Intent(); next != null; ) {
                // time for the network and the lists' 2 s delays, then on to a started screen
                for (int i = 0; i < 30; i++) {
                    shadowOf(screens.peek().getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The real sleep gives OkHttp's threads time to answer: 30 rounds make 3 s of
                    // looper time but only about 600 ms of wall time.
                    Thread.sleep(20);
                }
                next = shadowOf(screens.peek()).getNextStartedActivity();
                if (next != null) {
                    screens.push(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
                }
            }
            // A screen that finished itself, after a back click for instance, is dropped so that
            // the one beneath it is captured.
            if (screens.peek().isFinishing()) {
                screens.pop();
            }
            View root = screens.peek().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing yields real pixels because the class runs in Robolectric's NATIVE graphics
            // mode; the target folder must already exist.
            root.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen-" + n + ".png"));
            StringBuilder texts = new StringBuilder("screen-" + n + " " + screens.peek().getLocalClassName() + ":");
            views.clear();
            shown(root, views);
            for (View v : views) {
                if (v instanceof TextView && ((TextView) v).length() > 0) {
                    texts.append(" | ").append(((TextView) v).getText());
                }
            }
            System.out.println(texts + "\n  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** v and every view below it that is shown, in drawing order. */
    private static void shown(View v, List<View> out) {
        if (v.isShown()) {
            out.add(v);
        }
        // Hidden groups are still walked, but isShown() checks every ancestor, so nothing below
        // them is added.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
