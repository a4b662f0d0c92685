package callback;

import com.google.android.material.slider.LabelFormatter;
import com.ralverel.ph.activity.LedActivity;

/**
 * Label of the LED screen's text-size slider.
 */
public final class SizeLabelFormatter implements LabelFormatter {
    public final int kind;

    public SizeLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        return LedActivity.dispatchSliderLabel(value);
    }
}
