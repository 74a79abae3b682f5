package com.elbevel.base.util;

import com.elbevel.base.utils.FileUtils;
import com.elbevel.handsome.config.AppConfig;

import java.io.File;

/**
 * The disk cache of downloaded images: one file per image in the app's image cache directory, named
 * by the URL's file name (the image host gives each image a file name of its own), where the share
 * dialog's save-to-device reads it.
 */
public class FilePathResolver {

    private static FilePathResolver instance;

    private final String dir = AppConfig.imageCacheDir;

    public static synchronized FilePathResolver getInstance() {
        if (instance == null) {
            instance = new FilePathResolver();
        }
        return instance;
    }

    public String getLocalPath(String url) {
        return dir + StringUtils.getFileName(url);
    }

    public void save(String url, byte[] data) {
        FileUtils.checkDir(dir);
        try {
            FileUtils.writeRawDataToFile(new File(getLocalPath(url)), data);
        } catch (Exception e) {
            LogUtil.log("FilePathResolver", "cannot save " + url, e);
        }
    }
}
