/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java): the rows of a query, already read. */
package se.emilsjolander.sprinkles;

import java.util.ArrayList;
import java.util.List;

public class CursorList<T extends Model> {
    private final List<T> rows;

    CursorList(List<T> rows) {
        this.rows = rows;
    }

    /** A fresh list each call, which the caller may change. */
    public List<T> asList() {
        return new ArrayList<>(rows);
    }

    public int size() {
        return rows.size();
    }
}
