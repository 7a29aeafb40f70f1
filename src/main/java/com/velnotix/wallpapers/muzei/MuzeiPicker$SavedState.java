package com.velnotix.wallpapers.muzei;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Write order is: superclass state, digitIndex, digit array, extraValue. The parcel constructor
 * must read them in the same order.
 */
class MuzeiPicker$SavedState extends View.BaseSavedState {
    int[] digits;
    int digitIndex;
    int extraValue;

    // Lets the creator reach the private parcel constructor.
    MuzeiPicker$SavedState(Parcel parcel, byte ignored) {
        this(parcel);
    }

    public MuzeiPicker$SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    private MuzeiPicker$SavedState(Parcel parcel) {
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
