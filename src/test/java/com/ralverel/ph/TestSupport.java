package com.ralverel.ph;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.common.ResponseCallback;
import call.RequestCall;

/**
 * What the tests share: a small HTTP server on loopback, a bounded wait on the main looper, and a stand-in for the
 * request layer where a screen's address is a hidden string.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Serves each path's body (200, text) on 127.0.0.1 at a free port; returns the server's base URL. */
    public static String serve(Map<String, String> bodies) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Sends the screen to the background and back, then closes it: its web page is paused, resumed and destroyed in turn. */
    public static void leaveReturnAndClose(ActivityController<?> screen, WebView page) {
        screen.pause();
        assertTrue(shadowOf(page).wasOnPauseCalled());
        screen.resume();
        assertTrue(shadowOf(page).wasOnResumeCalled());
        screen.destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    /** Runs the main looper, its clock moving, until the condition holds, for at most ten seconds; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The first of the fragments that is of the type. */
    public static <T> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Stands in for the request layer (with {@code @Config(shadows = ShadowRequestCall.class, instrumentedPackages =
     * "call")}) where a screen's address is a hidden string, blank at run time: each call keeps its callback, to which
     * the test hands the reply.
     */
    @Implements(RequestCall.class)
    public static class ShadowRequestCall {
        private static final List<ResponseCallback> callbacks = new ArrayList<>();
        private static final List<String> urls = new ArrayList<>();
        @RealObject
        private RequestCall call;

        @Implementation
        protected void enqueue(ResponseCallback callback) {
            callbacks.add(callback);
            urls.add(call.builder.url);
        }

        /** The latest callback of the type that a call was handed, or null. */
        public static <T> T last(Class<T> type) {
            int i = latest(type, "");
            return i < 0 ? null : type.cast(callbacks.get(i));
        }

        /** The address of the latest call. */
        public static String lastUrl() {
            return urls.get(urls.size() - 1);
        }

        /**
         * Loads more on the list twice, each load failing; returns the addresses that the two loads asked, which are
         * the same where a failed load is asked for again.
         */
        public static List<String> loadMoreTwiceFailing(RefreshLayout list) {
            List<String> asked = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                ResponseCallback<?> before = last(ResponseCallback.class);
                list.autoLoadMore();
                if (!idleUntil(() -> last(ResponseCallback.class) != before)) {
                    throw new AssertionError("no load");
                }
                asked.add(lastUrl());
                last(ResponseCallback.class).onFailure(new IOException("offline"));
                idleUntil(() -> list.getState() == RefreshState.None);
            }
            return asked;
        }

        /**
         * Waits for the latest call whose callback is of the type and whose address holds the part, and hands it the
         * body as its reply; false if no such call came.
         */
        @SuppressWarnings("unchecked")
        public static boolean answer(Class<?> type, String part, String body) {
            boolean came = idleUntil(() -> latest(type, part) >= 0);
            if (came) {
                callbacks.get(latest(type, part)).onSuccess(body);
            }
            return came;
        }

        // The index of the latest call whose callback is of the type and whose address holds the part, or -1.
        private static int latest(Class<?> type, String part) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (type.isInstance(callbacks.get(i)) && String.valueOf(urls.get(i)).contains(part)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
