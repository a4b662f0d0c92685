package com.ralverel.ph.search;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the main looper with its clock moving (the refresh layouts start on it) until the condition holds. */
final class Wait {

    private Wait() {
    }

    static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Adds to the list whether each refresh of the layout ended as a success. */
    static void recordFinishes(SmartRefreshLayout layout, List<Boolean> into) {
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(@NonNull RefreshHeader header, boolean success) {
                into.add(success);
            }
        });
    }
}
