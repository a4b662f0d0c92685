/*
 * Supplies the main-thread scheduler to AndroidSchedulers; the first call triggers MainHolder's
 * initialization.
 */
package app.rx.schedulers;

import java.util.concurrent.Callable;

public final class MainSchedulerSupplier implements Callable {
    @Override
    public final Object call() {
        return AndroidSchedulers.MainHolder.instance;
    }
}
