/*
 * Reads the ProfilePackageLink rows that belong to one profile, either synchronously as a list for
 * callers such as NotificationService or asynchronously through a LoaderManager, with the result
 * passed to a ProfileDaoCallback.
 */
package com.zenverel.android.apps.notificationdisable.db;

import android.app.LoaderManager;

import com.zenverel.android.apps.notificationdisable.domain.ProfilePackageLink;

import java.util.List;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.ManyQuery;
import se.emilsjolander.sprinkles.Query;

public class ProfileDao {
    public static List<ProfilePackageLink> getPackagesForProfile(long profileId) {
        // The cursor is turned into a list and closed before returning, so callers never handle
        // the cursor.
        CursorList<ProfilePackageLink> links = Query.many(ProfilePackageLink.class, "select * from ProfilePackageLinks where profile_id=?", profileId).get();
        List<ProfilePackageLink> list = links.asList();
        links.close();
        return list;
    }

    public static void loadPackagesForProfile(long profileId, LoaderManager loaderManager, final ProfileDaoCallback callback) {
        // The trailing ProfilePackageLink.class names the model whose table the async query
        // depends on.
        Query.many(ProfilePackageLink.class, "select * from ProfilePackageLinks where profile_id=?", profileId).getAsync(loaderManager, new ManyQuery.ResultHandler<ProfilePackageLink>() {
            @Override
            public boolean handleResult(CursorList<ProfilePackageLink> cursorList) {
                callback.onLoadingProfilesFinished(cursorList.asList());
                // Returning false tells Sprinkles not to keep delivering results when the table
                // changes later, so the callback fires once.
                return false;
            }
        }, ProfilePackageLink.class);
    }

    public interface ProfileDaoCallback {
        void onLoadingProfilesFinished(List<ProfilePackageLink> profilePackageLinks);
    }
}
