/*
 * Runs Rx work by posting messages to an Android Handler, so each task executes on that Handler's
 * Looper thread. scheduleDirect posts a single task. createWorker returns a HandlerWorker that
 * tags its messages with itself so dispose can drop them all at once. Each task is wrapped in a
 * ScheduledRunnable, which serves as both the message callback and the Disposable handed back.
 */
package app.rx.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // Asynchronous messages are not held back by sync barriers in the Looper's queue; this
        // scheduler always sets the flag.
        async = true;
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        Handler handler = this.handler;

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        // Message.setAsynchronous needs API 22, hence the lint suppression.
        if (async) {
            message.setAsynchronous(true);
        }

        // The delay is truncated to milliseconds: 1500 microseconds becomes 1 ms. Negative delays
        // run as soon as possible.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // This removes the message only if it has not run yet; a run already in progress is
            // not stopped.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Errors go to RxJavaPlugins.onError rather than escaping run into the Looper.
                RxJavaPlugins.onError(t);
            }
        }
    }

    public static final class HandlerWorker extends Worker {
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean async;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker, which covers all tasks it
            // scheduled that have not run yet.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker schedules nothing and returns an already-disposed handle.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Handler handler = this.handler;

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // This is checked again after posting. If dispose ran between the first check and
            // sendMessageDelayed, its removal may have missed this message, so the message is
            // removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }
    }
}
