/*
 * Forwards a coroutine exception to the thread pre-handler that Thread exposes through
 * getUncaughtExceptionPreHandler, but only on SDK 26 and 27. The method is found by reflection
 * once, kept in _preHandler and reused. A lookup that fails, or that finds a method that is not
 * both public and static, is stored as null. The pre-handler runs on the current thread with the
 * original throwable.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import coroutines.BaseHandler;
import kotlin.coroutines.CoroutineContext;

import core.ExceptionHandler;

public final class ExceptionPreHandler extends BaseHandler implements ExceptionHandler {

    // Holds the looked-up Method (or null); "this" means it was not looked up yet.
    private volatile Object _preHandler = this;

    @Override
    public void uncaughtException(CoroutineContext context, Throwable e) throws IllegalAccessException, InvocationTargetException {
        // Levels below 26 or from 28 up return at once, with no lookup.
        if (Build.VERSION.SDK_INT < 26 || 28 <= Build.VERSION.SDK_INT) {
            return;
        }
        Object local = this._preHandler;
        Method method;
        if (local != this) {
            method = (Method) local;
        } else {
            method = null;
            try {
                Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                boolean isPublic = Modifier.isPublic(candidate.getModifiers());
                boolean isStatic = Modifier.isStatic(candidate.getModifiers());
                if (isPublic && isStatic) {
                    method = candidate;
                }
            } catch (Throwable th) {
            }
            // Null is cached as well, so a failed lookup is never retried; lookup errors of any
            // kind are swallowed.
            this._preHandler = method;
        }
        Object value = null;
        if (method != null) {
            // The null target suits a static method; failures of the reflective call propagate to
            // the caller as declared.
            value = method.invoke(null);
        }
        Thread.UncaughtExceptionHandler handler = null;
        if (value instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) value;
        }
        // A null result, or one that is not a handler, means nothing is forwarded.
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), e);
        }
    }

    public ExceptionPreHandler() {
        // The handler is registered under ExceptionHandler.Key.KIND through the BaseHandler
        // constructor.
        super(ExceptionHandler.Key.KIND);
    }
}
