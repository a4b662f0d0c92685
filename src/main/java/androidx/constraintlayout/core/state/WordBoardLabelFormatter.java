package androidx.constraintlayout.core.state;

import com.google.android.material.slider.LabelFormatter;
import com.ralverel.ph.activity.WordBoardActivity;

/**
 * Slider label formatter. The kind is kept as built; only the word board's slider (kind 7) uses
 * the object as a formatter.
 */
public final class WordBoardLabelFormatter implements LabelFormatter {
    public final int kind;

    public WordBoardLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        // kind is ignored, so every instance formats through the word board's label helper.
        return WordBoardActivity.formatLabel(value);
    }
}
