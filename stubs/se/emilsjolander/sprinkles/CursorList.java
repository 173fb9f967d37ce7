/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java): the rows of a query over its open cursor, until close(). */
package se.emilsjolander.sprinkles;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class CursorList<T extends Model> {
    private final Class<T> modelClass;
    private final Cursor cursor;

    CursorList(Class<T> modelClass, Cursor cursor) {
        this.modelClass = modelClass;
        this.cursor = cursor;
    }

    /** A fresh list each call, which the caller may change. */
    public List<T> asList() {
        List<T> rows = new ArrayList<>();
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            rows.add(Model.read(modelClass, cursor));
        }
        return rows;
    }

    public int size() {
        return cursor.getCount();
    }

    public void close() {
        cursor.close();
    }
}
