/*
 * Declares one call method with no arguments and no result.
 */
package com.velnotix.wallpapers;

public interface Callback {
    void call();
}
