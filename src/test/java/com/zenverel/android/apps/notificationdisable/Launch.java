/*
 * Runs the launcher path by hand. It installs the sample apps, asks the PackageManager for the
 * app's launch intent and starts the activity that intent names. It then prints the selected
 * profile, the state of the hide-system-apps box and one line per app row. Nothing is asserted, so
 * a problem shows up only as an exception, such as a missing launch intent or a view id the
 * launched layout lacks.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, on Robolectric's stand-in device with a few apps installed,
 * and prints what the main screen shows. Not part of the test run: the README names its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws ClassNotFoundException {
        Apps.installSome();
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the screen through the manifest, instead of naming MainActivity, checks that
        // the launcher entry leads to a screen with these views. Without a launcher entry,
        // getLaunchIntentForPackage returns null and the next line throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, postCreate, resume and visible. Idling
        // the main looper afterwards runs work posted during startup before any view is read.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Spinner profiles = activity.findViewById(R.id.spinnerProfiles);
        System.out.println("Main screen of " + activity.getTitle());
        System.out.println("Profile: " + ((TextView) profiles.getSelectedView()).getText());
        System.out.println("Hide system apps: " + ((CheckBox) activity.findViewById(R.id.checkBoxFilterSystemApps)).isChecked());
        ListView list = activity.findViewById(android.R.id.list);
        // getView with a null convertView builds a new row each time, so the output shows what the
        // adapter binds, not what the ListView has laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Prints [x] or [ ] for the tick, then the title and the description, separated by two
            // spaces.
            System.out.println((((CheckBox) row.findViewById(R.id.checkBox)).isChecked() ? "[x] " : "[ ] ")
                    + ((TextView) row.findViewById(R.id.textViewTitle)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.textViewDescription)).getText());
        }
    }
}
