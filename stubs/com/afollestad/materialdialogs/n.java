// Stand-in for material-dialogs' ButtonCallback (obfuscated n): a is the positive button, b the negative one or a cancel.
package com.afollestad.materialdialogs;

public abstract class n {
    public void a(h dialog) {
    }

    public void b(h dialog) {
    }
}
