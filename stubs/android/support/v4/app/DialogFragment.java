// Stand-in for the support library's DialogFragment: a Fragment stand-in shown as a dialog.
package android.support.v4.app;

public class DialogFragment extends Fragment {
    public int show(FragmentTransaction transaction, String tag) {
        return show(transaction.transaction, tag);
    }
}
