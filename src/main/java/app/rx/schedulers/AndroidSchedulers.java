/*
 * Exposes SCHEDULER, which runs work on the main thread's Looper. It is set once in the static
 * initializer from MainSchedulerSupplier.
 */
package app.rx.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class AndroidSchedulers {
    public static final Scheduler SCHEDULER;

    /**
     * Holder class: the main-thread HandlerScheduler is built the first time instance is read.
     */
    public static final class MainHolder {
        public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    static {
        MainSchedulerSupplier supplier = new MainSchedulerSupplier();
        Scheduler scheduler = null;
        try {
            scheduler = (Scheduler) supplier.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable thr) {
            // A null result or any failure is rethrown unchecked, so class initialization fails
            // and SCHEDULER is never left null.
            throw Exceptions.propagate(thr);
        }
        SCHEDULER = scheduler;
    }
}
