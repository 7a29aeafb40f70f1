/*
 * Keys for AnalyticsTrackers.getTracker; APP is the only value.
 */
package com.velnotix.wallpapers;

public enum AnalyticsTarget {
    APP
}
