package requests;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.function.BooleanSupplier;

/**
 * A server on this machine's loopback that UserData.URL points at: it answers every request with
 * one reply and keeps the last request's query and decoded body.
 */
public class Loopback implements AutoCloseable {
    private final HttpServer server;
    public volatile String query, body;

    public Loopback(String reply) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                is.transferTo(in);
            }
            query = exchange.getRequestURI().getQuery();
            body = URLDecoder.decode(in.toString("UTF-8"), "UTF-8");
            byte[] out = reply.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        UserData.URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/index.php";
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not met in time");
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
