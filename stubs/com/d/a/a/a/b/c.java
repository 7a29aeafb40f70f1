// Stand-in for Universal Image Loader's Md5FileNameGenerator (obfuscated com.d.a.a.a.b.c): hands on to UIL 1.9.5.
package com.d.a.a.a.b;

public class c extends com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator {
}
