package com.selrirel.textmessagetones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
            int id = app.getResources().getIdentifier("sound" + (i + 1), "raw", app.getPackageName());
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(duzine[i]) * 1000, 0));
        }
    }

    /** Starts the activity that the manifest names for the launcher, as the home screen does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> launch() throws ClassNotFoundException {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<T> type = (Class<T>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(type, launch).setup();
    }

    /** Starts the activity that the given one asked for last, as the system does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Activity from) throws ClassNotFoundException {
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
        idle(4500);
        View skip = ga.findViewById(R.id.skip1);
        if (skip.isShown()) skip.performClick();
        idle(3500);
        ga.findViewById(R.id.continue_dialog_button).performClick();
        idle(500);
        return controller;
    }

    /** The first visible view under root whose text is the given one. */
    static View withText(View root, String text) {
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
