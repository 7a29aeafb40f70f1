/*
 * Serializable data for one drawer row; DrawerListAdapter reads title and counter directly, while
 * key and checked stay private.
 */
package com.velnotix.wallpapers.adapters;

import java.io.Serializable;

public final class DrawerItem implements Serializable {

    String title;
    String counter;
    private String key;
    private boolean checked = false;

    public DrawerItem(String title, String counter, String key) {
        this.title = title;
        this.counter = counter;
        this.key = key;
    }

}
