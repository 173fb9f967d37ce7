/*
 * Drives the profile switch widget through Robolectric. A widget is created for
 * ProfileSwitchProvider, its button label is read from the rendered view, and clicks on the button
 * are checked against the active profile id kept by PreferenceUtil. WidgetShadow is listed in
 * @Config so that an update addressed to the provider reaches the created widget. Each click is
 * followed by idling the main looper, so the update it causes lands before the label is read.
 */
package com.zenverel.android.apps.notificationdisable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.widget.TextView;

import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.modules.widget.ProfileSwitchProvider;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetShadow.class)
public class WidgetTest {

    private static String label(ShadowAppWidgetManager widgets, int widgetId) {
        // Reads the switch button's text from the view Robolectric holds for that widget, which
        // reflects the latest update the widget received.
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.buttonSwitch)).getText().toString();
    }

    @Test
    public void showsTheActiveProfileAndTapsToTheNextWrappingAround() {
        // Saving a second profile beside the default one gives two profiles to cycle through:
        // default, then Work, then back to default.
        Profile work = new Profile();
        work.setName("Work");
        work.save();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = widgets.createWidget(ProfileSwitchProvider.class, R.layout.widget_profile_switch);
        // Right after creation the label shows the default profile, which exists even though this
        // test never saved it.
        assertEquals("Обычный профиль", label(widgets, widgetId));

        widgets.getViewFor(widgetId).findViewById(R.id.buttonSwitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(work.getId(), PreferenceUtil.get().getActiveUserProfileId());
        assertEquals("Work", label(widgets, widgetId));

        // A second click goes past the last profile and wraps round to the first.
        widgets.getViewFor(widgetId).findViewById(R.id.buttonSwitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Обычный профиль", label(widgets, widgetId));
    }

    @Test
    public void showsNoProfileWhenTheActiveIdMatchesNone() {
        // Id 999 is set as active while no saved profile has that id, so the label is expected to
        // fall back to the text "no profile".
        PreferenceUtil.get().setActiveUserProfileId(999);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widgetId = widgets.createWidget(ProfileSwitchProvider.class, R.layout.widget_profile_switch);
        assertEquals("no profile", label(widgets, widgetId));
    }
}
