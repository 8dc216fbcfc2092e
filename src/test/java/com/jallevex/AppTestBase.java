package com.jallevex;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once per JVM on a free port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Backend backend;
    private static int port;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new Backend();
            port = backend.start(0);
        }
        System.setProperty("jallevex.api", "http://127.0.0.1:" + port + "/app-api/");
        System.setProperty("jallevex.files", "http://127.0.0.1:" + port + "/");
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
