/*
 * Base for records that convert to ContentValues and fill themselves from a Cursor.
 */
package com.elbevel.base.model;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class DbModelItem {
	public abstract ContentValues getContentValues();
	public abstract boolean parseCursor(Cursor cursor);
}
