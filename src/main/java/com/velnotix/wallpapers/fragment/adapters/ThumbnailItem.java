/*
 * Adds nothing to WallItem; the constructor passes title and image URL straight through.
 */
package com.velnotix.wallpapers.fragment.adapters;

import com.velnotix.wallpapers.adapters.WallItem;

/**
 * The launcher's name for a category card, which WallCategoryAdapter shows.
 */
public class ThumbnailItem extends WallItem {
    public ThumbnailItem(String title, String imageUrl) {
        super(title, imageUrl);
    }
}
