/*
 * Resolves the launch intent from the manifest as the system would, builds the activity it names,
 * lets the main looper settle, then prints the title in brackets and one indented line for each
 * laid-out row. It asserts nothing, so it fails only on an exception.
 */
package com.pritetia.hotstarviptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not part of the test run: starts the manifest's MAIN/LAUNCHER
 * activity as a launcher does and prints its title bar and each row that the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName keeps the activity class out of the source, so the start follows whichever
        // activity the manifest marks as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[ " + activity.getTitle() + " ]");
        RecyclerView list = activity.findViewById(R.id.mainRecycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.chapterTitle);
            System.out.println("  " + title.getText());
        }
    }
}
