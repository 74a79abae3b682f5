/*
 * Gives the app one shared helper for a database file under Common.PATH_DB that holds a key/value
 * cache table. onCreate first copies the bundled "db" asset over that file and runs the schema SQL
 * only if the copy fails; onUpgrade does nothing at version 1.
 */
package com.elbevel.handsome.database;

import com.elbevel.base.database.DataBaseHelper;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.common.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DbHelper extends DataBaseHelper {

    public static final String TABLE_CACHE = "t_cache";
    private static final String DB_ASSET_NAME = "db";
    private static final String DB_FILE_PATH = Common.PATH_DB + DB_ASSET_NAME;
    private static final int DB_VERSION = 1;
    /**
     * c_key is the primary key, which lets DbManager.saveCache update by key and insert only when
     * no row matches; both timestamps default to local time.
     */
    private static final String CREATE_CACHE_TABLE = "create table " + TABLE_CACHE
            + " (c_key varchar(200) primary key"
            + ", c_value text"
            + ", c_utime datetime default (datetime('now','localtime'))"
            + ", c_ctime datetime default (datetime('now','localtime')));";
    private static final String CREATE_CACHE_TRIGGER = "CREATE TRIGGER\u00a0"
            + "cache_Update after update\u00a0on\u00a0" + TABLE_CACHE
            + " begin set\u00a0new.c_utime\u00a0=\u00a0datetime('now','localtime'); end;";
    /**
     * The schema SQL that onCreate runs when the asset copy fails; it creates only the cache
     * table.
     */
    private static final String[] SQL_INIT_SCHEMAS = {
            CREATE_CACHE_TABLE
    };

    private static DbHelper mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DbHelper getInstance() {
        if (mInstance == null)
            mInstance = new DbHelper();
        return mInstance;
    }

    private DbHelper() {
        super(DB_FILE_PATH, DB_VERSION);
    }

    @Override
    public synchronized void onCreate() {
        // The schema SQL is the fallback and runs only when copyDataBase returns false.
        if (!copyDataBase()) {
            initWithSQLs(SQL_INIT_SCHEMAS);
        }
    }

    @Override
    public synchronized void onUpgrade() {
    }

    // Copies the bundled database from the assets; returns false if that fails.
    private boolean copyDataBase() {
        boolean isSuccess = false;
        OutputStream os = null;
        InputStream is = null;
        try {
            File dbFile = new File(DB_FILE_PATH);
            // Parent directories are made first because createNewFile fails when they are missing.
            if (!dbFile.exists()) {
                if (!dbFile.getParentFile().exists()) {
                    dbFile.getParentFile().mkdirs();
                }
                dbFile.createNewFile();
            }
            os = new FileOutputStream(dbFile);
            is = MainApplication.getInstance().getAssets().open(DB_ASSET_NAME);
            byte[] buffer = new byte[1024];
            int length;
            // Copies 1 KB at a time until read returns -1 at the end of the asset.
            while ((length = is.read(buffer)) > 0)
                os.write(buffer, 0, length);
            os.flush();
            is.close();
            os.close();
            isSuccess = true;
        } catch (Exception e) {
        } finally {
            // These run on both paths, so an exception partway through still releases the streams;
            // errors from a repeated close are ignored.
            closeQuietly(is);
            closeQuietly(os);
        }
        return isSuccess;
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (Exception e) {
        }
    }
}
