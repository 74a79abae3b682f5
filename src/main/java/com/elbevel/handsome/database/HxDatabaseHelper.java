/*
 * Owns one SQLite database per HXSDKHelper id, holding user rows, new-friend messages and a
 * preferences row. The file name is fixed when the singleton is built, so release() must run
 * before getInstance() can open the file for a different id.
 */
package com.elbevel.handsome.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easemob.applib.controller.HXSDKHelper;

public class HxDatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    private static HxDatabaseHelper instance;

    private HxDatabaseHelper(Context context) {
        super(context, getDbName(), null, VERSION);
    }

    public static HxDatabaseHelper getInstance(Context ctx) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to the caller's
            // activity.
            instance = new HxDatabaseHelper(ctx.getApplicationContext());
        }
        return instance;
    }

    private static String getDbName() {
        // An id of abc gives the file name abchs_hx.db.
        String ret = HXSDKHelper.getInstance().getHXId() + "hs_hx.db";
        return ret;
    }

    public void release() {
        if (instance != null) {
            try {
                // getWritableDatabase opens the database if it is not open yet, and it is then
                // closed at once.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String[] onCreateSqls = new String[] {"CREATE TABLE uers (nick TEXT, avatar TEXT, username TEXT PRIMARY KEY);",
                "CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, groupid TEXT, "
                        + "groupname TEXT, reason TEXT, status INTEGER, isInviteFromMe INTEGER, time TEXT); ",
                "CREATE TABLE pref (disabled_groups TEXT, disabled_ids TEXT);"};

        for (String sql : onCreateSqls) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
