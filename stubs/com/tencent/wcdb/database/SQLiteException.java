// Stand-in for WCDB's SQLite error (no registry serves WCDB).
package com.tencent.wcdb.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {
    public SQLiteException(String message) {
        super(message);
    }
}
