/*
 * Posted with a 150 ms delay by DrawerItemClickListener after a row is tapped; it calls drawer.b()
 * on the main activity.
 */
package com.velnotix.wallpapers;

final class DrawerItemClickRunnable implements Runnable {
    final DrawerItemClickListener listener;

    DrawerItemClickRunnable(DrawerItemClickListener drawerItemClickListener) {
        this.listener = drawerItemClickListener;
    }

    @Override
    public final void run() {
        this.listener.activity.drawer.b();
    }
}
