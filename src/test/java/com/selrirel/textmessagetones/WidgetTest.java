/*
 * Plays the launcher's part for ExampleAppWidgetProvider using Robolectric's
 * ShadowAppWidgetManager. Widgets are created in the shadow host and configured through
 * AppWidgetConfigure. They are then driven by update and delete broadcasts and by clicks on their
 * rendered views. The chosen list position is read back from DatabaseHandler, and the label must
 * come back from it after an update broadcast. Taps are checked through the shared
 * MediaPlayerClass.globalniPlayer.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget, as the launcher adds, updates, taps and removes it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own provider
     * component, manager and shadow host.
     */
    private final ComponentName provider = new ComponentName(Phone.app(), ExampleAppWidgetProvider.class);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(Phone.app());
    private final ShadowAppWidgetManager host = shadowOf(manager);

    /** The launcher puts a widget down and starts the configure activity that the manifest names. */
    private AppWidgetConfigure add() throws Exception {
        int id = host.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        PackageManager pm = Phone.app().getPackageManager();
        XmlResourceParser info = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        while (info.getName() == null || !info.getName().equals("appwidget-provider")) info.next();
        String configure = info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(Phone.app(), configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // setup runs create, start and resume with the configure intent, so the activity comes
        // back fully started with the widget id in its intent.
        return Robolectric.buildActivity(AppWidgetConfigure.class, intent).setup().get();
    }

    /**
     * Clicks the list row at the given position as a user would, then returns the widget id that
     * add put in the activity's intent.
     */
    private static int pick(AppWidgetConfigure configure, int position) {
        ListView list = configure.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return configure.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
    }

    private String label(int id) {
        return ((TextView) host.getViewFor(id).findViewById(R.id.widget1label)).getText().toString();
    }

    /**
     * Clicks the button in the widget's rendered view, then idles before the caller's checks.
     */
    private void tap(int id) {
        host.getViewFor(id).findViewById(R.id.button).performClick();
        Phone.idle(0);
    }

    @Test
    public void configuredWidgetShowsItsSoundIsStoredRebuiltAndRemoved() throws Exception {
        AppWidgetConfigure configure = add();
        ListView list = configure.getListView();
        assertEquals(40, list.getAdapter().getCount());
        View row = list.getAdapter().getView(5, null, list);
        assertEquals("Tone 349 Hz", ((TextView) row.findViewById(R.id.widget_list_item_name)).getText().toString());
        assertTrue(((ImageView) row.findViewById(R.id.imageView2)).getDrawable() != null);

        int id = pick(configure, 5);
        // Picking must return RESULT_OK with the widget id and finish the activity. It must also
        // draw the label and button and store the position as the string "5".
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        assertEquals(id, shadowOf(configure).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(configure.isFinishing());
        assertEquals("Tone 349 Hz", label(id));
        assertTrue(((ImageView) host.getViewFor(id).findViewById(R.id.button)).getDrawable() != null);
        assertEquals("5", new DatabaseHandler(Phone.app()).getWidget(id).getPozicija());

        // A second widget is created but never configured, so the database holds no row for it.
        int unknown = host.createWidget(ExampleAppWidgetProvider.class, R.layout.widget1);
        // With views recreated on each update, the bare layout replaces the widget's content and
        // resets the label to the layout's Sound Board text. The broadcast below therefore has to
        // rebuild it.
        host.setAlwaysRecreateViewsDuringUpdate(true);
        manager.updateAppWidget(id, new RemoteViews(Phone.app().getPackageName(), R.layout.widget1));
        assertEquals("Sound Board", label(id));
        // One update broadcast covers both ids. The configured widget gets its sound label back
        // while the unknown one keeps the default.
        Phone.app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id, unknown}));
        Phone.idle(0);
        assertEquals("Tone 349 Hz", label(id));
        assertEquals("Sound Board", label(unknown));

        // Deleting the widget must drop its database row.
        Phone.app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        Phone.idle(0);
        assertNull(new DatabaseHandler(Phone.app()).getWidget(id));
    }

    @Test
    public void widgetTapPlaysATapOnThePlayingSoundStopsItAndAnotherSwitches() throws Exception {
        Phone.holdSounds();
        // Positions 2 and 9; position 9 plays raw sound10, because raw names count from one.
        int first = pick(add(), 2);
        int second = pick(add(), 9);
        // Taps on one widget toggle between playing and stopped. A tap on another widget while a
        // sound plays switches the shared player to that widget's sound instead of stopping it.
        tap(first);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        tap(first);
        assertFalse(MediaPlayerClass.globalniPlayer.isPlaying());
        tap(first);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        tap(second);
        assertTrue(MediaPlayerClass.globalniPlayer.isPlaying());
        int sound = Phone.app().getResources().getIdentifier("sound10", "raw", Phone.app().getPackageName());
        assertEquals(Phone.sound(sound), shadowOf(MediaPlayerClass.globalniPlayer).getDataSource());
    }
}
