package theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Resolves a colour attribute of the context's theme; when the theme doesn't define it, the
 * colour resource given as fallback is used.
 */
public final class ThemeColors {

    public static int getColor(Context context, int attr, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references down to the final value.
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            // The attribute may point at a colour resource (or a colour state list) or hold the
            // colour itself.
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            // value.data holds a literal colour as an ARGB int.
            return value.data;
        }
        // The fallback must name a colour resource, or ContextCompat.getColor throws.
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
