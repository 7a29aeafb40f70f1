// Stand-in for Fabric's Kit (obfuscated a.a.a.a.p): a named part that the Fabric stand-in starts.
package a.a.a.a;

public abstract class p {
    public abstract String getIdentifier();
}
