/*
 * Part of the stand-in for the Sprinkles ORM (see Sprinkles.java). A model's @Column fields are its
 * columns; its @Key fields (all of them, for a composite key) pick its row.
 */
package se.emilsjolander.sprinkles;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.sprinkles.annotations.AutoIncrement;
import se.emilsjolander.sprinkles.annotations.Column;
import se.emilsjolander.sprinkles.annotations.Key;
import se.emilsjolander.sprinkles.annotations.Table;

public abstract class Model {

    public interface OnSavedCallback {
        void onSaved();
    }

    public interface OnDeletedCallback {
        void onDeleted();
    }

    /**
     * Updates the row with this model's key; when there is none, inserts one and fills an
     * auto-increment key from the insert.
     */
    public void save() {
        try {
            ContentValues values = new ContentValues();
            Field autoIncrement = null;
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (field.isAnnotationPresent(AutoIncrement.class)) {
                    autoIncrement = field;
                    if (((Number) value).longValue() == 0) {
                        continue;
                    }
                }
                if (value == null) {
                    values.putNull(name(field));
                } else if (value instanceof Number) {
                    values.put(name(field), ((Number) value).longValue());
                } else {
                    values.put(name(field), value.toString());
                }
            }
            SQLiteDatabase db = Sprinkles.db();
            String table = table(getClass());
            if (db.update(table, values, keyWhere(), keyArgs()) == 0) {
                long rowId = db.insertOrThrow(table, null, values);
                if (autoIncrement != null) {
                    autoIncrement.setLong(this, rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Sprinkles.changed(getClass());
    }

    public void saveAsync(final OnSavedCallback callback) {
        Sprinkles.post(() -> {
            save();
            if (callback != null) {
                callback.onSaved();
            }
        });
    }

    /** Deletes the row with this model's key. */
    public void delete() {
        Sprinkles.db().delete(table(getClass()), keyWhere(), keyArgs());
        Sprinkles.changed(getClass());
    }

    public void deleteAsync() {
        deleteAsync(null);
    }

    public void deleteAsync(final OnDeletedCallback callback) {
        Sprinkles.post(() -> {
            delete();
            if (callback != null) {
                callback.onDeleted();
            }
        });
    }

    private String keyWhere() {
        StringBuilder where = new StringBuilder();
        for (Field field : keys()) {
            where.append(where.length() == 0 ? "" : " AND ").append(name(field)).append("=?");
        }
        return where.toString();
    }

    private String[] keyArgs() {
        List<String> args = new ArrayList<>();
        try {
            for (Field field : keys()) {
                args.add(String.valueOf(field.get(this)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return args.toArray(new String[0]);
    }

    private List<Field> keys() {
        List<Field> keys = new ArrayList<>();
        for (Field field : columns(getClass())) {
            if (field.isAnnotationPresent(Key.class)) {
                keys.add(field);
            }
        }
        return keys;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getAnnotation(Table.class).value();
    }

    private static String name(Field field) {
        return field.getAnnotation(Column.class).value();
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    /** A new model of the class filled from the cursor's current row. */
    static <T extends Model> T read(Class<T> modelClass, Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(name(field));
                if (index < 0) {
                    continue;
                }
                // Only String and long fields are read by their own type here, and any other field
                // is set with setInt. Sprinkles instead reads each type it supports, such as
                // boolean or double, through its type serializers.
                if (field.getType() == String.class) {
                    field.set(model, cursor.getString(index));
                } else if (field.getType() == long.class) {
                    field.setLong(model, cursor.getLong(index));
                } else {
                    field.setInt(model, cursor.getInt(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
