/*
 * Builds one row per unit in the given container and a 13-key pad in a three-column grid, then
 * keeps them in step. selected and input are the shared state: input is the raw text of the
 * selected row, and update redraws every row from it by converting through factors. Touching
 * another row first converts the current quantity into that row's unit, so the amount is kept
 * while the input unit changes. The caller's two touch listeners must forward to onUnitTouch and
 * onKeyTouch.
 */
package com.ralverel.ph.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The rows and the keypad of the unit converters (LengthActivity, VolumeActivity): one row per unit
 * showing its value; a touched row becomes the input, the keypad types its value, and every other
 * row shows the same quantity in its unit. factors[i] is how many base units one unit i holds.
 */
public final class UnitConverter {

    /**
     * The thirteen keys fill a three-column grid row by row: 7 8 9, then 4 5 6, then 1 2 3, then .
     * 0 ⌫, with C alone on the last row.
     */
    public static final String[] KEYS = {"7", "8", "9", "4", "5", "6", "1", "2", "3", ".", "0", "⌫", "C"};

    public final String[] names;
    public final double[] factors;
    /**
     * values and rows are indexed like names. factors needs at least as many entries, all
     * non-zero, because convert divides by them and format cannot take an infinite result.
     */
    public final TextView[] values;
    public final View[] rows;
    /**
     * Index of the row being typed into. It starts at the first unit with input 1, so the screen
     * opens showing one of that unit.
     */
    public int selected = 0;
    public String input = "1";

    public UnitConverter(Context context, ViewGroup units, GridLayout keypad, String[] names, double[] factors,
            View.OnTouchListener rowListener, View.OnTouchListener keyListener) {
        this.names = names;
        this.factors = factors;
        values = new TextView[names.length];
        rows = new View[names.length];
        // Converts 12 dp to pixels and rounds the result; at density 2.0 this gives 24 px of
        // padding on each side.
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.length; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setPadding(pad, pad, pad, pad);
            // The row's index is stored as its tag and read back by onUnitTouch to tell which unit
            // was touched.
            row.setTag(i);
            TextView name = new TextView(context);
            name.setText(names[i]);
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            values[i] = new TextView(context);
            values[i].setGravity(Gravity.END);
            // Weights 1 and 2 give the name a third of the row's width and the value two thirds.
            row.addView(values[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
            row.setOnTouchListener(rowListener);
            rows[i] = row;
            units.addView(row);
        }
        keypad.setColumnCount(3);
        for (String key : KEYS) {
            MaterialButton button = new MaterialButton(context);
            button.setText(key);
            button.setTag(key);
            button.setOnTouchListener(keyListener);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // A width of 0 with a column weight of 1 makes the three columns share the grid width
            // equally.
            params.width = 0;
            keypad.addView(button, params);
        }
        // Fills every row's value before any touch, so the initial 1 already shows converted in
        // the other units.
        update();
    }

    // A row touched: it becomes the input, keeping the quantity
    public boolean onUnitTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int index = (int) view.getTag();
            // The quantity is converted into the touched unit before selected changes, because
            // convert needs the old factor. For example, input 1 in L (factor 1) with mL (0.001)
            // touched gives 1000. The result goes through format, so the new input has at most ten
            // significant digits.
            input = format(convert(value(), factors[selected], factors[index]));
            selected = index;
            update();
        }
        // Returning true claims the whole gesture, so the row also receives the ACTION_UP it acts
        // on.
        return true;
    }

    // A key touched: pressed look while down, the key typed when released
    public boolean onKeyTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.setPressed(false);
            // A key is typed only on release; a cancelled gesture just clears the pressed look.
            type((String) view.getTag());
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
        }
        return true;
    }

    public void type(String key) {
        switch (key) {
            case "C":
                input = "0";
                break;
            case "⌫":
                // Backspace drops the last character and falls back to 0 instead of an empty
                // string, so input is never empty.
                input = input.length() > 1 ? input.substring(0, input.length() - 1) : "0";
                break;
            case ".":
                // A second decimal point is ignored.
                if (!input.contains(".")) {
                    input += ".";
                }
                break;
            default:
                // A digit replaces a lone 0, so typing 5 after C gives 5, not 05.
                input = input.equals("0") ? key : input + key;
                break;
        }
        update();
    }

    public double value() {
        try {
            // Text that does not parse counts as 0; a trailing point, as in 5., parses as 5.
            return Double.parseDouble(input);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void update() {
        for (int i = 0; i < names.length; i++) {
            // The selected row shows input as typed, keeping a trailing point or zeros; every
            // other row shows the converted, formatted value.
            values[i].setText(i == selected ? input : format(convert(value(), factors[selected], factors[i])));
            rows[i].setSelected(i == selected);
            // A translucent gray marks the selected row, and 0 clears the background of the
            // others.
            rows[i].setBackgroundColor(i == selected ? 0x22888888 : 0);
        }
    }

    public static double convert(double value, double fromFactor, double toFactor) {
        // Converts through base units: value times fromFactor gives base units, and dividing by
        // toFactor gives the target unit. 2 US gal with factors 3.785411784 and 1 gives
        // 7.570823568 L.
        return value * fromFactor / toFactor;
    }

    // Ten significant digits, no trailing zeros, no exponent
    public static String format(double value) {
        if (value == 0) {
            return "0";
        }
        // new BigDecimal takes the double's exact binary value, so rounding to ten significant
        // digits is what trims long binary tails; 29.5735295625 becomes 29.57352956.
        return new BigDecimal(value).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }
}
