/*
 * Runs one background thread that reads the logcat command's output for the app's process id and
 * appends each line to "log-<day>.log". The singleton keeps the log folder, external if available
 * and internal otherwise, and at most one dumper. start creates the dumper only if none exists.
 * stop signals it, kills the logcat process and forgets it, so a later start begins a new thread.
 */
package com.jallevex.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies this process's logcat lines into a dated file under the app's "log" folder.
 */
public class LogcatHelper {
    private static LogcatHelper mInstance;
    private final File mLogDir;
    private LogDumper mLogDumper;

    private LogcatHelper(Context context) {
        File dir = context.getExternalFilesDir("log");
        mLogDir = dir != null ? dir : new File(context.getFilesDir(), "log");
        mLogDir.mkdirs();
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept so the singleton does not hold an activity.
            mInstance = new LogcatHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    public synchronized void start() {
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(android.os.Process.myPid()), mLogDir);
            mLogDumper.start();
        }
    }

    public synchronized void stop() {
        if (mLogDumper != null) {
            mLogDumper.stopLogs();
            mLogDumper = null;
        }
    }

    private static class LogDumper extends Thread {
        private final String mPid;
        private final File mFile;
        /**
         * volatile because stopLogs sets the flag from the caller's thread while run reads it.
         */
        private volatile boolean mRunning = true;
        private java.lang.Process mProcess;

        LogDumper(String pid, File dir) {
            mPid = pid;
            // The day is fixed when the thread is created, so a run that crosses midnight keeps
            // writing to the same file.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            mFile = new File(dir, "log-" + day + ".log");
        }

        void stopLogs() {
            mRunning = false;
            if (mProcess != null) {
                // Killing the process ends a readLine that is blocked waiting for output.
                mProcess.destroy();
            }
        }

        @Override
        public void run() {
            FileOutputStream out = null;
            BufferedReader reader = null;
            try {
                // The "--pid" filter limits output to this process, and "-v time" adds timestamps.
                mProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + mPid});
                reader = new BufferedReader(new InputStreamReader(mProcess.getInputStream()));
                // Append mode lets restarts on the same day add to the existing file.
                out = new FileOutputStream(mFile, true);
                String line;
                while (mRunning && (line = reader.readLine()) != null) {
                    out.write((line + "\n").getBytes());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block runs whether the loop stopped, reached end of stream or
                // failed.
                if (mProcess != null) {
                    mProcess.destroy();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
    }
}
