/*
 * Application start-up that prepares preferences and the SQLite schema, then makes sure at least
 * one profile exists. Sprinkles is given three migrations in order: base tables, an iconRes column
 * on Packages, then the NotificationValue table. These are added before setupDefaults runs its
 * first query. When Profiles is empty, a default profile is saved and its generated id becomes the
 * active profile id that NotificationService later reads.
 */
package com.zenverel.android.apps.notificationdisable.app;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.zenverel.android.apps.notificationdisable.domain.Profile;
import com.zenverel.android.apps.notificationdisable.util.PreferenceUtil;
import com.zenverel.android.libs.logger.ALog;

import se.emilsjolander.sprinkles.CursorList;
import se.emilsjolander.sprinkles.Migration;
import se.emilsjolander.sprinkles.Query;
import se.emilsjolander.sprinkles.Sprinkles;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        PreferenceUtil.init(this);

        Sprinkles sprinkles = Sprinkles.init(getApplicationContext());
        initialMigration(sprinkles);
        setupDefaults();
    }

    private void initialMigration(Sprinkles sprinkles) {
        // Order matters: each Migration is applied after the ones added before it, so the ALTER on
        // Packages below depends on this one creating the table.
        sprinkles.addMigration(new Migration() {
            @Override
            protected void doMigration(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS Stats (packageName TEXT PRIMARY KEY,totalCount INTEGER,blockedCount INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS Profiles (id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS Packages (packageName TEXT PRIMARY KEY)");
                // The composite key allows one link per package and profile pair, and deleting a
                // Profile or Package row is declared to cascade to its links.
                db.execSQL("CREATE TABLE IF NOT EXISTS ProfilePackageLinks (packages_packageName TEXT,profile_id INTEGER,PRIMARY KEY(packages_packageName, profile_id),FOREIGN KEY(packages_packageName) REFERENCES Packages(packageName) ON DELETE CASCADE,FOREIGN KEY(profile_id) REFERENCES Profiles(id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE IF NOT EXISTS ProfilePackageLinks (packages_packageName TEXT,profile_id INTEGER,PRIMARY KEY(packages_packageName, profile_id),FOREIGN KEY(packages_packageName) REFERENCES Packages(packageName) ON DELETE CASCADE,FOREIGN KEY(profile_id) REFERENCES Profiles(id) ON DELETE CASCADE)");
            }
        });
        sprinkles.addMigration(new Migration() {
            @Override
            protected void doMigration(SQLiteDatabase sqLiteDatabase) {
                // Existing Packages rows receive iconRes 0 through the DEFAULT clause.
                sqLiteDatabase.execSQL("ALTER TABLE Packages ADD COLUMN iconRes INTEGER DEFAULT 0");
            }
        });
        sprinkles.addMigration(new Migration() {
            @Override
            protected void doMigration(SQLiteDatabase sqLiteDatabase) {
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS NotificationValue (id INTEGER PRIMARY KEY AUTOINCREMENT,ticker_text TEXT,time_posted INTEGER,package_name TEXT)");
            }
        });
    }

    private void setupDefaults() {
        CursorList<Profile> profiles = Query.all(Profile.class).get();
        int profileCount = profiles.size();
        // Only the count is needed, so the cursor is closed right away.
        profiles.close();
        if (profileCount == 0) {
            Profile defaultProfile = new Profile();
            defaultProfile.setName("Обычный профиль");
            defaultProfile.save();
            // getId is read after save, once the AUTOINCREMENT id has been assigned to the model.
            PreferenceUtil.get().setActiveUserProfileId(defaultProfile.getId());
            ALog.e(defaultProfile.toString());
        }
    }
}
