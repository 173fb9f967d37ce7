/*
 * Stand-in for the Sprinkles ORM, which no registry here serves: a small working replacement over
 * android.database.sqlite with only the members the app calls. Migrations run once each, in the
 * order added; asynchronous work is posted to the main thread, so it runs after the call returns.
 */
package se.emilsjolander.sprinkles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Sprinkles {
    private static Sprinkles instance;

    private final Context context;
    private final List<Migration> migrations = new ArrayList<>();
    /** Async queries whose handler asked for more, with the model classes whose changes re-run them. */
    private final Map<Delivery, Class<?>[]> watchers = new LinkedHashMap<>();
    private SQLiteDatabase database;

    interface Delivery {
        /** Runs the query, hands the result on and tells whether the handler wants more. */
        boolean deliver();
    }

    private Sprinkles(Context context) {
        this.context = context;
    }

    public static Sprinkles init(Context context) {
        if (instance != null && instance.database != null) {
            instance.database.close();
        }
        instance = new Sprinkles(context.getApplicationContext());
        return instance;
    }

    public void addMigration(Migration migration) {
        migrations.add(migration);
    }

    /** Opens the database on first use; its version is the number of migrations, so newer ones run on an older file. */
    static SQLiteDatabase db() {
        if (instance.database == null) {
            final List<Migration> all = instance.migrations;
            instance.database = new SQLiteOpenHelper(instance.context, "sprinkles.db", null, all.size()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    onUpgrade(db, 0, all.size());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (int i = oldVersion; i < newVersion; i++) {
                        all.get(i).doMigration(db);
                    }
                }
            }.getWritableDatabase();
        }
        return instance.database;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void watch(final Delivery delivery, final Class<?>[] respondsToUpdatedOf) {
        final Sprinkles owner = instance;
        post(() -> {
            if (delivery.deliver()) {
                owner.watchers.put(delivery, respondsToUpdatedOf);
            }
        });
    }

    /** Re-runs, once each, the watching queries that respond to this model class. */
    static void changed(Class<?> modelClass) {
        for (Map.Entry<Delivery, Class<?>[]> entry : new ArrayList<>(instance.watchers.entrySet())) {
            if (Arrays.asList(entry.getValue()).contains(modelClass)) {
                instance.watchers.remove(entry.getKey());
                watch(entry.getKey(), entry.getValue());
            }
        }
    }
}
