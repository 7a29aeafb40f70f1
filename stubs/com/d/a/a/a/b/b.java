// Stand-in for Universal Image Loader's HashCodeFileNameGenerator (obfuscated com.d.a.a.a.b.b): hands on to UIL 1.9.5.
package com.d.a.a.a.b;

public class b extends com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator {
}
