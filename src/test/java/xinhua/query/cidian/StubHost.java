/*
 * Helpers shared by the Robolectric tests: they publish the server's address through a system
 * property and wait on replies that arrive on the main looper.
 */
package xinhua.query.cidian;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import avatardata.ApiServer;

/**
 * Starts the stub API server once per test JVM and points the app's avatardata.host at it.
 */
public class StubHost {
    public static void start() throws Exception {
        // The property doubles as the started flag, so a host given with -Davatardata.host also
        // skips the local server.
        if (System.getProperty("avatardata.host") == null) {
            int port = ApiServer.start(0, Paths.get(ApiServer.DEFAULT_DATA)).getAddress().getPort();
            System.setProperty("avatardata.host", "http://127.0.0.1:" + port + "/");
        }
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // idle() runs only what is due now; the 20 ms sleeps let OkHttp's threads post their
            // replies, and 500 rounds make about 10 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
