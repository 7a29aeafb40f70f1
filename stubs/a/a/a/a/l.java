// Stand-in for Fabric's InitializationCallback (obfuscated a.a.a.a.l); d is the callback that reports nothing.
package a.a.a.a;

public class l {
    public static final l d = new l();
}
