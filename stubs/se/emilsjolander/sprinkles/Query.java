/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). */
package se.emilsjolander.sprinkles;

import android.database.Cursor;

import java.util.List;

public final class Query {
    private Query() {
    }

    public static <T extends Model> OneQuery<T> one(Class<T> modelClass, String sql, Object... args) {
        return new OneQuery<>(modelClass, sql, args);
    }

    public static <T extends Model> ManyQuery<T> many(Class<T> modelClass, String sql, Object... args) {
        return new ManyQuery<>(modelClass, sql, args);
    }

    public static <T extends Model> ManyQuery<T> all(Class<T> modelClass) {
        return many(modelClass, "SELECT * FROM " + Model.table(modelClass));
    }

    /** Runs the query with its arguments bound as parameters; the caller closes the cursor. */
    static Cursor open(String sql, Object[] args) {
        String[] bound = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            bound[i] = String.valueOf(args[i]);
        }
        return Sprinkles.db().rawQuery(sql, bound);
    }

    /** Reads every row of the query into a model and closes its cursor. */
    static <T extends Model> List<T> run(Class<T> modelClass, String sql, Object[] args) {
        CursorList<T> rows = new CursorList<>(modelClass, open(sql, args));
        try {
            return rows.asList();
        } finally {
            rows.close();
        }
    }
}
