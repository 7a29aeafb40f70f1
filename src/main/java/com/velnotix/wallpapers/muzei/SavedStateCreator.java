/*
 * Parcelable creator for MuzeiPicker.SavedState: createFromParcel builds one from the parcel, and
 * newArray makes an array of the given size with null entries.
 */
package com.velnotix.wallpapers.muzei;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MuzeiPicker's saved state from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new MuzeiPicker.SavedState(parcel, (byte) 0);
    }

    @Override
    public Object[] newArray(int size) {
        return new MuzeiPicker.SavedState[size];
    }
}
