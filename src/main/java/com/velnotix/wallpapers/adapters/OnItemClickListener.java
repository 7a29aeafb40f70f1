/*
 * Callback that both wall adapters call with the clicked row's adapter position.
 */
package com.velnotix.wallpapers.adapters;

public interface OnItemClickListener {
    void onItemClick(int position);
}
