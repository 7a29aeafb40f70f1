// Stand-in for material-dialogs' Theme constants (obfuscated ae): a is LIGHT, b is DARK.
package com.afollestad.materialdialogs;

public final class ae {
    public static final int a = 0;
    public static final int b = 1;
}
