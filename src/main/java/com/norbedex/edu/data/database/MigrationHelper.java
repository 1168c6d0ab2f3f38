package com.norbedex.edu.data.database;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the tables of the given DAOs to their current schema and keeps their rows: each table is
 * copied to a temporary table, dropped, created again by its DAO, and the columns that both
 * versions have are copied back. A new NOT NULL column without a default gets 0 or "" so the old
 * rows still fit. A table that did not exist yet is only created.
 */
public class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_TEMP";

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + temp + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            } else {
                saved.add(null);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            invoke(daoClass, "dropTable", db, true);
            invoke(daoClass, "createTable", db, false);
        }
        for (String table : saved) {
            if (table != null) {
                restore(db, table, table + TEMP_SUFFIX);
            }
        }
    }

    private static void restore(Database db, String table, String temp) {
        List<String> oldColumns = new ArrayList<>();
        for (String[] column : columns(db, temp)) {
            oldColumns.add(column[0]);
        }
        List<String> into = new ArrayList<>();
        List<String> select = new ArrayList<>();
        List<Object> defaults = new ArrayList<>();
        for (String[] column : columns(db, table)) {
            String name = column[0];
            if (oldColumns.contains(name)) {
                into.add("\"" + name + "\"");
                select.add("\"" + name + "\"");
            } else if ("1".equals(column[2]) && column[3] == null) {
                // NOT NULL without a default: the old rows need a value for it
                into.add("\"" + name + "\"");
                select.add("?");
                defaults.add(column[1].toUpperCase().contains("TEXT") ? "" : 0);
            }
        }
        if (!into.isEmpty()) {
            db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", into) + ") SELECT "
                    + TextUtils.join(",", select) + " FROM \"" + temp + "\"", defaults.toArray());
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
        Log.d(TAG, "migrated " + table);
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /** name, type, notnull ("1"/"0"), default value of each column of the table. */
    private static List<String[]> columns(Database db, String table) {
        List<String[]> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                result.add(new String[]{
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("notnull")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dflt_value"))});
            }
        }
        return result;
    }

    private static void invoke(Class<? extends AbstractDao<?, ?>> daoClass, String name, Database db, boolean flag) {
        try {
            Method method = daoClass.getMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name + " of " + daoClass.getSimpleName(), e);
        }
    }
}
