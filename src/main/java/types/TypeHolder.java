package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the type tokens: a subclass names a generic type as its type argument, and {@code type}
 * holds that type, which erasure would otherwise lose, to be handed to Gson's fromJson.
 */
public abstract class TypeHolder<T> {
    public final Type type;

    protected TypeHolder() {
        // Needs a direct subclass with a concrete type argument, usually anonymous; used raw, the
        // cast to ParameterizedType throws ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
