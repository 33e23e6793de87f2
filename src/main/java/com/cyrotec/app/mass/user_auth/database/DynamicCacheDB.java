/*
 * Keeps a local cache of UserBusinessCircleEntity items. Each entity is serialized to JSON in its
 * own file under CACHE_DIR, and a row in the dynamic table records that file's path along with the
 * channel name, viewing user, type, relate id, write time and a few copied fields. Writes go from
 * insertEntities or insertEntitiesFiltered to insertEntity, which calls saveEntityFile, then
 * buildContentValues, then replace. Reads query the table, load each row's file and parse it back.
 * Each execSQL, replace and delete call sends platform android.database.sqlite handles through
 * NBSSQLiteInstrumentation and calls any other handle directly.
 */
package com.cyrotec.app.mass.user_auth.database;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteException;
import com.cyrotec.app.application.BaseYMTApp;
import com.cyrotec.app.log.util.LogUtil;
import com.cyrotec.app.mass.user_auth.apiEntity.UserBusinessCircleEntity;
import com.cyrotec.app.persistence.FileStorageUtil;
import com.cyrotec.app.plugin.common.YmtPluginApp;
import com.cyrotec.app.plugin.common.YmtPluginDBHelper;
import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.zpath.MD5;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态数据本地缓存：实体以JSON文件保存，表中记录文件路径等索引信息
 */
public class DynamicCacheDB extends YmtPluginDBHelper {

    /**
     * Shared helper handed out by getInstance; it is set on the first call and never cleared here.
     */
    private static DynamicCacheDB instance;
    private static final String DB_NAME = "dynamicCache.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_NAME = "dynamic";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_CHANNEL_NAME = "channel_name";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_RELATE_ID = "relate_id";
    private static final String COLUMN_CREATE_TIME = "create_time";
    private static final String COLUMN_FILE_PATH = "file_path";
    private static final String COLUMN_API_VERSION = "api_version";
    private static final String API_VERSION_VALUE = "1";
    private static final String COLUMN_CUSTOMER_ID = "customer_id";
    private static final String COLUMN_USER_CUSTOMER_ID = "user_customer_id";
    private static final String COLUMN_IS_FOLLOW = "is_follow";
    private static final String COLUMN_BUY_HOT = "buy_hot";
    /**
     * Evaluated at class load, so YmtPluginApp.getInstance() must already return an app with a
     * context before this class is first touched; getDir mode 0 is Context.MODE_PRIVATE.
     */
    private static final String PROTECTED_DIR = YmtPluginApp.getInstance().getApplicationContext().getDir("protected", 0).getAbsolutePath();
    private static final String SD_PATH = BaseYMTApp.getApp().getSdPath();
    /**
     * Directory for the per-entity JSON files, built as sd path, package name, then dynamic_cache.
     * It is also read from BaseYMTApp at class load. The constructor creates it and saveEntityFile
     * writes into it.
     */
    private static String CACHE_DIR = SD_PATH + File.separator + BaseYMTApp.getApp().getPackageName() + File.separator + "dynamic_cache";

    private static final String TYPE_AD = "ad";

    /**
     * The lock makes concurrent first calls share one helper; the context matters only on the call
     * that builds it.
     */
    public static synchronized DynamicCacheDB getInstance(Context context) {
        if (instance == null) {
            instance = new DynamicCacheDB(context);
        }
        return instance;
    }

    /**
     * Passes no cursor factory and version 1 to the helper, then creates CACHE_DIR so later file
     * writes have a directory; a failed mkdirs is not reported.
     */
    public DynamicCacheDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

