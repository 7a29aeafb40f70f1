// Stand-in for AndroidViewAnimations' AnimationComposer (obfuscated d_2): c is the duration, a(view) plays it with framework animators.
package com.daimajia.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class d_2 {
    private final b_2 technique;
    public long c = 1000;

    d_2(b_2 technique) {
        this.technique = technique;
    }

    public AnimatorSet a(View view) {
        AnimatorSet set = new AnimatorSet();
        Animator[] animators;
        switch (technique) {
            case Pulse:
                animators = new Animator[] {ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)};
                break;
            case SlideInUp:
                float distance = Math.max(view.getHeight(), view.getResources().getDisplayMetrics().heightPixels / 4);
                animators = new Animator[] {ObjectAnimator.ofFloat(view, "translationY", distance, 0f),
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
                break;
            default:
                animators = new Animator[] {ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
        }
        set.playTogether(animators);
        set.setDuration(c);
        set.start();
        return set;
    }
}
