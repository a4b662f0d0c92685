/*
 * Declares one conversion from a float value to non-null display text.
 */
package app.tooltip;

import androidx.annotation.NonNull;

public interface TextFormatter {
    @NonNull
    String format(float value);
}
