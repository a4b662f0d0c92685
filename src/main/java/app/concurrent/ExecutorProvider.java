/*
 * Chooses at class load which executor factory INSTANCE is. When android.os.Build can be loaded,
 * the Android subclass hands out executors that post each task to a Handler on the main looper;
 * otherwise the base class returns a new cached thread pool. Every newExecutor call creates a new
 * executor.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {

    public static final ExecutorProvider INSTANCE;

    static {
        ExecutorProvider executorProvider;
        try {
            Class.forName("android.os.Build");
            executorProvider = new AndroidExecutorProvider();
        } catch (ClassNotFoundException e) {
            executorProvider = new ExecutorProvider();
        }
        INSTANCE = executorProvider;
    }

    public Executor newExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static final class AndroidExecutorProvider extends ExecutorProvider {

        @Override
        public final Executor newExecutor() {
            return new MainThreadExecutor();
        }

        public static final class MainThreadExecutor implements Executor {

            /**
             * The Handler is bound to the main looper when the executor is constructed, so posted
             * runnables run on the main thread in the order they were posted.
             */
            public final Handler mainHandler = new Handler(Looper.getMainLooper());

            @Override
            public final void execute(Runnable runnable) {
                this.mainHandler.post(runnable);
            }
        }
    }
}
