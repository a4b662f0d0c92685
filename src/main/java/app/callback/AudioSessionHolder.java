/*
 * Holds an optional platform log-session id, wrapping it in a nested class marked for API 31 so
 * the platform type is only handled on API 31 and above. The LogSessionId constructor wraps its
 * argument, while the no-argument constructor stores null and is accepted only below API 31.
 */
package app.callback;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class AudioSessionHolder {
    @Nullable
    public final LogSessionHolder sessionId;

    @RequiresApi(31)
    public AudioSessionHolder(LogSessionId loggedSessionId) {
        this(new LogSessionHolder(loggedSessionId));
    }

    public AudioSessionHolder(@Nullable LogSessionHolder sessionId) {
        this.sessionId = sessionId;
    }

    static {
        // The class initializer touches LogSessionHolder only when SDK_INT is 31 or higher; below
        // that it builds a null-session instance, which passes the check in the no-argument
        // constructor.
        if (Util.SDK_INT >= 31) {
            // Reading the field loads LogSessionHolder only on API 31+
            int session = LogSessionHolder.DEFAULT_SESSION;
        } else {
            new AudioSessionHolder();
        }
    }

    public AudioSessionHolder() {
        this((LogSessionHolder) null);
        // Runs after the field is set, so on API 31 and above the assertion fails the
        // construction.
        Assertions.checkState(Util.SDK_INT < 31);
    }

    @RequiresApi(31)
    public static final class LogSessionHolder {
        public static final int DEFAULT_SESSION;
        public final LogSessionId logSessionId;

        static {
            DEFAULT_SESSION = 0;
            LogSessionId id = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public LogSessionHolder(LogSessionId id) {
            logSessionId = id;
        }
    }
}
