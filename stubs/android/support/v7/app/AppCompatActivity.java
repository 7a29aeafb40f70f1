// Stand-in for the support library's AppCompatActivity: the support action bar is the framework's.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.q;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends q {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
