package stub.resource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the resource server the apps' URLs name (it can't be had): an HTTP server on loopback that
 * answers {@code ...?dataId=X} with the file {@code X.json} of the folder it is given, whatever the host and
 * path, and 404 to anything else. {@link #useAsHttpProxy()} points the JVM's {@code http.proxyHost}/
 * {@code http.proxyPort} at it, so the apps' URLs stay as written; {@link #close()} stops it and clears them.
 */
public class ResourceServer implements AutoCloseable {
    private final HttpServer server;
    private final File dataDir;

    public ResourceServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public ResourceServer useAsHttpProxy() {
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    private void answer(HttpExchange ex) throws IOException {
        String id = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("dataId=")) id = URLDecoder.decode(kv.substring(7), StandardCharsets.UTF_8);
            }
        }
        File f = id == null || id.contains("/") || id.contains("\\") ? null : new File(dataDir, id + ".json");
        byte[] body = f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }
}
