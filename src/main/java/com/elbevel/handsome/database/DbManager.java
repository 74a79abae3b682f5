/*
 * Saves and loads string values by key in the cache table through the shared DbHelper. Each public
 * call is synchronized on the single manager, opens the database and closes it in finally.
 * Exceptions are swallowed, so getCache then returns null.
 */
package com.elbevel.handsome.database;

import com.elbevel.handsome.database.model.ModelCache;

import java.util.ArrayList;

public class DbManager {

    private static DbManager mInstance;
    private DbHelper mDb;

    public static DbManager getInstance() {
        if (mInstance == null) {
            mInstance = new DbManager();
        }
        return mInstance;
    }

    private DbManager() {
        mDb = DbHelper.getInstance();
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal.
    private static String escape(String value) {
        // For example, O'Brien becomes O''Brien; a null key stays null and is joined into the SQL
        // as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    public synchronized void saveCache(String key, String value) {
        try {
            mDb.open();
            ModelCache cache = new ModelCache();
            cache.setKey(key);
            cache.setValue(value);
            int rowAffected = mDb.update(DbHelper.TABLE_CACHE,
                    "c_key='" + escape(cache.getKey()) + "'",
                    cache.getContentValues());
            // No row had this key, so the value is new and is inserted.
            if (rowAffected <= 0) {
                mDb.insert(DbHelper.TABLE_CACHE, cache);
            }
        } catch (Exception e) {
        } finally {
            if (mDb != null)
                mDb.close();
        }
    }

    public synchronized String getCache(String key) {
        String ret = null;
        try {
            mDb.open();
            ArrayList<ModelCache> list = mDb.query(ModelCache.class, "select * from "
                    + DbHelper.TABLE_CACHE + " where c_key='" + escape(key) + "'");
            // c_key is the primary key, so at most one row comes back.
            if (list.size() > 0) {
                ModelCache item = list.get(0);
                ret = item.getValue();
            }
        } catch (Exception e) {
        } finally {
            if (mDb != null)
                mDb.close();
        }
        return ret;
    }
}
