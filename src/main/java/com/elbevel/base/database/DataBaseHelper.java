/*
 * Wraps one SQLiteDatabase stored at a file path and leaves schema creation and upgrade to the
 * subclass's onCreate and onUpgrade. open reuses an existing file, calls onUpgrade when the stored
 * version is below mVersion, and falls back to onCreate when the file is missing or opening fails.
 * Every public method synchronizes on the helper, and each data method returns false, 0 or null
 * while no database is open, before open or after close.
 */
package com.elbevel.base.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.elbevel.base.model.DbModelItem;

import java.io.File;
import java.util.ArrayList;

public abstract class DataBaseHelper {

	protected String mFile;
	protected int mVersion;
	protected SQLiteDatabase mDb;

	public DataBaseHelper(String file, int version) {
		mFile = file;
		mVersion = version;
	}

	/**
	 * 加载数据库
	 */
	public synchronized void open() {
		boolean isCreate = false;
		File file = new File(mFile);
		if (file.exists()) {
			try {
				mDb = SQLiteDatabase.openDatabase(mFile, null,
						SQLiteDatabase.OPEN_READWRITE);
				// onUpgrade runs with mDb already open, so it can alter the live database.
				if ((mDb != null) && (mDb.getVersion() < mVersion)) {
					onUpgrade();
				}

				isCreate = mDb == null ? true : false;
			} catch (Exception e) {
				// Any exception, including one thrown by onUpgrade, leads to onCreate; mDb may
				// still hold the opened database then.
				isCreate = true;
			}
		} else {
			isCreate = true;
		}

		if (isCreate) {
			onCreate();
			// onCreate may set mDb itself, for example through initWithSQLs, in which case no
			// second open happens.
			if (mDb == null)
				mDb = SQLiteDatabase.openDatabase(mFile, null,
						SQLiteDatabase.OPEN_READWRITE);
		}
	}

	/**
	 * 根据SQL创建数据库
	 */
	public synchronized void initWithSQLs(String[] sqls) {
		try {
			// openOrCreateDatabase creates the file when it does not exist yet.
			mDb = SQLiteDatabase.openOrCreateDatabase(mFile, null);
			for (int i = 0; i < sqls.length; i++) {
				mDb.execSQL(sqls[i]);
			}
		} catch (SQLException e) {
			// If any statement fails, the database is closed and its file deleted, so mDb ends
			// null and no half-built file remains.
			close();
			File file = new File(mFile);
			file.delete();
		}
	}

	/**
	 * 关闭数据库
	 */
	public synchronized void close() {
		if (mDb != null) {
			mDb.close();
			mDb = null;
		}
	}

	/**
	 * 开始事务
	 */
	public synchronized void beginTransation() {
		if (mDb != null)
			mDb.beginTransaction();
	}

	/**
	 * 结束（提交）事务
	 */
	public synchronized void endTransation() {
		if (mDb != null)
			mDb.endTransaction();
	}

	/**
	 * 设置事务执行成功
	 */
	public synchronized void setTransationSuccessful() {
		if (mDb != null)
			mDb.setTransactionSuccessful();
	}

	/**
	 * 插入数据
	 */
	public synchronized boolean insert(String table, DbModelItem model) {
		if (mDb == null)
			return false;
		// SQLiteDatabase.insert returns -1 on failure, which becomes false.
		return mDb.insert(table, null, model.getContentValues()) != -1L;
	}

	/**
	 * 批量插入数据（事务执行）
	 */
	public synchronized boolean insert(String table,
			ArrayList<DbModelItem> modelList) {
		if (mDb == null)
			return false;
		// A row whose insert returns false does not stop the batch; only a thrown exception leaves
		// isSuc false.
		boolean isSuc = false;
		try {
			beginTransation();

			for (DbModelItem model : modelList) {
				insert(table, model);
			}

			setTransationSuccessful();
			isSuc = true;
		} catch (Exception e) {
		} finally {
			// endTransaction commits only when setTransationSuccessful was reached, otherwise it
			// rolls the batch back.
			endTransation();
		}
		return isSuc;
	}

	/**
	 * 更新数据
	 */
	public synchronized int update(String table, String where,
			ContentValues values) {
		if (mDb == null)
			return 0;
		// The where clause is used as given, with no bound arguments.
		return mDb.update(table, values, where, null);
	}

	/**
	 * 删除数据
	 */
	public synchronized int delete(String table, String where) {
		if (mDb == null)
			return 0;
		return mDb.delete(table, where, null);
	}

	/**
	 * 执行SQL查询
	 */
	public synchronized Cursor rawQuery(String sql) {
		// The caller owns the returned cursor and must close it.
		return mDb == null ? null : mDb.rawQuery(sql, null);
	}

	/**
	 * 执行SQL查询，并返回对应的实体类列表
	 */
	public synchronized <T extends DbModelItem> ArrayList<T> query(Class<T> clazz, String sql) {
		if (mDb == null)
			return null;

		ArrayList<T> result = new ArrayList<T>();
		Cursor cursor = mDb.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				// Needs an accessible no-arg constructor; any exception makes the whole result
				// null, so null means failure or a closed database while an empty list means no
				// rows.
				T item = (T) clazz.newInstance();
				item.parseCursor(cursor);
				result.add(item);
			}

		} catch (Exception e) {
			result = null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return result;
	}

	/**
	 * 数据库创建回调
	 */
	public abstract void onCreate();

	/**
	 * 数据库更新回调
	 */
	public abstract void onUpgrade();
}
