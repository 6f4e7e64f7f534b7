// Stand-in for LitePal's LitePal class, written for this project: a small store over Android's
// SQLite with one table per model class (table name = simple class name, columns = field names).
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    /**
     * LitePal reads the database name, version and model classes from assets/litepal.xml. This
     * stub ignores that file: it always opens litepal.db at version 1 and makes a table for each
     * model class when that class is first used.
     */
    private static final String DATABASE_NAME = "litepal.db";

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    /** Hands over the application context; called by the App class at startup. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(app != null ? app : context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        readyTables.clear();
    }

    public static <T> T find(Class<T> type, long id) {
        List<T> rows = query(type, "id = ?", new String[]{String.valueOf(id)}, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type, null, null, null, null);
    }

    public static <T> T findLast(Class<T> type) {
        List<T> rows = query(type, null, null, "id desc", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first element is the condition (e.g. "zpid = ?"), the rest are its arguments. */
    public static Query where(String... conditionAndArgs) {
        String condition = conditionAndArgs.length > 0 ? conditionAndArgs[0] : null;
        String[] args = conditionAndArgs.length > 1
                ? Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length)
                : new String[0];
        return new Query(condition, args, null);
    }

    public static Query order(String order) {
        return new Query(null, new String[0], order);
    }

    /**
     * LitePal's delete also removes rows of associated models whose foreign key points at this
     * row. This stub deletes only the row with the given id in the model's own table.
     */
    public static synchronized int delete(Class<?> type, long id) {
        SQLiteDatabase db = database(type);
        SQLiteStatement statement = db.compileStatement("DELETE FROM " + quote(type.getSimpleName()) + " WHERE id = ?");
        try {
            statement.bindLong(1, id);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** Inserts or updates the model's row; used by LitePalSupport.save(). */
    public static synchronized boolean saveModel(LitePalSupport model) {
        try {
            Class<?> type = model.getClass();
            SQLiteDatabase db = database(type);
            String table = quote(type.getSimpleName());
            List<Field> fields = columns(type);
            Field idField = idField(type);
            long id = ((Number) idField.get(model)).longValue();

            if (id > 0) {
                if (!fields.isEmpty()) {
                    StringBuilder sql = new StringBuilder("UPDATE " + table + " SET ");
                    for (int i = 0; i < fields.size(); i++) {
                        sql.append(i > 0 ? ", " : "").append(quote(fields.get(i).getName())).append(" = ?");
                    }
                    sql.append(" WHERE id = ?");
                    SQLiteStatement statement = db.compileStatement(sql.toString());
                    try {
                        bindFields(statement, model, fields, 1);
                        statement.bindLong(fields.size() + 1, id);
                        if (statement.executeUpdateDelete() > 0) {
                            return true;
                        }
                    } finally {
                        statement.close();
                    }
                } else if (find(type, id) != null) {
                    return true;
                }
            }

            // A new row; a model that already has an id keeps it.
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            if (id > 0) {
                names.append("id");
                marks.append("?");
            }
            for (Field field : fields) {
                names.append(names.length() > 0 ? ", " : "").append(quote(field.getName()));
                marks.append(marks.length() > 0 ? ", " : "").append("?");
            }
            String sql = names.length() == 0
                    ? "INSERT INTO " + table + " DEFAULT VALUES"
                    : "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
            SQLiteStatement statement = db.compileStatement(sql);
            try {
                int index = 1;
                if (id > 0) {
                    statement.bindLong(index++, id);
                }
                bindFields(statement, model, fields, index);
                long newId = statement.executeInsert();
                if (newId == -1) {
                    return false;
                }
                setNumber(idField, model, newId);
            } finally {
                statement.close();
            }
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /** A query built by where(...) or order(...). */
    public static class Query {
        private final String condition;
        private final String[] args;
        private final String order;

        Query(String condition, String[] args, String order) {
            this.condition = condition;
            this.args = args;
            this.order = order;
        }

        public <T> List<T> find(Class<T> type) {
            return query(type, condition, args, order, null);
        }

        /** The largest value of the column among the matching rows, or 0 of the given type. */
        @SuppressWarnings("unchecked")
        public <T> T max(Class<?> modelType, String column, Class<T> type) {
            synchronized (LitePal.class) {
                SQLiteDatabase db = database(modelType);
                String sql = "SELECT MAX(" + column + ") FROM " + quote(modelType.getSimpleName())
                        + (condition != null ? " WHERE " + condition : "");
                Cursor cursor = db.rawQuery(sql, args);
                try {
                    boolean empty = !cursor.moveToFirst() || cursor.isNull(0);
                    if (type == int.class || type == Integer.class) {
                        return (T) Integer.valueOf(empty ? 0 : cursor.getInt(0));
                    } else if (type == long.class || type == Long.class) {
                        return (T) Long.valueOf(empty ? 0L : cursor.getLong(0));
                    } else if (type == float.class || type == Float.class) {
                        return (T) Float.valueOf(empty ? 0f : cursor.getFloat(0));
                    } else if (type == double.class || type == Double.class) {
                        return (T) Double.valueOf(empty ? 0d : cursor.getDouble(0));
                    } else if (type == String.class) {
                        return (T) (empty ? "0" : cursor.getString(0));
                    }
                    throw new IllegalArgumentException("unsupported max type " + type);
                } finally {
                    cursor.close();
                }
            }
        }
    }

    private static synchronized <T> List<T> query(Class<T> type, String condition, String[] args,
                                                  String order, String limit) {
        SQLiteDatabase db = database(type);
        String sql = "SELECT * FROM " + quote(type.getSimpleName())
                + (condition != null ? " WHERE " + condition : "")
                + (order != null ? " ORDER BY " + order : "")
                + (limit != null ? " LIMIT " + limit : "");
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            List<Field> fields = columns(type);
            Field idField = idField(type);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                setNumber(idField, row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                for (Field field : fields) {
                    readField(cursor, field, row);
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    /** The open database, with the model's table made (or given its new columns) on first use. */
    private static SQLiteDatabase database(Class<?> type) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (readyTables.contains(type)) {
            return db;
        }
        String table = quote(type.getSimpleName());
        Map<String, String> wanted = new LinkedHashMap<>();
        for (Field field : columns(type)) {
            wanted.put(field.getName(), sqlType(field.getType()));
        }
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, String> column : wanted.entrySet()) {
            create.append(", ").append(quote(column.getKey())).append(' ').append(column.getValue());
        }
        db.execSQL(create.append(')').toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        // LitePal changes tables only when the version in litepal.xml goes up, and then it also
        // drops the columns of removed fields. This stub adds each missing column the first time a
        // model is used in the process, and it never drops a column.
        for (Map.Entry<String, String> column : wanted.entrySet()) {
            if (!existing.contains(column.getKey())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(column.getKey()) + " " + column.getValue());
            }
        }
        readyTables.add(type);
        return db;
    }

    /** Stored fields: non-static, non-transient, of a supported type, up to LitePalSupport. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        names.add("id");
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // LitePal's @Column annotation (ignore, unique, nullable, defaultValue) is not
                // read here. Only the modifiers and the field type decide whether a field becomes
                // a column.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || !names.add(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The model's "id" field, or LitePalSupport's baseObjId when the model has none. */
    private static Field idField(Class<?> type) throws NoSuchFieldException {
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        Field field = LitePalSupport.class.getDeclaredField("baseObjId");
        field.setAccessible(true);
        return field;
    }

    /**
     * LitePal also stores Date, short and char fields. This stub has no column type for them, so
     * columns() skips such fields and they are never saved or read.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        } else if (t == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void bindFields(SQLiteStatement statement, Object model, List<Field> fields, int index)
            throws IllegalAccessException {
        for (Field field : fields) {
            Object value = field.get(model);
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Boolean) {
                statement.bindLong(index, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                statement.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                statement.bindLong(index, ((Number) value).longValue());
            } else {
                statement.bindString(index, value.toString());
            }
            index++;
        }
    }

    private static void readField(Cursor cursor, Field field, Object row) throws IllegalAccessException {
        int index = cursor.getColumnIndex(field.getName());
        Class<?> t = field.getType();
        if (index < 0 || cursor.isNull(index)) {
            if (!t.isPrimitive()) {
                field.set(row, null);
            }
            return;
        }
        if (t == int.class || t == Integer.class) {
            field.set(row, cursor.getInt(index));
        } else if (t == long.class || t == Long.class) {
            field.set(row, cursor.getLong(index));
        } else if (t == float.class || t == Float.class) {
            field.set(row, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(row, cursor.getDouble(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(row, cursor.getLong(index) != 0);
        } else {
            field.set(row, cursor.getString(index));
        }
    }

    private static void setNumber(Field field, Object target, long value) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (t == int.class || t == Integer.class) {
            field.set(target, (int) value);
        } else {
            field.set(target, value);
        }
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
