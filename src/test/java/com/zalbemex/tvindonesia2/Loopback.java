/*
 * Test HTTP server on a free loopback port that answers the data file path with the stub file's
 * bytes and a fixed status, counting each request. Creating one points the app's static jsonUrl at
 * it, so it must exist before any screen starts loading. waitFor pairs polling with main-looper
 * runs, because Volley and AsyncTask results reach their listeners through the main looper.
 */
package com.zalbemex.tvindonesia2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalbemex.tvindonesia2.ui.SplashActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Serves stubs/tv2.json on loopback with the given status and points SplashActivity.jsonUrl at it.
 */
public class Loopback implements AutoCloseable {
    /**
     * Counts requests so a test can show that nothing was sent, for example zero hits while
     * offline.
     */
    public final AtomicInteger hits = new AtomicInteger();
    private final HttpServer server;

    public Loopback(int status) throws IOException {
        // Read once, relative to the working directory, and sent unchanged for every request, even
        // with an error status.
        byte[] body = Files.readAllBytes(Paths.get("stubs/tv2.json"));
        // Port 0 lets the system pick a free port, which is read back below into the URL; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/tv2.json", exchange -> {
            hits.incrementAndGet();
            // The length given is the exact body length, so the client receives a fixed
            // Content-Length.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        SplashActivity.jsonUrl = "http://localhost:" + server.getAddress().getPort() + "/tv2.json";
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms so background threads can progress, then idles the main looper
        // so the results they posted get delivered; the loop stops as soon as the condition holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition met in the last round passes instead of
        // failing.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
