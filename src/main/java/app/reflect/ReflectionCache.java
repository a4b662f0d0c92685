/*
 * Keeps one static slot for a cached triple of reflected methods, plus a shared instance whose
 * three methods are all null to serve as the empty value.
 */
package app.reflect;

import java.lang.reflect.Method;

public final class ReflectionCache {

  // Holds three reflected methods.
  public static final class ReflectionMethods {
      public final Method primaryMethod;
      public final Method secondaryMethod;
      public final Method tertiaryMethod;

      public ReflectionMethods(Method primaryMethod, Method secondaryMethod, Method tertiaryMethod) {
          this.primaryMethod = primaryMethod;
          this.secondaryMethod = secondaryMethod;
          this.tertiaryMethod = tertiaryMethod;
      }
  }

    /**
     * Every field here is null, so a reader must null-check each method before invoking it.
     */
    public static final ReflectionMethods empty = new ReflectionMethods(null, null, null);
    /**
     * Not final, so it starts as null and can be reassigned from anywhere.
     */
    public static ReflectionMethods cache;
}
