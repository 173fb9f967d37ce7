/*
 * Handles the widget's switch broadcast by moving the active profile to the next one in query
 * order, saving it through PreferenceUtil and redrawing the widget button with the new name.
 * Nothing changes when there are no profiles.
 */
package com.zenverel.android.apps.notificationdisable.modules.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zenverel.android.apps.notificationdisable.R;
import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;

import java.util.List;

import se.emilsjolander.sprinkles.Query;

public class WidgetBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(ProfileSwitchProvider.ACTION_SWITCH_PROFILE)){
            List<Profile> allProfiles=Query.all(Profile.class).get().asList();
            if(allProfiles.isEmpty()){
                // Returning early also avoids taking a modulo by zero below.
                return;
            }
            PreferenceUtil.init(context);
            long activeUserProfileId=PreferenceUtil.get().getActiveUserProfileId();
            int i=0;
            // pick the profile after the active one, wrapping around to the first
            for(i=0;i<allProfiles.size();i++){
                Profile p= allProfiles.get(i);
                if(p.getId()==activeUserProfileId){
                    i++;
                    break;
                }
            }
            Profile nextSelectedProfile=allProfiles.get(i%allProfiles.size());
            // The new id is saved first, so a later onUpdate shows the same profile.
            PreferenceUtil.get().setActiveUserProfileId(nextSelectedProfile.getId());
            updateWidgetSelectedProfile(context, nextSelectedProfile.getName());
        }
    }

    /**
     * Builds a full set of views, including the click intent, because pushing an update replaces
     * the widget's views and would otherwise leave the button inert.
     */
    public static void updateWidgetSelectedProfile(Context context,String name){
        RemoteViews remoteViews= new RemoteViews(context.getPackageName(),R.layout.widget_profile_switch);
        remoteViews.setTextViewText(R.id.buttonSwitch,name);
        remoteViews.setOnClickPendingIntent(R.id.buttonSwitch,ProfileSwitchProvider.buildButtonPendingIntent(context));
        ProfileSwitchProvider.pushWidgetUpdate(context.getApplicationContext(),remoteViews);
    }
}
