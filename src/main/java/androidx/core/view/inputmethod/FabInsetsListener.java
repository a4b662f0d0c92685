package androidx.core.view.inputmethod;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.ralverel.ph.activity.DiskSearchActivity;
import com.ralverel.ph.activity.TextReplaceActivity;

/**
 * Forwards the FAB's window insets to the owning screen; type picks the screen, and target must be
 * of the class that branch casts to.
 */
public final class FabInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final Object target;
    public final int type;

    public FabInsetsListener(int type, Object o) {
        this.type = type;
        this.target = o;
    }

    // Type 3 is the disk search screen; any other value is treated as the text replace screen.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // An unknown type is not rejected: it reaches the default branch, where target must be a
        // TextReplaceActivity.
        switch(this.type) {
            case 3: {
                // The screen's returned insets go back to ViewUtils as the result of this call.
                return DiskSearchActivity.dispatchApplyInsets(((DiskSearchActivity)this.target), view, insets, padding);
            }
            default: {
                return TextReplaceActivity.onApplyInsets(((TextReplaceActivity)this.target), view, insets, padding);
            }
        }
    }
}
