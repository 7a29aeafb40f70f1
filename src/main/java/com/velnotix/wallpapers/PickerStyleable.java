/*
 * Holds the same array reference as R.styleable.BetterPickersDialogFragment, not a copy.
 */
package com.velnotix.wallpapers;

/**
 * The picker's styleable attributes, read by index in MuzeiPicker.setTheme and MuzeiPickerView.setTheme.
 */
public final class PickerStyleable {
    public static final int[] BetterPickersDialogFragment = R.styleable.BetterPickersDialogFragment;
}
