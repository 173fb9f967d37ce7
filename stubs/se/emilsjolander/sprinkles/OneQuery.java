/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). */
package se.emilsjolander.sprinkles;

import android.app.LoaderManager;

import java.util.List;

public class OneQuery<T extends Model> {
    private final Class<T> modelClass;
    private final String sql;
    private final Object[] args;

    public interface ResultHandler<T extends Model> {
        boolean handleResult(T result);
    }

    OneQuery(Class<T> modelClass, String sql, Object[] args) {
        this.modelClass = modelClass;
        this.sql = sql;
        this.args = args;
    }

    /** The first matching row, or null when nothing matches. */
    public T get() {
        List<T> rows = Query.run(modelClass, sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void getAsync(LoaderManager loaderManager, final ResultHandler<T> handler, Class<? extends Model>... respondsToUpdatedOf) {
        // loaderManager is ignored here; Sprinkles itself loads the result through that
        // LoaderManager.
        Sprinkles.watch(() -> handler.handleResult(get()), respondsToUpdatedOf);
    }
}
