/*
 * Builds an Intent with no component or extras and sets the source URI as its data; the public
 * intent field is what callers complete.
 */
package com.velnotix.wallpapers.core.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * The intent for CropImageActivity, with the source picture as its data; callers add the extras.
 */
public final class CropRequest {
    public final Intent intent = new Intent();

    public CropRequest(Uri source) {
        intent.setData(source);
    }
}