        File file = new File(CACHE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }

    }

    /**
     * Called when the database file is first created.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * Drops the table, discarding every cached row, then rebuilds it via onCreate; only the table
     * is touched, not the files under CACHE_DIR.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } else {
            NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS " + TABLE_NAME);
        }
        onCreate(db);
    }

    /**
     * Columns other than id have no declared type, so SQLite keeps each value as given. Because of
     * "if not exists", the query methods can call this again after a "no such table" error without
     * failing. Errors are only logged, so callers cannot tell whether the table now exists.
     */
    private void createTable(SQLiteDatabase db) {
        try {
            // The WCDB handle is cast through Object because its declared type and the platform
            // class are unrelated and a direct instanceof would not compile.
            if(!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.execSQL("create table if not exists " + TABLE_NAME + " ( "
                        + COLUMN_ID + " integer primary key autoincrement"
                        + ", " + COLUMN_CHANNEL_NAME
                        + " , " + COLUMN_TYPE
                        + " , " + COLUMN_RELATE_ID
                        + " , " + COLUMN_CREATE_TIME
                        + " , " + COLUMN_FILE_PATH
                        + " , " + COLUMN_CUSTOMER_ID
                        + " ," + COLUMN_USER_CUSTOMER_ID
                        + " ," + COLUMN_IS_FOLLOW
                        + " ," + COLUMN_BUY_HOT
                        + " ," + COLUMN_API_VERSION
                        + " )");
            } else {
                NBSSQLiteInstrumentation.execSQL((android.database.sqlite.SQLiteDatabase) (Object) db, "create table if not exists " + TABLE_NAME + " ( "
                        + COLUMN_ID + " integer primary key autoincrement"
                        + ", " + COLUMN_CHANNEL_NAME
                        + " , " + COLUMN_TYPE
                        + " , " + COLUMN_RELATE_ID
                        + " , " + COLUMN_CREATE_TIME
                        + " , " + COLUMN_FILE_PATH
                        + " , " + COLUMN_CUSTOMER_ID
                        + " ," + COLUMN_USER_CUSTOMER_ID
                        + " ," + COLUMN_IS_FOLLOW
                        + " ," + COLUMN_BUY_HOT
                        + " ," + COLUMN_API_VERSION
                        + " )");
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            LogUtil.d(e.toString());
        }
    }

    /**
     * 插入多条数据
     */
    public boolean insertEntities(List<UserBusinessCircleEntity> addressBookEntities, String channelName, String user_customer_id) {
        // A null or empty list counts as success and opens no database. Otherwise result starts
        // false and each insert overwrites it, so the value returned is that of the lowest-index
        // non-null entity, or false if every element is null.
        boolean resuslt = true;
        if (addressBookEntities != null && addressBookEntities.size() > 0) {
            SQLiteDatabase db = openWritableDb();
            resuslt = false;
            if (db == null) {
                LogUtil.d(" ----- 插入数据失败 -------  " + addressBookEntities.size());
                return false;
            }
            // Walks from the end so the first element is inserted last and gets the largest id and
            // latest create_time. Reads sort by create_time descending, so a list [A,B,C] is
            // stored C,B,A and read back as A,B,C; rows written in the same millisecond tie on
            // create_time.
            for (int i = addressBookEntities.size() - 1; i > -1; i--) {
                if (addressBookEntities.get(i) != null) {
                    resuslt = insertEntity(db, addressBookEntities.get(i), channelName, user_customer_id);
                }
            }
            if (resuslt) {
                LogUtil.d("增加联系人成功: ");
            }
        }
        return resuslt;
    }

    public boolean insertEntitiesFiltered(List<UserBusinessCircleEntity> addressBookEntities, String channelName, String showTypes, String user_customer_id) {
        // Same result rules as insertEntities, but only entities passing the style filter are
        // written.
        boolean result = true;
        if (addressBookEntities != null && addressBookEntities.size() > 0) {
            SQLiteDatabase db = openWritableDb();
            result = false;
            if (db == null) {
                LogUtil.d(" ----- 插入数据失败 -------  " + addressBookEntities.size());
                return false;
            }
            for (int i = addressBookEntities.size() - 1; i > -1; i--) {
                UserBusinessCircleEntity userBusinessCircleEntity = addressBookEntities.get(i);
                if (userBusinessCircleEntity != null) {
                    // An entity is stored only when showTypes and its style are both non-empty and
                    // showTypes does not contain the style as a substring. For example, showTypes
                    // "1,3" drops style "3" and keeps style "2". With an empty showTypes nothing
                    // is stored and false is returned.
                    if (!TextUtils.isEmpty(showTypes) && !TextUtils.isEmpty(userBusinessCircleEntity.style) && !showTypes.contains(userBusinessCircleEntity.style)) {
                        if (!TextUtils.isEmpty(userBusinessCircleEntity.type) && userBusinessCircleEntity.type.equals("ad")) {
                            // For ads, the ad id overwrites dynamic_id on the caller's own object,
                            // so it becomes the relate_id column and part of the file name.
                            userBusinessCircleEntity.dynamic_id = userBusinessCircleEntity.getAd_id() + "";
                        }
                        result = insertEntity(db, addressBookEntities.get(i), channelName, user_customer_id);
                    }
                }
            }
            if (result) {
                LogUtil.d("增加联系人成功: ");
            }
        }
        return result;
    }


    /**
     * 插入一条信息
     */
    private boolean insertEntity(SQLiteDatabase db, UserBusinessCircleEntity entity, String channelName, String user_customer_id) {
        // Writes the file first, then the row. saveEntityFile returns the file's absolute path
        // (held in a variable named json), or null on failure; in that case no row is added and
        // false is returned.
        boolean result = true;
        try {
            String json = saveEntityFile(entity);
            if (!TextUtils.isEmpty(json)) {
                ContentValues cv = buildContentValues(entity, channelName, json, user_customer_id);
                //先删除再增加

                if(!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                    db.replace(TABLE_NAME, null, cv);

                } else {
                    NBSSQLiteInstrumentation.replace((android.database.sqlite.SQLiteDatabase) (Object) db, TABLE_NAME, null, cv);

                }
            } else {
                result = false;
            }

        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            LogUtil.d("插入失败： customer_id: " + entity.dynamic_id);
            result = false;
        }
        return result;
    }

    private String saveEntityFile(UserBusinessCircleEntity entity) {
        String json = null;
        try {
            // The file name is the MD5 of dynamic_id, an underscore and the current millis, for
            // example "42_" followed by the time. Saving the same entity later therefore makes a
            // new file instead of overwriting the old one.
            File file = new File(CACHE_DIR + File.separator + MD5.getMD5((entity.dynamic_id + "_" + System.currentTimeMillis()).getBytes()));
            // The whole entity is written as UTF-8 JSON; the query methods read it back with
            // JsonHelper.fromJson.
            FileStorageUtil.writeFile(file, JsonHelper.toJson(entity).getBytes("utf-8"));
            return file.getAbsolutePath();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
        }
        // Reached only when writing failed, returning null.
        return json;
    }

    private ContentValues buildContentValues(UserBusinessCircleEntity entity, String channelName, String json, String user_customer_id) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_CHANNEL_NAME, channelName);
        cv.put(COLUMN_TYPE, entity.type);
        cv.put(COLUMN_RELATE_ID, entity.dynamic_id);
        // Each row takes its own write time, which is the sort key for queryAll, both paged reads
        // and deleteOldestEntries.
        cv.put(COLUMN_CREATE_TIME, System.currentTimeMillis());
        cv.put(COLUMN_FILE_PATH, json);
        cv.put(COLUMN_CUSTOMER_ID, entity.customer_id);
        cv.put(COLUMN_USER_CUSTOMER_ID, user_customer_id);
        cv.put(COLUMN_IS_FOLLOW, entity.collect);
        // buy_hot is also kept as JSON text in its own column, apart from the file copy.
        cv.put(COLUMN_BUY_HOT, JsonHelper.toJson(entity.buy_hot));
        // Every row gets API version "1"; no query here filters on it.
        cv.put(COLUMN_API_VERSION, API_VERSION_VALUE);
        return cv;
    }
    /**
     * Turns a failure to open into a logged null, which both insert methods treat as failure.
     */
    public synchronized SQLiteDatabase openWritableDb() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            e.printStackTrace();
        }

        if (db == null) {
            LogUtil.d("打开本地缓存数据库异常 --- ");
        }
        return db;
    }


    public List<UserBusinessCircleEntity> queryAll() {
        // Returns every row's entity, newest first, across all channels and users, without setting
        // db_id. Returns null when the database cannot be opened or a non-SQLite error occurs.
        long t = System.currentTimeMillis();
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            e.printStackTrace();
        }
        if (db == null) {
            return null;
        }

        Cursor cursor = null;
        List<UserBusinessCircleEntity> addressBookEntities = new ArrayList<UserBusinessCircleEntity>();
        try {
            cursor = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_CREATE_TIME + " DESC", null);
            // Rows whose file parses to null are skipped, so the list can be shorter than the row
            // count.
            if (cursor != null && !cursor.isClosed()) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor
                            .getColumnIndex(COLUMN_FILE_PATH));
                    UserBusinessCircleEntity addressBookEntity = JsonHelper.fromJson(new String(FileStorageUtil.readFile(new File(filePath))), UserBusinessCircleEntity.class);
                    if (addressBookEntity != null){
                        addressBookEntities.add(addressBookEntity);
                    }
                }
            } else {
                return addressBookEntities;
            }

        } catch (SQLiteException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            // Any SQLiteException falls through and returns the entities gathered so far. For "no
            // such table" the query itself failed, so the list is empty, and the table is created
            // first so the next call works.
            if (e.getMessage().contains("no such table")) {
                LogUtil.d("没有找个表  " + TABLE_NAME);
                db = getWritableDatabase();
                createTable(db);
                //如果没有建表 则创建
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } finally {
            // Runs on every exit, including the early returns above, so each path closes the
            // cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtil.d("本地读取示例平台联系人：" + TABLE_NAME + " "
                + addressBookEntities.size() + " 个 " +
                "时间：" + (System.currentTimeMillis() - t));
        return addressBookEntities;
    }

    public List<UserBusinessCircleEntity> queryByChannelAndUser(String channelName, String member_id, int offset, int limit) {
        // Pages one user's rows in one channel, newest first. The limit string "offset,limit" is
        // SQLite's LIMIT offset,count form, so offset 20 and limit 10 skip 20 rows and return up
        // to the next 10. Each entity gets db_id from the row's id column, the column
        // queryPageBeforeId compares with lastId.
        long t = System.currentTimeMillis();
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            e.printStackTrace();
        }
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        List<UserBusinessCircleEntity> addressBookEntities = new ArrayList<UserBusinessCircleEntity>();
        try {
            cursor = db.query(TABLE_NAME, null, COLUMN_CHANNEL_NAME + " = ? and " + COLUMN_USER_CUSTOMER_ID + " = ?", new String[]{channelName, member_id}, null, null, COLUMN_CREATE_TIME + " DESC", offset + ("," + (limit)));
            if (cursor != null && !cursor.isClosed()) {
                while (cursor.moveToNext()) {
                    LogUtil.d("本地读取示例平台联系人：" + TABLE_NAME + " id = " + cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                    String filePath = cursor.getString(cursor.getColumnIndex(COLUMN_FILE_PATH));

                    int cache_id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));

                    UserBusinessCircleEntity addressBookEntity = JsonHelper.fromJson(new String(FileStorageUtil.readFile(new File(filePath))), UserBusinessCircleEntity.class);
                    if (addressBookEntity != null) {
                        addressBookEntity.db_id = cache_id;
                        addressBookEntities.add(addressBookEntity);
                    }
                }
            } else {
                return addressBookEntities;
            }
        } catch (SQLiteException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            // Same recovery as queryAll: create the missing table and return the empty list.
            if (e.getMessage().contains("no such table")) {
                LogUtil.d("没有找个表  " + TABLE_NAME);
                db = getWritableDatabase();
                createTable(db);
                //如果没有建表 则创建
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtil.d("本地读取示例平台联系人：" + TABLE_NAME + " "
                + addressBookEntities.size() + " 个 " +
                "时间：" + (System.currentTimeMillis() - t));
        return addressBookEntities;
    }

    /**
     * 按创建时间倒序分页，查询id小于指定id的缓存数据
     */
    public List<UserBusinessCircleEntity> queryPageBeforeId(String lastId, String filteType, String member_id, int offset, int limit) {
        // Like queryByChannelAndUser, except filteType is matched against channel_name and only
        // rows with id below lastId qualify. The offset applies after that filter, so lastId "50",
        // offset 0 and limit 10 return up to 10 rows with id under 50, newest create_time first.
        long t = System.currentTimeMillis();
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            e.printStackTrace();
        }
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        List<UserBusinessCircleEntity> addressBookEntities = new ArrayList<UserBusinessCircleEntity>();
        try {
            // lastId is bound as text; because id was declared integer, SQLite converts the text
            // to a number before comparing.
            cursor = db.query(TABLE_NAME, null, COLUMN_CHANNEL_NAME + " = ? and " + COLUMN_ID + " < ? and " + COLUMN_USER_CUSTOMER_ID + " = ?", new String[]{filteType, lastId, member_id}, null, null, COLUMN_CREATE_TIME + " DESC", offset + ("," + (limit)));
            if (cursor != null && !cursor.isClosed()) {
                while (cursor.moveToNext()) {
                    LogUtil.d("本地读取示例平台联系人：" + TABLE_NAME + " id = " + cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                    String filePath = cursor.getString(cursor.getColumnIndex(COLUMN_FILE_PATH));

                    int cache_id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));

                    UserBusinessCircleEntity addressBookEntity = JsonHelper.fromJson(new String(FileStorageUtil.readFile(new File(filePath))), UserBusinessCircleEntity.class);
                    if (addressBookEntity != null) {
                        addressBookEntity.db_id = cache_id;
                        addressBookEntities.add(addressBookEntity);
                    }
                }
            } else {
                return addressBookEntities;
            }
        } catch (SQLiteException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            if (e.getMessage().contains("no such table")) {
                LogUtil.d("没有找个表  " + TABLE_NAME);
                db = getWritableDatabase();
                createTable(db);
                //如果没有建表 则创建
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        LogUtil.d("本地读取示例平台联系人：" + TABLE_NAME + " "
                + addressBookEntities.size() + " 个 " +
                "时间：" + (System.currentTimeMillis() - t));
        return addressBookEntities;
    }

    public int countByChannelAndUser(String channelName, String member_id) {
        // Counts by fetching every matching row and reading the cursor count. The finally block
        // still closes the cursor after that return. Any failure, including a missing table,
        // yields 0, the unchanged localLastIndex.
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            e.printStackTrace();
        }
        if (db == null) {
            return 0;
        }
        Cursor cursor = null;
        int localLastIndex = 0;
        try {
            cursor = db.query(TABLE_NAME, null, COLUMN_CHANNEL_NAME + " = ? and " + COLUMN_USER_CUSTOMER_ID + " = ?", new String[]{channelName, member_id}, null, null, null);
            if (cursor != null && !cursor.isClosed()) {
                return cursor.getCount();
            }
        } catch (SQLiteException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            if (e.getMessage().contains("no such table")) {
                LogUtil.d("没有找个表  " + TABLE_NAME);
                db = getWritableDatabase();
                createTable(db);
                //如果没有建表 则创建
                if (cursor != null) {
                    cursor.close();
                    // Nulling the cursor stops the finally block from closing it a second time.
                    cursor = null;
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return localLastIndex;
    }

    public void deleteOldestEntries(int localLastIndex, String channelName, String member_id) {
        // Removes the localLastIndex oldest rows, by ascending create_time, of one user in one
        // channel, together with their files. For example, 5 removes the five earliest rows and 0
        // removes none; a negative count leaves SQLite's LIMIT unbounded, so every matching row
        // goes.
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            e.printStackTrace();
        }
        if (db == null) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, COLUMN_CHANNEL_NAME + " = ? and " + COLUMN_USER_CUSTOMER_ID + " = ?", new String[]{channelName, member_id}, null, null, COLUMN_CREATE_TIME + " ASC", "0," + localLastIndex);
            if (cursor != null && !cursor.isClosed()) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
                    String filePath = cursor.getString(cursor.getColumnIndex(COLUMN_FILE_PATH));
                    // A file is deleted only after its row's delete returned true, so no remaining
                    // row points at a removed file.
                    if (deleteById(db, id)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (SQLiteException e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            // A missing table is created, and nothing is deleted on this call.
            if (e.getMessage().contains("no such table")) {
                LogUtil.d("没有找个表  " + TABLE_NAME);
                db = getWritableDatabase();
                createTable(db);
                //如果没有建表 则创建
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            if (cursor != null) {
                cursor.close();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true whenever delete throws nothing, even if no row had that id; deleteOldestEntries
     * relies on it only to decide whether to remove the file.
     */
    public boolean deleteById(SQLiteDatabase db, String id) {
        try {
            if(!((Object) db instanceof android.database.sqlite.SQLiteDatabase)) {
                db.delete(TABLE_NAME,
                        COLUMN_ID + " = ?",
                        new String[]{id});
            } else {
                NBSSQLiteInstrumentation.delete((android.database.sqlite.SQLiteDatabase) (Object) db, TABLE_NAME,
                        COLUMN_ID + " = ?",
                        new String[]{id});
            }
        } catch (Exception e) {
            LocalLog.log(e, "com/cyrotec/app/mass/user_auth/database/DynamicCacheDB");
            return false;
        }
        return true;
    }

    /**
     * Reports the same name passed to the helper constructor.
     */
    @Override
    protected String getDbName() {
        return DB_NAME;
    }
}
