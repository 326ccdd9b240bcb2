package com.seldadex.app;

import android.os.Looper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that run a job against the stand-in server (fresh state for each test). */
public abstract class ServerTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
    }

    /** Lets the main looper and the HTTP calls settle (timers up to 500 ms a round run too), a minute at most. */
    public static void settle() {
        long end = System.currentTimeMillis() + 60000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            quiet = StubServer.inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }
}
