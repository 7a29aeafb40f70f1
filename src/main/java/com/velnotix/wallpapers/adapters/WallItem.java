/*
 * Holds a card's title and image URL as package-private final fields, set once in the constructor.
 */
package com.velnotix.wallpapers.adapters;

/**
 * A card of the category grid: the category's title and its thumbnail.
 */
public class WallItem {
    final String title;
    final String imageUrl;

    public WallItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
