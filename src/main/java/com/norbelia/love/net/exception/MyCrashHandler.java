/*
 * Installs a process-wide uncaught-exception handler. It writes each crash to a timestamped text
 * file in a given directory, then forwards the crash to the handler that was the default before
 * it. register must run first: it stores the directory, replaces the default handler, and caches
 * the version name and application flags that the log header prints. Most of this state is held in
 * static fields, with the getInstance singleton as the installed handler.
 */
package com.norbelia.love.net.exception;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.norbelia.total.utils.LL;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常规异常处理器
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    // Debug Log Tag
    private static final String TAG = "MyCrashHandler";

    private static String mIMei; // 手机IMEI序列号

    private static String mVersion; // 版本型号

    private static int mAppFlags; // 应用程序的信息

    /**
     * Set by register and cleared again if registration throws, so a later call can retry.
     */
    private static boolean mRegisted; // 是否已经注册

    private static MyCrashHandler mInstance; // 单例对象

    private String mCrashDir; // 异常日志的存放路径

    /**
     * Stays null when no default handler existed before register.
     */
    private static Thread.UncaughtExceptionHandler mOldHandler; // 原来的异常处理器

    /**
     * 获取单例对象
     */
    public static synchronized MyCrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new MyCrashHandler();
        }

        return mInstance;
    }

    /**
     * 注册全局的异常处理器
     * <p>
     * 使用方法，在应用程序的 onCreate 函数里调用
     */
    public void register(Context context, String crashDir) {
        // A second call returns early, so the first crash directory is kept.
        if (mRegisted) {
            return;
        }

        mCrashDir = crashDir;
        mRegisted = true;
        mIMei = "";
        mVersion = "";
        mAppFlags = 0;

        try {
            // The previous default handler is saved before replacing it, so uncaughtException can
            // forward to it afterwards. After a failed first call this handler is already the
            // default one: the handler saved then stays the previous one.
            if (Thread.getDefaultUncaughtExceptionHandler() != this) {
                mOldHandler = Thread.getDefaultUncaughtExceptionHandler();
            }
            Thread.setDefaultUncaughtExceptionHandler(this);
            mVersion = getVersionName(context);
            // These flags later decide the debug line of the log through isDebug.
            mAppFlags = getAppFlags(context);
        } catch (Exception e) {
            // The handler may already be installed at this point; only the flag and cached strings
            // are reset.
            mRegisted = false;
            mIMei = "";
            mVersion = "";
        }
    }

    public int getAppFlags(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo != null ? appInfo.flags : 0;
    }

    public String getVersionName(Context context) {
        // The package name comes from a ComponentName built from the context's own class. Any
        // lookup failure returns null, which the log prints as "null".
        ComponentName comp = new ComponentName(context, context.getClass());

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
            return pinfo.versionName;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 输出崩溃的错误日志
     */
    private void outputCrashLog(Throwable t) {
        // Every failure is swallowed, so writing the log can never replace the crash being
        // handled. The file is closed either way.
        FileWriter logFile = null;
        try {
            String crashDir = mCrashDir;
            // Without a directory no file is written; the crash is still forwarded by
            // uncaughtException.
            if (TextUtils.isEmpty(crashDir))
                return;

            // The timestamp has one-second resolution, and FileWriter truncates an existing file,
            // so two crashes in the same second share one file and only the last is kept.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timestamp = format.format(new Date());

            File dirFolder = new File(crashDir);
            // The result of mkdirs is not checked; if the folder can't be made, the FileWriter
            // constructor throws and the catch below logs it.
            if (!dirFolder.exists())
                dirFolder.mkdirs();

            File crashFile = new File(dirFolder, "crash_" + timestamp + ".txt");
            logFile = new FileWriter(crashFile);

            // 输出应用程序信息
            logFile.write("-----infromation----\n");
            logFile.write("pkg_name=com.norbelia.love\n");
            logFile.write("me=" + mVersion + "\n");
            logFile.write("timestamp=" + timestamp + "\n");
            logFile.write("appflags=" + String.valueOf(mAppFlags) + "\n");
            logFile.write("debug=" + String.valueOf(isDebug()) + "\n");
            logFile.write("imei=" + mIMei);

            // 输出异常问题
            logFile.write("\n\n" + "----exception localized message----\n");
            String locmsg = t.getLocalizedMessage();
            if (locmsg != null)
                logFile.write(locmsg);

            // 输出异常堆栈
            logFile.write("\n\n" + "----exception stack trace----\n");

            PrintWriter pWriter = new PrintWriter(logFile);
            Throwable current = t;

            // Prints t and then each of its causes in turn. printStackTrace already includes the
            // cause chain, so a cause can appear in the file more than once.
            while (current != null) {
                current.printStackTrace(pWriter);
                current = current.getCause();
            }
            // Closing the PrintWriter also closes logFile; closing a FileWriter again, here or in
            // finally, has no effect.
            pWriter.close();
            logFile.close();

        } catch (Exception ex) {
            LL.INSTANCE.d(TAG, ex.toString());
        } finally {
            try {
                if (logFile != null) logFile.close();
            } catch (Exception ex) {
                LL.INSTANCE.d(TAG, ex.toString());
            }
        }
    }

    public boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit; before register has set mAppFlags it is 0, so this
        // returns false.
        return (mAppFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {
        // The log is written before forwarding. With no previous handler, nothing more happens
        // here.
        outputCrashLog(t);

        if (mOldHandler != null) {
            mOldHandler.uncaughtException(thread, t);
        }
    }
}
