package com.ralverel.ph.network;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** A small PNG served on loopback, for the screens that load a picture from a typed address. */
final class Pictures {

    /**
     * Holds only the static helper; never instantiated.
     */
    private Pictures() {
    }

    /** Serves a 40 x 20 PNG at /picture.png on 127.0.0.1; returns its address. */
    static String servePng() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 x 20 RGB image. It only needs to decode as a PNG.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port. The server listens on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/picture.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The body length is known, so it is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The port is read back after binding, since it was chosen by the system.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/picture.png";
    }
}
