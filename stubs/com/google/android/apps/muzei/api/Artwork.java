// Stand-in for Muzei's Artwork: the title, picture and token a source publishes.
package com.google.android.apps.muzei.api;

import android.net.Uri;

public class Artwork {
    private final String title;
    private final Uri imageUri;
    private final String token;

    public Artwork(String title, Uri imageUri, String token) {
        this.title = title;
        this.imageUri = imageUri;
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getToken() {
        return token;
    }
}
