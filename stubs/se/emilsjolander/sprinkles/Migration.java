/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). */
package se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

public abstract class Migration {
    protected abstract void doMigration(SQLiteDatabase db);
}
