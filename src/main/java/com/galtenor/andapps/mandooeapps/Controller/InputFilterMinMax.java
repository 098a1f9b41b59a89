/*
 * Accepts an edit only when the text it would produce is empty or parses as an int within the
 * inclusive bounds given at construction.
 */
package com.galtenor.andapps.mandooeapps.Controller;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {
    private final int min, max;

    public InputFilterMinMax(String min, String max) {
        // Bounds are parsed once here, and a non-numeric bound throws NumberFormatException.
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the would-be text. With min 1 and max 12, typing "5" after "1" gives "15", which
        // is out of range, so "" is returned and the key press is dropped.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Returning null keeps the change, so clearing the field is always allowed.
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
