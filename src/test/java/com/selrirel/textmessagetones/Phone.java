package com.selrirel.textmessagetones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * The host's part, done through Robolectric: the media the phone holds, the launcher's start of
 * the app, the clock, and a finger that finds a view by its text.
 */
final class Phone {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Tells Robolectric's MediaPlayer that each raw sound lasts as long as the duzine array says. */
    static void holdSounds() {
        Application app = app();
        String[] duzine = app.getResources().getStringArray(R.array.duzine);
        for (int i = 0; i < duzine.length; i++) {
            // Index i of duzine belongs to raw sound i + 1, because the names start at sound1.
            int id = app.getResources().getIdentifier("sound" + (i + 1), "raw", app.getPackageName());
            // duzine holds seconds and MediaInfo takes milliseconds, so "3" becomes 3000.
            ShadowMediaPlayer.addMediaInfo(sound(id),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(duzine[i]) * 1000, 0));
        }
    }

    /** The media source that MediaPlayer.create makes of a raw resource. */
    static DataSource sound(int rawId) {
        // This has to match the URI that MediaPlayer.create builds for a raw id, or the registered
        // lengths and exceptions are never looked up.
        return DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + rawId);
    }

    /** Starts the activity that the manifest names for the launcher, as the home screen does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<T> type = (Class<T>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, postCreate, resume and visible, as a
        // real launch does.
        return Robolectric.buildActivity(type, launch).setup();
    }

    /** Starts the activity that the given one asked for last, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Activity from) throws ClassNotFoundException {
        shadowOf(from).getNextStartedActivityForResult();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the app and goes through splash, tutorial or loader and continue to the list. */
    static ActivityController<GlavnaActivity> openList() throws ClassNotFoundException {
        holdSounds();
        ActivityController<GlavnaActivity> controller = launch();
        GlavnaActivity ga = controller.get();
        // The waits cover the splash, then the tutorial or loader, then the continue dialog.
        idle(4500);
        View skip = ga.findViewById(R.id.skip1);
        // Skip is clicked only if it is shown, so the same path works whether or not the tutorial
        // comes up.
        if (skip.isShown()) skip.performClick();
        idle(3500);
        ga.findViewById(R.id.continue_dialog_button).performClick();
        idle(500);
        return controller;
    }

    /** Opens the list, then the sound screen of the given row through its button. */
    static ActivityController<SingleSound> openSound(int row) throws ClassNotFoundException {
        GlavnaActivity ga = openList().get();
        // getChildAt counts only the list's children that exist on screen, so the row must be
        // visible.
        ga.getListView().getChildAt(row).findViewById(R.id.btn_buy).performClick();
        return follow(ga);
    }

    /** The system screen's switch that lets the app modify system settings. */
    static void allowWriteSettings(boolean allowed) {
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED makes the app see its permission to modify system settings as refused.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Clicks the first view on the activity's screen that shows the given text. */
    static void click(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
    }

    /** The first visible view under root whose text is the given one. */
    static View withText(View root, String text) {
        // A depth-first search that returns the first match in child order. With no match it
        // returns null, so click then throws NullPointerException.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
