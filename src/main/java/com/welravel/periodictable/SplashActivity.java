package com.welravel.periodictable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welravel.periodictable.controls.ElectronConfigurationView;

/**
 * Splash screen that animates an electron configuration and a blinking loading label, then opens
 * MainActivity after splashScreenTimeout milliseconds.
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.txtLoading)
    TextView txtLoading;
    @BindView(R.id.electronConfigurationView)
    ElectronConfigurationView electronConfigurationView;

    /**
     * 4000 ms, the time before moving on to MainActivity.
     */
    private long splashScreenTimeout = 4000;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        setViews();

        // Transition processes to main activity.
        handler.postDelayed(new Runnable() {
            // finish() removes the splash from the back stack, so back from MainActivity does not
            // return here.
            @Override
            public void run() {
                //pausing electron configuration animation
                electronConfigurationView.Pause();

                //creating intent
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                //moving to activity
                startActivity(intent);
                //finishing current activity
                SplashActivity.this.finish();
            }
        }, splashScreenTimeout);
    }

    @Override
    protected void onDestroy() {
        // Leaving or rotating the splash cancels the pending move to MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setViews()
    {
        setElectronConfigurationView();
        setLoadingView();
    }

    private void setElectronConfigurationView()
    {
        // Empty strings hide the element name and the shell label, leaving only the orbit
        // animation.
        electronConfigurationView.setElementName(""); // hiding the element name.
        electronConfigurationView.setElectronsPerShellLabel(""); // hiding text label for electrons per shell.
        electronConfigurationView.setSpeed(8); // speed of the electron.
        electronConfigurationView.setUseRandomSpeed(true);
        // Six shells totalling 78 electrons. These values only drive the animation.
        electronConfigurationView.setElectronConfiguration(new int[] { 2,8,18,32,17,1 }); // setting electron configuration for VISUAL PURPOSES ONLY!
    }

    private void setLoadingView()
    {
        // Fades the label in over 500 ms after a 500 ms offset. REVERSE with INFINITE repeats
        // makes it pulse in and out until the activity finishes.
        Animation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setStartOffset(500);
        fadeInAnimation.setRepeatMode(Animation.REVERSE);
        fadeInAnimation.setRepeatCount(Animation.INFINITE);
        txtLoading.startAnimation(fadeInAnimation);
    }
}
