// Stand-in for the support library's Fragment: the framework's DialogFragment, which embeds itself like a
// plain fragment when added to a container and shows as a dialog when added by tag alone.
package android.support.v4.app;

public class Fragment extends android.app.DialogFragment {
}
