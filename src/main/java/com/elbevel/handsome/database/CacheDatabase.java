/*
 * Keeps one lazily built cache database at AppConfig.dbDir plus "db". On creation it first tries
 * to copy a prebuilt database, bundled as the asset "db", over that path. Only if a step of that
 * copy throws does it build the t_cache table from createSqls instead. The table maps a text key
 * of up to 200 characters to a text value, with creation and update times that default to local
 * now.
 */
package com.elbevel.handsome.database;

import android.content.res.AssetManager;

import com.elbevel.base.database.DataBaseHelper;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CacheDatabase extends DataBaseHelper {
    private static CacheDatabase instance;

    /**
     * The parts are joined without a separator, so dbDir must end with one for the file to sit
     * inside that directory.
     */
    private static final String dbPath2 = AppConfig.dbDir + "db";

    private static final String[] createSqls = new String[] {
        "create table t_cache (c_key varchar(200) primary key, c_value text, c_utime datetime default (datetime('now','localtime')), c_ctime datetime default (datetime('now','localtime')));",};

    private CacheDatabase() {
        super(dbPath2, 1);
    }

    /**
     * Builds the instance on the first call; later calls return the same object.
     */
    public static CacheDatabase getInstance() {
        if (instance == null) {
            instance = new CacheDatabase();
        }
        return instance;
    }

    private boolean copyAssetDatabase() {
        boolean b = false;
        try {
            File f = new File(dbPath2);
            if (!f.exists()) {
                File parent = f.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                f.createNewFile();
            }
            // FileOutputStream truncates any existing file, so the asset's bytes fully replace
            // what was there.
            OutputStream myOutput = new FileOutputStream(f);
            InputStream myInput = null;
            try {
                AssetManager aasetManager = MainApplication.getInstance().getAssets();
                String fn = "db";
                myInput = aasetManager.open(fn);

                int length;
                byte[] buffer = new byte[1024];
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                myOutput.flush();
            } finally {
                // The nested finally closes the output stream even when closing the input stream
                // throws.
                try {
                    if (myInput != null) {
                        myInput.close();
                    }
                } finally {
                    myOutput.close();
                }
            }
            b = true;
        } catch (Exception e) {
            b = false;
        }
        return b;
    }

    @Override
    public synchronized void onCreate() {
        boolean flag = copyAssetDatabase();
        if (!flag) {
            initWithSQLs(createSqls);
        }
    }

    @Override
    public synchronized void onUpgrade() {

    }
}
