// Stand-in for the support library's FragmentTransaction with its obfuscated members, over the framework's transaction.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** remove */
    public FragmentTransaction a(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** replace */
    public FragmentTransaction a(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** addToBackStack */
    public FragmentTransaction b() {
        transaction.addToBackStack(null);
        return this;
    }

    /** add without a container */
    public FragmentTransaction b(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** commit */
    public int e() {
        return transaction.commit();
    }
}
