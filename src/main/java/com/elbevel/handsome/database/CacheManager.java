/*
 * Reads and writes string values by key in the t_cache table of the shared CacheDatabase, opening
 * the database before and closing it after each call. Both methods are synchronized on the manager
 * and swallow every exception, so a failed read yields null and a failed write is silent.
 */
package com.elbevel.handsome.database;

import com.elbevel.handsome.database.model.CacheEntry;

import java.util.ArrayList;

public class CacheManager
{
    private static CacheManager instance;
    private CacheDatabase database = CacheDatabase.getInstance();

    private CacheManager()
    {
    }

    public static CacheManager getInstance()
    {
        if (instance == null)
        {
            instance = new CacheManager();
        }

        return instance;
    }

    // Escapes single quotes so the key can be placed inside a SQL string literal
    private static String escape(String s)
    {
        return s == null ? null : s.replace("'", "''");
    }

    public synchronized String getCache(String key) {
        String ret = null;
        try {
            database.open();
            // escape(null) returns null, which concatenates to c_key='null'; a key O'Neil becomes
            // c_key='O''Neil'.
            String sql = "select * from t_cache where c_key='" + escape(key) + "'";
            ArrayList<CacheEntry> list = database.query(CacheEntry.class, sql);
            if (list.size() > 0) {
                CacheEntry entry = list.get(0);
                ret = entry.getValue();
            }
        } catch (Exception e) {
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return ret;
    }

    public synchronized void putCache(String key, String value) {
        try {
            database.open();
            CacheEntry entry = new CacheEntry();
            entry.setKey(key);
            entry.setValue(value);
            String where = "c_key='" + escape(entry.getKey()) + "'";
            int updated = database.update("t_cache", where, entry.getContentValues());
            // A zero update count means no row had this key, so a new row is inserted. Only c_key
            // and c_value are written, so c_utime keeps the value set at insert.
            if (updated <= 0) {
                database.insert("t_cache", entry);
            }
        } catch (Exception e) {
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }
}
