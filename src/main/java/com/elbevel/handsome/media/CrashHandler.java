/*
 * Catches uncaught exceptions in the process once init has installed it as the default handler,
 * optionally writing the stack trace to a crash file and to logcat, then ends the process. init
 * must run first, since it records the previous default handler and the Context that killProcess
 * passes to MobclickAgent. The handler is a single eagerly created instance.
 */
package com.elbevel.handsome.media;

import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.util.Log;

import com.elbevel.handsome.config.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class CrashHandler implements UncaughtExceptionHandler {

    private UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance = new CrashHandler();
    private Context context;

    private Map<String, String> extraInfo = new HashMap<String, String>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private boolean uploadEnabled;
    private boolean logEnabled;
    private boolean saveToFile;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {

        return instance;
    }

    /**
     * Returns false only for a null throwable; any real exception counts as handled even when
     * logging and saving are both off.
     */
    private boolean handleException(Throwable ex) {

        if (ex == null) {
            return false;
        }
        if (saveToFile) {
            saveCrashLog(ex);
        }
        if (logEnabled) {
            Log.e("CrashHandler", Log.getStackTraceString(ex));
        }
        return true;
    }

    /**
     * Builds the file text as key=value lines from extraInfo, followed by the stack traces of the
     * exception and of each cause in its chain.
     */
    private String saveCrashLog(Throwable ex) {

        String fileName = null;
        StringBuffer sb = new StringBuffer();

        for (Entry<String, String> entry : extraInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            sb.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();

        String result = writer.toString();
        sb.append(result);

        try {
            long timestamp = System.currentTimeMillis();
            String time = dateFormat.format(new Date());
            // Names look like crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log; the millisecond suffix
            // keeps two crashes within the same second apart.
            fileName = "crash-" + time + "-" + timestamp + ".log";

            // fileName is set before this check, so it is returned even when storage is not
            // mounted and nothing is written; only an exception resets it to null.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = AppConfig.cacheDir + "log/crash/";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                fos.write(sb.toString().getBytes());
                fos.close();
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "an error occured while writing file...", e);
            fileName = null;
        }

        return fileName;
    }

    public void init(Context context, boolean logEnabled, boolean saveToFile, boolean uploadEnabled) {

        this.context = context;
        // The previous default handler is kept so uncaughtException can hand a null throwable back
        // to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.logEnabled = logEnabled;
        this.saveToFile = saveToFile;
        this.uploadEnabled = uploadEnabled;
    }

    public void killProcess() {

        MobclickAgent.onKillProcess(context);
        Process.killProcess(Process.myPid());
        System.exit(1);
    }

    public void uncaughtException(Thread thread, Throwable ex) {

        // Because handleException is false only for null, every real exception reaches
        // killProcess; a null one goes to the previous handler, or to killProcess if none was
        // saved.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            killProcess();
        }
    }
}
