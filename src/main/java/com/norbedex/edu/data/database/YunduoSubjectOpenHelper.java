/*
 * Opens a greenDAO database under a caller-supplied file name, with Android's create and upgrade
 * callbacks overridden to do nothing, so opening it never builds or migrates tables.
 */
package com.norbedex.edu.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dravadex.norbedex.database.dao.DaoMaster;

public class YunduoSubjectOpenHelper extends DaoMaster.DevOpenHelper {
    static String YDHXSTRING = "Example Learning Co.";

    public YunduoSubjectOpenHelper(Context context, String name) {
        super(context, name, null);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }
}
