/*
 * Keypad widget for entering a duration of up to five digits, read as H:MM:SS. Digits are kept
 * newest first in digits, with digitIndex pointing at the highest filled slot or -1 when empty;
 * each key press shifts the stored digits up one slot and each delete shifts them down. After
 * every change refresh redraws the five digit views held by MuzeiPickerView and sets whether the
 * set and delete buttons are enabled. setTheme reads colours and drawables from a style and pushes
 * them to the keys, labels, divider and picker view, and SavedState carries the entry across
 * recreation.
 */
package com.velnotix.wallpapers.muzei;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnotix.wallpapers.PickerStyleable;
import com.velnotix.wallpapers.R;

public class MuzeiPicker extends LinearLayout
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The array below is sized from this, and the display and getters read slots 0 to 4 directly,
     * so they rely on it being 5.
     */
    protected int digitCount = 5;
    /**
     * Indexed by the digit each key enters; filled in onFinishInflate.
     */
    protected final Button[] keys = new Button[10];

    protected ImageButton deleteButton;
    protected Button bottomLeftButton;
    protected Button bottomRightButton;
    private TextView hoursLabel, minutesLabel, secondsLabel;

    protected MuzeiPickerView pickerView;
    protected View divider;

    /**
     * digits[0] holds the most recently entered digit, the seconds ones, and digits[4] the
     * earliest one kept, the hours; digitIndex is the number of entered digits minus one.
     */
    protected int[] digits = new int[digitCount];
    protected int digitIndex = -1;

    protected final Context context;

    private Button setButton;

    private int theme = -1;
    private ColorStateList textColor;
    private int keyBackground;
    private int buttonBackground;
    private int dividerColor;
    private int backspaceIcon;

    public MuzeiPicker(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout from getLayoutId into this view, then sets the dark default colours and
     * drawables that setTheme may later replace.
     */
    public MuzeiPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(getLayoutId(), this);

        textColor = getResources().getColorStateList(R.color.muzei_dialog_text_color_holo_dark);
        keyBackground = R.drawable.muzei_key_background_dark;
        buttonBackground = R.drawable.muzei_button_background;
        dividerColor = getResources().getColor(R.color.theme);
        backspaceIcon = R.drawable.muzei_ic_backspace_dark;
    }

    protected int getLayoutId() {
        return R.layout.muzei_picker_view;
    }

    /**
     * -1 means no style: the current colours stay and are simply reapplied. Otherwise the styled
     * array is read at positions 0, 4, 5, 7 and 2 for text colour, key background, button
     * background, divider colour and backspace icon, with the current values as defaults for all
     * but the text colour, and recycled before the views are updated.
     */
    public void setTheme(int themeResId) {
        theme = themeResId;
        if (theme != -1) {
            TypedArray a = getContext().obtainStyledAttributes(themeResId, PickerStyleable.BetterPickersDialogFragment);
            textColor = a.getColorStateList(0);
            keyBackground = a.getResourceId(4, keyBackground);
            buttonBackground = a.getResourceId(5, buttonBackground);
            dividerColor = a.getColor(7, dividerColor);
            backspaceIcon = a.getResourceId(2, backspaceIcon);
            a.recycle();
        }

        updateColors();
    }

    /**
     * Each view is null-checked because this can run before onFinishInflate has looked the views
     * up.
     */
    private void updateColors() {
        for (Button bt : keys) {
            if (bt != null) {
                bt.setTextColor(textColor);
                bt.setBackgroundResource(keyBackground);
            }
        }
        if (divider != null) {
            divider.setBackgroundColor(dividerColor);
        }
        if (hoursLabel != null) {
            hoursLabel.setTextColor(textColor);
            hoursLabel.setBackgroundResource(keyBackground);
        }
        if (minutesLabel != null) {
            minutesLabel.setTextColor(textColor);
            minutesLabel.setBackgroundResource(keyBackground);
        }
        if (secondsLabel != null) {
            secondsLabel.setTextColor(textColor);
            secondsLabel.setBackgroundResource(keyBackground);
        }
        if (deleteButton != null) {
            deleteButton.setBackgroundResource(buttonBackground);
            deleteButton.setImageDrawable(getResources().getDrawable(backspaceIcon));
        }
        if (pickerView != null) {
            pickerView.setTheme(theme);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The layout holds four rows, each with left, middle and right keys, giving rows 1-2-3,
        // 4-5-6 and 7-8-9 and a bottom row where only the middle key enters a digit.
        View r1 = findViewById(R.id.first);
        View r2 = findViewById(R.id.second);
        View r3 = findViewById(R.id.third);
        View r4 = findViewById(R.id.fourth);

        pickerView = (MuzeiPickerView) findViewById(R.id.hms_text);

        // Initialize the delete button and set up its respective listeners.
        deleteButton = (ImageButton) findViewById(R.id.delete);
        deleteButton.setOnClickListener(this);
        deleteButton.setOnLongClickListener(this);

        // Initialize the number keys on the keypad.
        keys[1] = (Button) r1.findViewById(R.id.key_left);
        keys[2] = (Button) r1.findViewById(R.id.key_middle);
        keys[3] = (Button) r1.findViewById(R.id.key_right);
        keys[4] = (Button) r2.findViewById(R.id.key_left);
        keys[5] = (Button) r2.findViewById(R.id.key_middle);
        keys[6] = (Button) r2.findViewById(R.id.key_right);
        keys[7] = (Button) r3.findViewById(R.id.key_left);
        keys[8] = (Button) r3.findViewById(R.id.key_middle);
        keys[9] = (Button) r3.findViewById(R.id.key_right);
        // The bottom row holds the zero key between two side buttons.
        bottomLeftButton = (Button) r4.findViewById(R.id.key_left);
        keys[0] = (Button) r4.findViewById(R.id.key_middle);
        bottomRightButton = (Button) r4.findViewById(R.id.key_right);

        // The bottom side buttons start disabled; nothing in this class enables them.
        setLeftRightEnabled(false);

        // Set up the listener for each numeric key.
        for (int i = 0; i < 10; i++) {
            keys[i].setOnClickListener(this);
            keys[i].setText(String.format("%d", i));
            keys[i].setTag(R.id.numbers_key, new Integer(i));
        }

        // Show the current digits.
        updateDisplayText();

        hoursLabel = (TextView) findViewById(R.id.hours_label);
        minutesLabel = (TextView) findViewById(R.id.minutes_label);
        secondsLabel = (TextView) findViewById(R.id.seconds_label);

        divider = findViewById(R.id.divider);

        // Colours are applied only after every view has been found, and refresh then sets the
        // initial enabled states with no digits entered.
        updateColors();

        refresh();
    }

    private void updateDeleteEnabled() {
        final boolean deleteEnabled = digitIndex != -1;
        if (deleteButton != null) {
            deleteButton.setEnabled(deleteEnabled);
        }
    }

    /**
     * A key press is ignored once digitIndex reaches digitCount - 1, that is after five digits.
     * From empty, pressing 1 gives digits[0]=1, digitIndex 0, shown as 0:00:01; pressing 2 moves
     * the 1 to digits[1] and puts 2 in digits[0], digitIndex 1, shown as 0:00:12. Delete from
     * there moves digits[1] back to slot 0, zeroes slot 1 and returns to 0:00:01.
     */
    @Override
    public void onClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        Integer keyTag = (Integer) v.getTag(R.id.numbers_key);

        if (keyTag != null) {
            int keyValue = keyTag.intValue();
            if (digitIndex < digitCount - 1) {
                // Copying runs from the top down so no digit is overwritten before it has been
                // moved.
                for (int i = digitIndex; i >= 0; i--) {
                    digits[i + 1] = digits[i];
                }
                digitIndex++;
                digits[0] = keyValue;
            }
        } else if (v == deleteButton) {
            if (digitIndex >= 0) {
                for (int i = 0; i < digitIndex; i++) {
                    digits[i] = digits[i + 1];
                }
                // Zeroing the vacated top slot keeps every slot above digitIndex at zero, which
                // the display and getters rely on.
                digits[digitIndex] = 0;
                digitIndex--;
            }
        }
        refresh();
        updateDeleteEnabled();
    }

    /**
     * Long-pressing delete clears every digit at once and consumes the event; any other view
     * returns false so its normal handling continues.
     */
    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);

        if (v == deleteButton) {
            deleteButton.setPressed(false);
            for (int i = 0; i < digitCount; i++) {
                digits[i] = 0;
            }
            digitIndex = -1;
            updateDisplayText();
            refresh();
            handled = true;
        }

        return handled;
    }

    private void refresh() {
        updateDisplayText();
        updateSetButton();
        updateDeleteEnabled();
    }

    /**
     * Reads pickerView without a null check, so this may only run after onFinishInflate has found
     * the picker view; digit views absent from the layout are skipped.
     */
    private void updateDisplayText() {
        MuzeiPickerView view = pickerView;
        int hours = digits[4];
        int minutesTens = digits[3];
        int minutesOnes = digits[2];
        int secondsTens = digits[1];
        int secondsOnes = digits[0];
        if (view.hoursOnes != null) {
            view.hoursOnes.setText(String.format("%d", hours));
        }
        if (view.minutesTens != null) {
            view.minutesTens.setText(String.format("%d", minutesTens));
        }
        if (view.minutesOnes != null) {
            view.minutesOnes.setText(String.format("%d", minutesOnes));
        }
        if (view.secondsTens != null) {
            view.secondsTens.setText(String.format("%d", secondsTens));
        }
        if (view.secondsOnes != null) {
            view.secondsOnes.setText(String.format("%d", secondsOnes));
        }
    }

    /**
     * The set button is enabled exactly when at least one digit has been entered.
     */
    private void updateSetButton() {
        if (setButton != null) {
            if (digitIndex == -1) {
                setButton.setEnabled(false);
            } else if (digitIndex >= 0) {
                setButton.setEnabled(true);
            } else {
                setButton.setEnabled(false);
            }
        }
    }

    /**
     * The button is stored and its state set at once, so it can be supplied at any time after
     * creation.
     */
    public void setSetButton(Button b) {
        setButton = b;
        updateSetButton();
    }

    public int getHours() {
        return digits[4];
    }

    /**
     * Digits are not normalised, so minutes and seconds can reach 99; an entry shown as 0:00:99
     * makes getSeconds return 99.
     */
    public int getMinutes() {
        return digits[3] * 10 + digits[2];
    }

    public int getSeconds() {
        return digits[1] * 10 + digits[0];
    }

    /**
     * Stores the digit array and digitIndex beside the superclass state so the entry survives
     * recreation.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcel = super.onSaveInstanceState();
        SavedState state = new SavedState(parcel);
        state.digits = digits;
        state.digitIndex = digitIndex;
        return state;
    }

    /**
     * State of another type goes straight to the superclass. A restored null array becomes an
     * empty entry, so the fixed slot reads in the display and getters never meet null.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        digitIndex = ss.digitIndex;
        digits = ss.digits;
        if (digits == null) {
            digits = new int[digitCount];
            digitIndex = -1;
        }

        refresh();
    }

    /**
     * Total seconds, where a tens-of-minutes digit counts 600 and a tens-of-seconds digit 10.
     * Entering 1, 3, 0, 4, 5 shows 1:30:45 and returns 3600 + 1800 + 0 + 40 + 5 = 5445.
     */
    public int getTime() {
        return digits[4] * 3600 + digits[3] * 600 + digits[2] * 60 + digits[1] * 10 + digits[0];
    }

    /**
     * Content descriptions are cleared only when disabling, so disabled side buttons carry none;
     * enabling leaves them as they are.
     */
    protected void setLeftRightEnabled(boolean enabled) {
        bottomLeftButton.setEnabled(enabled);
        bottomRightButton.setEnabled(enabled);
        if (!enabled) {
            bottomLeftButton.setContentDescription(null);
            bottomRightButton.setContentDescription(null);
        }
    }

    static class SavedState extends View.BaseSavedState {
        int[] digits;
        int digitIndex;
        int extraValue;

        // Lets the creator reach the private parcel constructor.
        SavedState(Parcel parcel, byte ignored) {
            this(parcel);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        /**
         * Fields are read in the order writeToParcel writes them: digitIndex, the digit array,
         * then extraValue; changing one order without the other corrupts the restored state.
         */
        private SavedState(Parcel parcel) {
            super(parcel);
            digitIndex = parcel.readInt();
            digits = parcel.createIntArray();
            extraValue = parcel.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeInt(digitIndex);
            parcel.writeIntArray(digits);
            parcel.writeInt(extraValue);
        }

        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }
}
