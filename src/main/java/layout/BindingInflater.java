package layout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a screen names as the type argument of its base class
 * (BaseActivity&lt;XBinding&gt;, BaseFragment&lt;XBinding&gt;), through the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    // Walks up from the screen's class to the first generic superclass whose type argument is a
    // ViewBinding class, and inflates that binding.
    public static ViewBinding inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        for (Class<?> cls = owner; cls != null; cls = cls.getSuperclass()) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    // Only a plain Class argument counts. A type variable or a parameterized
                    // argument is skipped, and the search goes on up.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        // The first match wins, so a superclass with several binding arguments
                        // uses the leftmost one.
                        return inflateBinding((Class<? extends ViewBinding>) argument, inflater, parent);
                    }
                }
            }
        }
        // Reached only when no class up to Object names a binding type argument.
        throw new IllegalArgumentException(owner.getName() + " names no ViewBinding type argument");
    }

    // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean); the view is
    // not attached, the caller (setContentView, the fragment manager, the RecyclerView) adds it.
    public static ViewBinding inflateBinding(Class<? extends ViewBinding> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            // The receiver is null because inflate is static. parent may be null, and the view
            // then gets no layout params from a parent.
            return (ViewBinding) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            // Every reflective failure, including an exception thrown inside inflate, becomes an
            // unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException(bindingClass.getName() + " could not be inflated", e);
        }
    }
}
