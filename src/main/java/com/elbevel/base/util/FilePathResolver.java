package com.elbevel.base.util;

import com.elbevel.base.common.HyCommon;
import com.elbevel.base.utils.FileUtils;

import java.io.File;

/** The disk cache of downloaded images: one file per URL, named by the URL's MD5. */
public class FilePathResolver {

    private static FilePathResolver instance;

    private final String dir = HyCommon.PATH_ROOT + "imagecache/";

    public static synchronized FilePathResolver getInstance() {
        if (instance == null) {
            instance = new FilePathResolver();
        }
        return instance;
    }

    public String getLocalPath(String url) {
        return dir + new HashUtil().md5(url);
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
