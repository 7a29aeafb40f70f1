/*
 * Shows a splash screen with a background image, a logo that slides in and welcome text that fades
 * in, then after four seconds runs SplashTimeoutRunnable to move on.
 */
package com.velnotix.wallpapers;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotix.wallpapers.kbv.KenBurnsView;

public class SplashScreenActivity extends Activity {

    private KenBurnsView backgroundView;
    private ImageView logoView;
    private TextView welcomeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // always call super method first
        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash_screen);

        backgroundView = (KenBurnsView) findViewById(R.id.ken_burns_images);
        logoView = (ImageView) findViewById(R.id.logo);
        welcomeText = (TextView) findViewById(R.id.welcome_text);

        /* SET IMAGE */
        backgroundView.setImageResource(R.drawable.splash_screen_background);

        // The style defaults to "Option 3"; an intent extra under that same key can replace it,
        // and any other value skips the animations but keeps the timeout.
        String option = "Option 3";
        Bundle extras = getIntent().getExtras();
        if ((extras != null) && (extras.containsKey("Option 3"))) {
            option = extras.getString("Option 3");
        }

        if (option.equals("Option 3")) {
            logoView.setAlpha(1f);

            Animation animTranslate = AnimationUtils.loadAnimation(this, R.anim.translate_top_to_center);
            logoView.startAnimation(animTranslate);

            // The fade begins 1700 ms after start and lasts 1200 ms, so the text is fully shown at
            // 2900 ms, before the 4000 ms timeout fires.
            ObjectAnimator animFadeIn = ObjectAnimator.ofFloat(welcomeText, "alpha", 0f, 1f);
            animFadeIn.setStartDelay(1700);
            animFadeIn.setDuration(1200);
            animFadeIn.start();
        }

        // Move on once the splash has been shown
        new Handler().postDelayed(new SplashTimeoutRunnable(this), 4000);
    }
}
