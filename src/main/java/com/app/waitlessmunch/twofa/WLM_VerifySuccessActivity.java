/*
 * Plays a success animation after two-factor verification and waits for it to finish before moving
 * on. When the animation ends, WLM_SelectLocationActivity starts in a new task with the existing
 * task cleared and the "login" extra set to "login", so back cannot return to the verification
 * screens.
 */
package com.app.waitlessmunch.twofa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.waitlessmunch.R;
import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.WLM_SelectLocationActivity;
import com.app.waitlessmunch.databinding.WlmActivityVerifySuccessBinding;

public class WLM_VerifySuccessActivity extends WLM_BaseActivity {

    Context mContext;
    WlmActivityVerifySuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        binding = WlmActivityVerifySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Add listener for animation completion
        binding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Start WLM_SelectLocationActivity after the animation
                Intent intent = new Intent(WLM_VerifySuccessActivity.this, WLM_SelectLocationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Passes the same string as both the key and the value.
                intent.putExtra("login","login");
                startActivity(intent);

                // Apply the custom transition
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                finish(); // Finish this activity
            }
        });
    }
}
