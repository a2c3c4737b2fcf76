/*
 * Opens the list, About and a sound screen, which share a button bar. Checks that share, more apps
 * and About's own links start the expected intents. screens() builds all three from one launch,
 * with About and the sound screen both started from the list through Phone.follow. For more apps,
 * what handle() registers in the package manager decides whether the store search or the web page
 * opens.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Share and more apps from all three screens, and the About screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareMoreAboutTest {

    /** The list, About opened from its bar, and the sound screen opened from row 0. */
    private static Activity[] screens() throws Exception {
        // About comes from the list's button2 and the sound screen from row 0's button; each
        // follow starts the activity the list asked for last.
        GlavnaActivity ga = Phone.openList().get();
        ga.findViewById(R.id.button2).performClick();
        AboutApp about = Phone.<AboutApp>follow(ga).get();
        ga.getListView().getChildAt(0).findViewById(R.id.btn_buy).performClick();
        SingleSound ss = Phone.<SingleSound>follow(ga).get();
        return new Activity[] {ga, about, ss};
    }

    @Test
    public void shareOffersTheStoreLinkFromEveryScreen() throws Exception {
        Activity[] screens = screens();
        // The list and About use the same share id, while the sound screen uses its own.
        int[] shareButtons = {R.id.sharebtn, R.id.sharebtn, R.id.sharebtn3};
        for (int i = 0; i < screens.length; i++) {
            screens[i].findViewById(shareButtons[i]).performClick();
            // Share goes through a chooser that wraps an ACTION_SEND, with the store link as its
            // text.
            Intent chooser = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("Sound Board android app", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("https://play.google.com/store/apps/details?id=com.greatringtones.smsringtonesfree",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void moreAppsClearsTheBadgeAndOpensTheStoreOrElseTheWebPage() throws Exception {
        Activity[] screens = screens();
        KlasaAplikacije app = (KlasaAplikacije) Phone.app();
        // Before any press, notifZaMoreApps is set and the stored value under the same key reads
        // empty.
        assertTrue(app.notifZaMoreApps);
        GlavnaActivity ga = (GlavnaActivity) screens[0];
        assertEquals("", ga.read("notifZaMoreApps"));

        // With checkActivities on, starting an intent that no activity resolves throws, so what
        // the button opens depends on what handle registered.
        shadowOf(Phone.app()).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + stat.publisher_id));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + stat.publisher_id));
        // Only the web intent is registered at this point, so every screen opens the web page.
        handle(web);
        for (Activity screen : screens) {
            screen.findViewById(R.id.button3).performClick();
            assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
        }
        // The first press cleared notifZaMoreApps and wrote a non-empty value under that key.
        assertFalse(app.notifZaMoreApps);
        assertFalse(ga.read("notifZaMoreApps").isEmpty());

        // Once the market intent resolves as well, every screen opens the store search instead of
        // the web page.
        handle(market);
        for (Activity screen : screens) {
            screen.findViewById(R.id.button3).performClick();
            assertEquals(market.getData(), shadowOf(screen).getNextStartedActivity().getData());
        }
    }

    /**
     * Registers a made-up activity for exactly this intent, so the package manager resolves it.
     */
    private static void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.app";
        info.activityInfo.name = "store.app.Main";
        shadowOf(Phone.app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void aboutListsEachSoundWithTwoLinksOpensThePrivacyPageAndReturnsToTheList() throws Exception {
        Activity[] screens = screens();
        AboutApp about = (AboutApp) screens[1];
        Spanned credits = (Spanned) ((TextView) about.findViewById(R.id.TextViewC)).getText();
        URLSpan[] links = credits.getSpans(0, credits.length(), URLSpan.class);
        // Two links per sound line, 80 in all: each line has the publisher's page and the CC0
        // licence, and starts with the name, Sound Board and CC0 1.0.
        assertEquals(80, links.length);
        assertEquals("https://play.google.com/store/apps/developer?id=Example%20Publisher", links[0].getURL());
        assertEquals("https://creativecommons.org/publicdomain/zero/1.0/", links[1].getURL());
        assertTrue(credits.toString().startsWith("- Tone 262 Hz - Sound Board - CC0 1.0"));

        // The privacy label opens stat.ppolicy as the data of a view intent.
        about.findViewById(R.id.txtPrivacy).performClick();
        assertEquals(Uri.parse(stat.ppolicy), shadowOf(about).getNextStartedActivity().getData());

        // shareBtnAA starts the list here. Back both finishes About and starts the list again.
        about.findViewById(R.id.shareBtnAA).performClick();
        assertEquals(GlavnaActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.backButton).performClick();
        assertTrue(about.isFinishing());
        assertEquals(GlavnaActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        SingleSound ss = (SingleSound) screens[2];
        // The sound screen's button2 leads to About, like the list's bar does.
        ss.findViewById(R.id.button2).performClick();
        assertEquals(AboutApp.class.getName(), shadowOf(ss).getNextStartedActivity().getComponent().getClassName());
    }
}
