// Stand-in for AndroidViewAnimations' Techniques (obfuscated com.daimajia.a.a.b_2): the three animations the app plays.
package com.daimajia.a.a;

public enum b_2 {
    FadeIn, Pulse, SlideInUp
}
