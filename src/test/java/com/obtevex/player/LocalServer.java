/*
 * Serves canned HTTP answers on a free loopback port so a test can point the app at it. Every
 * request, whatever its path or method, gets the one status and body given to the constructor.
 * Each request is also logged to requests as method, path and body text. The server starts in the
 * constructor; url builds addresses on the chosen port, and close stops it without waiting.
 */
package com.obtevex.player;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An HTTP server on 127.0.0.1 that answers every request with one status and body and records the requests. */
public final class LocalServer implements AutoCloseable {
    /**
     * Synchronized because the handler adds entries on the server's thread while the test reads
     * them.
     */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final HttpServer server;

    public LocalServer(final int status, String body) throws IOException {
        final byte[] answer = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which url reads back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                // The whole request body is read before answering, so it can be logged.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    received.write(buffer, 0, n);
                }
            }
            // Log entry format: a POST to /buy with body x is logged as "POST /buy x"; an empty
            // body leaves a trailing space.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + new String(received.toByteArray(), StandardCharsets.UTF_8));
            // HttpServer takes -1 to mean no body, while 0 would mean a chunked body of unknown
            // length, so an empty answer must map to -1.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
