// Stand-in for WCDB's cursor (no registry serves WCDB): hands on to the android.database cursor it
// wraps.
package com.tencent.wcdb;

import android.database.CursorWrapper;

public class Cursor extends CursorWrapper {
    public Cursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
