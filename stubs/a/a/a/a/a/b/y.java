// Stand-in for Fabric's IdManager (obfuscated a.a.a.a.a.b.y): holds the app's identifiers.
package a.a.a.a.a.b;

import android.content.Context;

import java.util.Collection;

public class y {
    public final String applicationIdentifier;

    public y(Context context, String applicationIdentifier, String installerPackageName, Collection kits) {
        this.applicationIdentifier = applicationIdentifier;
    }
}
