package callback;

import com.google.android.material.slider.LabelFormatter;
import com.ralverel.ph.activity.LedActivity;

/**
 * Label of the LED screen's scroll-speed slider.
 */
public final class SpeedLabelFormatter implements LabelFormatter {
    public final int kind;

    public SpeedLabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        return LedActivity.dispatchSliderLabelInt(value);
    }
}
