/*
 * Robolectric tests of the share, rate and ad wiring: the main menu's share and rate items, the
 * banner in each screen's ad container, the page's share button with its snackbar, and the page's
 * up arrow. The helpers below open a chapter page from extras and check that a chooser wraps the
 * expected plain-text share intent.
 */
package com.pritetia.hotstarviptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareRateAdsTest {

    /**
     * Both the share text and the rate fallback end with this web store link for this package.
     */
    private static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=com.pritetia.hotstarviptv";

    private ChapterDetailsActivity openPage() {
        // Both extras are given, so the page sets up normally instead of finishing for lack of a
        // URL.
        Intent intent = new Intent().putExtra("pageUrl", "chapter1.html").putExtra("chapterTitle", "Getting Started");
        return Robolectric.buildActivity(ChapterDetailsActivity.class, intent).setup().get();
    }

    private static void assertSharesApp(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The text is the app name, a space and the link, so this check assumes the app name
        // string is Chapters.
        assertEquals("Chapters " + WEB_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuShareOpensChooserWithStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_share);
        assertSharesApp(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuRateOpensMarketOrElseTheWebStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_rate);
        // By default Robolectric records any started intent without checking for a handler, so the
        // market link goes through the first time.
        assertEquals(Uri.parse("market://details?id=com.pritetia.hotstarviptv"),
                shadowOf(main).getNextStartedActivity().getData());

        // No app takes market links: the web page of the same package opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        // Registering a handler for the web intent keeps the fallback call from throwing as well.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals(Uri.parse(WEB_PAGE), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void bannersFillBothAdContainers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One child in each container means showSmartBannerAd ran once per screen and added one
        // Banner frame.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.mainAdContainer)).getChildCount());
        assertEquals(1, ((ViewGroup) openPage().findViewById(R.id.detailsAdContainer)).getChildCount());
    }

    @Test
    public void pageShareButtonThanksThenShares() {
        ChapterDetailsActivity page = openPage();
        page.findViewById(R.id.fab).performClick();
        // Idling lets the queued snackbar show before its text view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = page.findViewById(R.id.snackbar_text);
        assertEquals(page.getString(R.string.thanks_for_sharing_msg), message.getText().toString());
        // The same click then starts the share chooser.
        assertSharesApp(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void upArrowOnPageReturnsToList() {
        ChapterDetailsActivity page = openPage();
        // Clicking the home item must finish the page, which returns to the activity below it.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
