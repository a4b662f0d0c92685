/*
 * TimerTask that, each time the Timer's background thread runs it, hands a DispatchRunnable built
 * with this task to the activity's runOnUiThread, since views may only be touched on the main
 * thread. The task holds its activity in outer, so the activity stays reachable from the Timer
 * thread until the timer is cancelled.
 */
package com.ralverel.ph.activity;

import android.annotation.SuppressLint;

import java.util.TimerTask;

public final class TimeActivity$1 extends TimerTask {
    public final TimeActivity outer;

    public TimeActivity$1(TimeActivity activity) {
        super();
        this.outer = activity;
    }

    @SuppressLint({"SimpleDateFormat"})
    @Override
    public final void run() {
        runnables.DispatchRunnable action = new runnables.DispatchRunnable(5, this);
        outer.runOnUiThread(action);
    }

    public static String stringDecrypt(String encodedString) {
        try {
            int length = encodedString.length() / 2;
            char[] chars = encodedString.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(chars[i * 2])) << 4 | "".indexOf(chars[i * 2 + 1]));
            }

            byte a = (byte) 23;
            // Uses the same pair decoding as the activities, with the first byte XORed with '\''
            // (0x27) and a fixed chain key of 23 instead of a derived one.
            bytes[0] = (byte) ('\'' ^ bytes[0]);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ a ^ bytes[i - 1]);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
