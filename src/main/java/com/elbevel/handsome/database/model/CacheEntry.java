/*
 * Maps one t_cache row to a key and value pair for DbModelItem-based queries and writes.
 */
package com.elbevel.handsome.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.elbevel.base.model.DbModelItem;

public class CacheEntry extends DbModelItem
{
    private String key;
    private String value;

    @Override
    public ContentValues getContentValues()
    {
        // Only c_key and c_value are put, so the time columns take their defaults on insert and
        // stay unchanged on update.
        ContentValues values = new ContentValues();
        values.put("c_key", key);
        values.put("c_value", value);
        return values;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    @Override
    public boolean parseCursor(Cursor c)
    {
        boolean b = true;
        try
        {
            // Columns are read by position, so the query must return c_key and then c_value first,
            // as select * on t_cache does.
            int n = 0;
            key = c.getString(n++);
            value = c.getString(n++);
        }
        catch (Exception e)
        {
            b = false;
        }
        return b;
    }

    public String getKey()
    {
        return key;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }
}
