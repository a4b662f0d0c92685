package app.net.http2;

/**
 * Fixed ten-slot int store; bit n of validMask records whether slot n was set.
 */
public final class SparseIntArray {
    public int validMask;

    public final int[] values = new int[10];

    /**
     * @param index the index that a value should be set at
     * @param value the value to set
     */
    public final void put(int index, int value) {
        // Out-of-range indexes, negatives included, are ignored, so the shift never goes past bit
        // 9.
        if (index >= 0 && index < values.length) {
            validMask |= (1 << index);
            values[index] = value;
        }
    }

    /**
     * @return the value stored at index 7, or 65535 if it is not set
     */
    public final int getValueOrMax() {
        int index = 7;

        int mask = (validMask & (1 << index));
        if (mask != 0) {
            return values[index];
        } else {
            // Default when no value is set
            return 65535;
        }
    }
}
