/*
 * Covers the list screen. A tap on a row plays that sound through the shared
 * MediaPlayerClass.globalniPlayer and shows its progress in the row. The volume bar follows the
 * music stream, and a row's button opens the sound screen. Sound lengths come from
 * Phone.holdSounds, and the row views are rebuilt through the adapter each time they are read, so
 * they show the current state. The last test checks the row's button widgets on a bare layout,
 * with no activity.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sybevo.android.listviewtipsandtricks.widget.DontPressWithParentButton;
import com.sybevo.android.listviewtipsandtricks.widget.DontPressWithParentCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

/** Playing from the list, the volume bar, and a row's button to the sound screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Clicks a row the way the ListView would, passing a freshly built row view and using the
     * position as the id too.
     */
    private static void tap(GlavnaActivity ga, int position) {
        ListView list = ga.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Builds the row anew from the adapter, so its views reflect the adapter's state at this
     * moment.
     */
    private static View row(GlavnaActivity ga, int position) {
        ListView list = ga.getListView();
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * False when no player exists, as after a sound that failed to open.
     */
    private static boolean playing() {
        return MediaPlayerClass.globalniPlayer != null && MediaPlayerClass.globalniPlayer.isPlaying();
    }

    @Test
    public void rowTapPlaysWithProgressSecondTapStopsAnotherRowSwitchesAndTapsAreCounted() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        // The player that exists before any tap; the first tap must release it, which leaves its
        // shadow in the END state.
        MediaPlayer idle = MediaPlayerClass.globalniPlayer;
        tap(ga, 2);
        assertTrue(playing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(idle).getState());
        View row = row(ga, 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pb).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imageView2).getVisibility());
        assertTrue(((AnimationDrawable) row.findViewById(R.id.wave).getBackground()).isRunning());
        // The length shown comes from the duzine entry for this row, 3 seconds, written as mm:ss.
        assertEquals("00:03", ((TextView) row.findViewById(R.id.duzina)).getText().toString());
        // After 1000 ms the bar reads 1000 of a 3000 maximum, so both progress and max are kept in
        // milliseconds.
        Phone.idle(1000);
        ProgressBar progress = row(ga, 2).findViewById(R.id.pb);
        assertEquals(3000, progress.getMax());
        assertEquals(1000, progress.getProgress());

        // A second tap on the playing row stops it. The tap on row 5 then moves the progress bar
        // from row 2 to row 5, and row 8 takes it over in turn.
        tap(ga, 2);
        assertFalse(playing());
        tap(ga, 5);
        assertEquals(View.GONE, row(ga, 2).findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, row(ga, 5).findViewById(R.id.pb).getVisibility());
        tap(ga, 8);
        assertTrue(playing());
        assertEquals(View.GONE, row(ga, 5).findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, row(ga, 8).findViewById(R.id.pb).getVisibility());
        // The four taps, on rows 2, 2, 5 and 8, leave cbFile reading 4.
        assertEquals("4", ga.read("cbFile"));
    }

    @Test
    public void soundThatEndsFreesItsRow() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        tap(ga, 0);
        // 2000 ms covers this sound's length, so it completes: the bar hides and the row's icon
        // comes back.
        Phone.idle(2000);
        assertFalse(playing());
        assertEquals(View.GONE, row(ga, 0).findViewById(R.id.pb).getVisibility());
        assertEquals(View.VISIBLE, row(ga, 0).findViewById(R.id.imageView2).getVisibility());
    }

    @Test
    public void soundThatCannotBeOpenedLeavesNoPlayerAndTheNextTapStillPlays() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        Context c = Phone.app();
        // holdSounds maps row i to sound i+1, so sound7 belongs to row 6; the registered exception
        // makes opening it throw IOException.
        int broken = c.getResources().getIdentifier("sound7", "raw", c.getPackageName());
        ShadowMediaPlayer.addException(Phone.sound(broken), new IOException("unreadable"));
        tap(ga, 6);
        // The failed open leaves globalniPlayer null, and the next tap must still be able to
        // create a player.
        assertNull(MediaPlayerClass.globalniPlayer);
        assertEquals(View.GONE, row(ga, 6).findViewById(R.id.pb).getVisibility());
        tap(ga, 3);
        assertTrue(playing());
    }

    @Test
    public void leavingTheScreenStopsPlaybackButOpeningASoundDoesNot() throws Exception {
        ActivityController<GlavnaActivity> controller = Phone.openList();
        GlavnaActivity ga = controller.get();
        tap(ga, 1);
        // Opening a row's sound screen before pausing keeps the sound playing through the list's
        // stop.
        ga.getListView().getChildAt(1).findViewById(R.id.btn_buy).performClick();
        controller.pause().stop();
        assertTrue(playing());

        // Returning and leaving again, this time without opening a sound screen, stops playback.
        controller.restart().resume();
        controller.pause().stop();
        assertFalse(playing());
    }

    @Test
    public void volumeBarSetsTheMusicStreamAndKeysAndFocusBringItBack() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        AudioManager audio = (AudioManager) ga.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = ga.findViewById(R.id.volumebar);
        // The bar's range equals the music stream's maximum, and moving the bar sets that stream's
        // volume directly.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The volume changes from outside the bar; a volume key press, and later regaining focus,
        // must pull the bar back to the stream's level.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        ga.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(7, bar.getProgress());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ga.onWindowFocusChanged(true);
        assertEquals(5, bar.getProgress());
    }

    @Test
    public void rowButtonOpensThatSoundWithItsName() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        ga.getListView().getChildAt(3).findViewById(R.id.btn_buy).performClick();
        SingleSound ss = Phone.<SingleSound>follow(ga).get();
        assertEquals("3", ss.getIntent().getStringExtra("POZICIJA"));
        assertEquals("Tone 311 Hz", ((TextView) ss.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void buttonsInARowDropAPressWhileTheRowIsPressedButPassARelease() {
        Context c = Phone.app();
        android.widget.FrameLayout rowView = new android.widget.FrameLayout(c);
        View[] buttons = {new DontPressWithParentButton(c), new DontPressWithParentCheckBox(c)};
        for (View b : buttons) {
            rowView.addView(b);
            rowView.setPressed(true);
            b.setPressed(true);
            assertFalse(b.isPressed());
            rowView.setPressed(false);
            b.setPressed(true);
            assertTrue(b.isPressed());
            rowView.setPressed(true);
            b.setPressed(false);
            assertFalse(b.isPressed());
        }
    }
}
