/*
 * Drives the ads through the application timer. It counts the log lines that the interstitial ad
 * writes under its tag to see when a screen shows an ad or asks for one. The tests cover three
 * paths: the list's continue action, a sound screen action before and after the timer expires, and
 * trips from the list to the background and back. On the last path brojacReklama may grow only
 * once istekoTimer was set.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The ads, through the stand-in, and the application timer that paces them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Counts messages under the InterstitialAd tag that begin with the given call name, such as
     * show or loadAd. The count runs over the whole test, so assertions compare running totals.
     */
    private static long interstitial(String call) {
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith(call)).count();
    }

    @Test
    public void continueShowsTheLoadedEntryAdOrAsksForOne() throws Exception {
        GlavnaActivity ga = Phone.openList().get();
        assertEquals(1, interstitial("show"));
        assertFalse(GlavnaActivity.ad_mob_interstitialAd.isLoaded());
        assertEquals(1, interstitial("loadAd"));
        // Opening the list already showed the entry ad and asked for a new one, which is not
        // loaded yet. Continue therefore only asks again: loadAd goes from 1 to 2 while show stays
        // at 1.
        ga.continuE(null);
        assertEquals(1, interstitial("show"));
        assertEquals(2, interstitial("loadAd"));
    }

    @Test
    public void afterTheTimerExpiresOneSoundScreenActionCallsForAnAd() throws Exception {
        SingleSound ss = Phone.openSound(0).get();
        // Runs what is queued on the main looper without moving the clock, so the banner is in
        // place before it is checked.
        Phone.idle(0);
        View banner = ((LinearLayout) ss.findViewById(R.id.ads)).getChildAt(0);
        assertTrue(banner instanceof AdView && banner.isShown());

        KlasaAplikacije app = (KlasaAplikacije) Phone.app();
        Phone.click(ss, "Widget");
        assertFalse(app.istekoTimer);
        // openList idled 4500 + 3500 + 500 = 8500 ms, so the clock now stands at 68500 ms. That
        // passes the first 60000 ms expiry once and falls short of the next one at 120000 ms.
        Phone.idle(KlasaAplikacije.TRAJANJE_TIMERA);
        assertTrue(app.istekoTimer);
        long asked = interstitial("loadAd") + interstitial("show");
        // The next action uses the expired slot: it clears istekoTimer and adds exactly one call,
        // either a load or a show.
        Phone.click(ss, "Widget");
        assertFalse(app.istekoTimer);
        assertEquals(asked + 1, interstitial("loadAd") + interstitial("show"));
        // With istekoTimer already false, a further action adds no ad call.
        Phone.click(ss, "Widget");
        assertEquals(asked + 1, interstitial("loadAd") + interstitial("show"));
    }

    @Test
    public void returningFromTheBackgroundCountsOnlyAfterTheTimerExpired() throws Exception {
        ActivityController<GlavnaActivity> controller = Phone.openList();
        KlasaAplikacije app = (KlasaAplikacije) Phone.app();
        int count = app.brojacReklama;
        // Two trips to the background before any expiry: each one sets zoviNaOnResume, while
        // brojacReklama stays where it was.
        for (int i = 0; i < 2; i++) {
            controller.pause().stop();
            Phone.idle(300);
            assertTrue(app.zoviNaOnResume);
            controller.restart().resume();
        }
        assertFalse(app.istekoTimer);
        assertEquals(count, app.brojacReklama);
        assertTrue(app.zoviNaOnResume);

        // The clock reaches 9100 + 60000 ms, past the first expiry, so a single return counts one
        // ad and clears zoviNaOnResume.
        Phone.idle(KlasaAplikacije.TRAJANJE_TIMERA);
        controller.pause().stop();
        Phone.idle(300);
        controller.restart().resume();
        assertEquals(count + 1, app.brojacReklama);
        assertFalse(app.zoviNaOnResume);
    }
}
