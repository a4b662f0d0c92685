package camera;

import java.lang.reflect.Method;

/**
 * Reaches the platform's hidden flashlight switch: target is the hardware service and method its
 * setFlashlightEnabled(boolean). Both stay null where the platform has no such service.
 */
public final class ReflectionHelper {
    public static final Object target;
    public static final Method method;

    static {
        Object service = null;
        Method setter = null;
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Object binder = serviceManager.getMethod("getService", String.class).invoke(null, "hardware");
            Class<?> stub = Class.forName("android.os.IHardwareService$Stub");
            service = stub.getMethod("asInterface", android.os.IBinder.class).invoke(null, binder);
            // An AIDL asInterface gives null for a null binder, so no setter is looked up then.
            if (service != null) {
                setter = service.getClass().getMethod("setFlashlightEnabled", boolean.class);
            }
        } catch (Exception | LinkageError e) {
            // LinkageError is caught as well, so a failure to reach the hidden classes only leaves
            // both fields null.
            service = null;
            setter = null;
        }
        target = service;
        method = setter;
    }

    /**
     * Callers must check method for null first; calling invoke on a null Method throws
     * NullPointerException.
     */
    public static Object invoke(Object target, Method method, Object... args) throws Exception {
        return method.invoke(target, args);
    }
}
