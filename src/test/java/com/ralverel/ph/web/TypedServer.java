/*
 * Starts a throwaway loopback HTTP server for tests and returns its base address. Each request's
 * path is looked up in the caller's map, and the stored type and body are sent back. A path that
 * is not in the map gets a 404 with no body.
 */
package com.ralverel.ph.web;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** A loopback server like TestSupport.serve whose replies carry a content type: path to {type, body}. */
final class TypedServer {

    private TypedServer() {
    }

    static String serve(Map<String, String[]> replies) throws IOException {
        // Port 0 lets the system choose a free port. A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only the path is matched, so query strings are ignored. The map is read at each
            // request, so entries added after serve returns, such as "/page" in the short-video
            // test, are still served.
            String[] reply = replies.get(exchange.getRequestURI().getPath());
            byte[] bytes = reply == null ? new byte[0] : reply[1].getBytes(StandardCharsets.UTF_8);
            if (reply != null) {
                exchange.getResponseHeaders().set("Content-Type", reply[0]);
            }
            // A length of −1 tells HttpServer there is no body. A 0 here would mean a chunked body
            // instead.
            exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
