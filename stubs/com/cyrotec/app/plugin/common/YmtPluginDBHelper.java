// Stand-in for the loading app's plug-in database helper: opens the named database with
// android.database.sqlite and hands it to onCreate/onUpgrade as a WCDB database.
package com.cyrotec.app.plugin.common;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.wcdb.database.SQLiteDatabase;

public abstract class YmtPluginDBHelper {
    private final SQLiteOpenHelper helper;

    public YmtPluginDBHelper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        helper = new SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                YmtPluginDBHelper.this.onCreate(new SQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                YmtPluginDBHelper.this.onUpgrade(new SQLiteDatabase(db), oldVersion, newVersion);
            }
        };
    }

    /** The database's file name. */
    protected abstract String getDbName();

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public SQLiteDatabase getWritableDatabase() {
        return new SQLiteDatabase(helper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return new SQLiteDatabase(helper.getReadableDatabase());
    }
}
