/*
 * Deletes new-friend message rows for a user through the shared HxDatabaseHelper.
 */
package com.elbevel.handsome.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class InviteMessageDao {
    private HxDatabaseHelper helper;

    public InviteMessageDao(Context ctx) {
        helper = HxDatabaseHelper.getInstance(ctx);
    }

    public void deleteByUsername(String username) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db.isOpen()) {
            String where = "username = ?";
            // The username is bound as an argument, so quotes need no escaping; every matching row
            // is removed.
            db.delete("new_friends_msgs", where, new String[] {username});
        }
    }
}
