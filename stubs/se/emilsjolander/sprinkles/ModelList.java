/* Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). */
package se.emilsjolander.sprinkles;

import java.util.ArrayList;

public class ModelList<T extends Model> extends ArrayList<T> {
    public void saveAllAsync() {
        final ArrayList<T> models = new ArrayList<>(this);
        Sprinkles.post(() -> {
            for (T model : models) {
                model.save();
            }
        });
    }
}
