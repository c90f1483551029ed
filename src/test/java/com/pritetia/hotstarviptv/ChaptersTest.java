/*
 * Robolectric tests of the chapter flow. MainActivity should list the bundled chapters, and a
 * tapped row should start ChapterDetailsActivity with that chapter's page. ChapterDetailsActivity
 * should close when no page URL is given and show the app name when no title is given. JsonUtils
 * should report a chapters file it cannot open through onFailed alone.
 */
package com.pritetia.hotstarviptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritetia.hotstarviptv.listener.OnDataParseListener;
import com.pritetia.hotstarviptv.model.Chapter;
import com.pritetia.hotstarviptv.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {

    @Test
    public void listShowsBundledChaptersAndOpensTappedPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the tasks queued on the main looper puts the list into its loaded state before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.mainProgress).getVisibility());
        RecyclerView list = main.findViewById(R.id.mainRecycler);
        // These titles and their order mirror the bundled chapters.json, so a change to that asset
        // needs the same change here.
        String[] titles = {"Getting Started", "The Basics", "Going Further"};
        // getChildCount counts only rows that are laid out, so this holds only while all three
        // rows fit on the Robolectric screen.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.chapterTitle)).getText().toString());
            // A non-null drawable shows that some image was set on each avatar, though not which
            // one.
            assertNotNull(((ImageView) row.findViewById(R.id.chapterAvatar)).getDrawable());
        }

        // Row 1 is the second chapter, so the page opened must carry the title The Basics and load
        // chapter2.html.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChapterDetailsActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records startActivity without launching anything, so the captured intent is
        // passed to a newly built activity.
        ChapterDetailsActivity page = Robolectric.buildActivity(ChapterDetailsActivity.class, started).setup().get();
        assertEquals("The Basics", page.getTitle().toString());
        WebView webView = page.findViewById(R.id.chapterWebView);
        assertEquals("file:///android_asset/pages/chapter2.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageWithoutUrlClosesAndWithoutTitleShowsAppName() {
        // An empty intent has no pageUrl extra, so during setup the activity must finish itself
        // and report this in a toast.
        ChapterDetailsActivity closed = Robolectric.buildActivity(ChapterDetailsActivity.class, new Intent())
                .setup().get();
        assertTrue(closed.isFinishing());
        assertEquals("No Chapter page found! closing...", ShadowToast.getTextOfLatestToast());

        // Only pageUrl is set here, and the missing chapterTitle extra must leave the app name as
        // the title.
        Intent untitled = new Intent().putExtra("pageUrl", "chapter1.html");
        ChapterDetailsActivity page = Robolectric.buildActivity(ChapterDetailsActivity.class, untitled).setup().get();
        assertEquals(page.getString(R.string.app_name), page.getTitle().toString());
    }

    @Test
    public void unreadableChaptersFileIsReportedAsFailure() {
        // The system AssetManager lacks this app's assets, so opening chapters.json throws an
        // IOException while the real file stays untouched.
        Context withoutAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // Recording the outcomes in order checks both which callback fired and that only one
        // fired.
        final List<String> outcomes = new ArrayList<>();
        JsonUtils jsonUtils = new JsonUtils(withoutAssets);
        jsonUtils.setListener(new OnDataParseListener() {
            @Override
            public void onSuccess(List<Chapter> chapters) {
                outcomes.add("success");
            }

            @Override
            public void onFailed(String error) {
                outcomes.add("failed: " + error);
            }

            @Override
            public void onEmpty() {
                outcomes.add("empty");
            }
        });
        jsonUtils.getChapters();
        assertEquals(1, outcomes.size());
        // The first argument is the outcome itself, so a failing run prints which callback ran and
        // its message.
        assertTrue(outcomes.get(0), outcomes.get(0).startsWith("failed: ") && outcomes.get(0).contains("chapters.json"));
    }
}
