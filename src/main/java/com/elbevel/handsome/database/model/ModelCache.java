/*
 * Maps one cache-table row to a key and value: parseCursor fills it from a query cursor, and
 * getContentValues turns it back into column values for insert or update.
 */
package com.elbevel.handsome.database.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.elbevel.base.model.DbModelItem;

public class ModelCache extends DbModelItem {

    private static final String FIELD_KEY = "c_key";
    private static final String FIELD_VALUE = "c_value";

    private String mKey;
    private String mValue;

    @Override
    public boolean parseCursor(Cursor cursor) {
        boolean isSuccess = true;
        try {
            // Reads by position, so the query's first two columns must be c_key and then c_value,
            // as select * on the cache table returns them.
            mKey = cursor.getString(0);
            mValue = cursor.getString(1);
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public ContentValues getContentValues() {
        // The timestamp columns are left out, so their defaults fill them on insert.
        ContentValues values = new ContentValues();
        values.put(FIELD_KEY, mKey);
        values.put(FIELD_VALUE, mValue);
        return values;
    }
}
