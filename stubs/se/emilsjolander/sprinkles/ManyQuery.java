/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). */
package se.emilsjolander.sprinkles;

import android.app.LoaderManager;

public class ManyQuery<T extends Model> {
    private final Class<T> modelClass;
    private final String sql;
    private final Object[] args;

    public interface ResultHandler<T extends Model> {
        boolean handleResult(CursorList<T> result);
    }

    ManyQuery(Class<T> modelClass, String sql, Object[] args) {
        this.modelClass = modelClass;
        this.sql = sql;
        this.args = args;
    }

    public CursorList<T> get() {
        return new CursorList<>(modelClass, Query.open(sql, args));
    }

    public void getAsync(LoaderManager loaderManager, final ResultHandler<T> handler, Class<? extends Model>... respondsToUpdatedOf) {
        // loaderManager is ignored here; Sprinkles itself loads the query through that
        // LoaderManager.
        Sprinkles.watch(() -> {
            CursorList<T> rows = get();
            try {
                return handler.handleResult(rows);
            } finally {
                rows.close();
            }
        }, respondsToUpdatedOf);
    }
}
