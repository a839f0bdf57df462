/*
 * Stand-in for the app's servers, which can't be had here: the content server
 * (http://app-data.example/data/ZAD.db, the first-run download), the lesson audio hosts
 * (http://lessons.example/Sounds/<id>.mp3, http://audio-host.example/Sounds/<id>.mp3) and the
 * error-report endpoint (POST to DataUtilities.ReportError, http://app-data.example/ReportError).
 *
 * The app keeps its URL literals. useAsProxy() sets the JVM's http.proxyHost/http.proxyPort to this
 * server, so java.net.URL sends it proxy-form requests ("GET http://host/path HTTP/1.1"); it routes
 * on the path alone, whatever the host:
 *   GET  /data/ZAD.db         ZAD.db, built at start from the class-path script /stubs/zad.sql
 *   GET  /Sounds/<id>.mp3     the class-path file /stubs/Sounds/<id>.mp3, 404 if there is none
 *   POST /ReportError         url-encoded Title, Details, LessonId: kept in reports(), answered
 *                             {"value":"<number of the report>"}
 * Files are sent with Content-Length (the app's Downloader GETs each URL twice: length, then body).
 *
 * Use: ContentServer server = ContentServer.start().useAsProxy(); ... server.stop();
 */
package zad.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {
    private static final Pattern SOUND = Pattern.compile("/Sounds/(\\d+)\\.mp3");

    private final byte[] db;
    private final HttpServer server;
    private final ExecutorService threads;
    private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    private ContentServer(byte[] db) throws IOException {
        this.db = db;
        // Each exchange on its own thread: the Downloader's first GET never reads its body.
        threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(threads);
        server.start();
    }

    /** Builds ZAD.db from /stubs/zad.sql and starts serving on a free port of 127.0.0.1. */
    public static ContentServer start() throws IOException {
        return new ContentServer(buildDb());
    }

    /** Points the JVM's plain-http proxy (http.proxyHost, http.proxyPort) at this server. */
    public ContentServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The error reports received so far, oldest first: Title, Details, LessonId as posted. */
    public List<Map<String, String>> reports() {
        return Collections.unmodifiableList(reports);
    }

    /** Stops serving; clears the proxy properties if they point here. */
    public void stop() {
        server.stop(0);
        threads.shutdownNow();
        if (String.valueOf(port()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    private static byte[] buildDb() throws IOException {
        String script = new String(resource("/stubs/zad.sql"), StandardCharsets.UTF_8);
        Path file = Files.createTempFile("ZAD", ".db");
        try {
            try (Connection c = new org.sqlite.JDBC().connect("jdbc:sqlite:" + file, new Properties());
                 Statement s = c.createStatement()) {
                s.executeUpdate(script);
            }
            return Files.readAllBytes(file);
        } catch (SQLException e) {
            throw new IOException("zad.sql: " + e.getMessage(), e);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            Matcher sound = SOUND.matcher(path);
            if (path.equals("/ReportError")) {
                if (!method.equals("POST")) {
                    send(ex, 405, "text/plain", new byte[0]);
                    return;
                }
                Map<String, String> report = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                int number;
                synchronized (reports) {
                    reports.add(report);
                    number = reports.size();
                }
                send(ex, 200, "application/json; charset=utf-8",
                        ("{\"value\":\"" + number + "\"}").getBytes(StandardCharsets.UTF_8));
            } else if (!method.equals("GET")) {
                send(ex, 405, "text/plain", new byte[0]);
            } else if (path.equals("/data/ZAD.db")) {
                send(ex, 200, "application/octet-stream", db);
            } else if (sound.matches()) {
                byte[] mp3 = resource("/stubs/Sounds/" + sound.group(1) + ".mp3");
                if (mp3 == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "audio/mpeg", mp3);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return Collections.unmodifiableMap(form);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // For HttpServer a length of 0 means chunked, -1 means no body.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Manual check: serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        ContentServer server = start();
        System.out.println("ContentServer on 127.0.0.1:" + server.port()
                + " (try: curl -x http://127.0.0.1:" + server.port() + " http://app-data.example/data/ZAD.db -o ZAD.db)");
        Thread.currentThread().join();
    }
}
