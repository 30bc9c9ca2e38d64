/*
 * Displays one message handed in by intent and offers no other action, so either button returns to
 * whatever launched it.
 */
package com.app.waitlessmunch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.waitlessmunch.databinding.ActivityWlmalertViewBinding;

/**
 * Dialog-styled screen that shows the "pn_message" extra; either button closes it.
 */
public class WLM_AlertViewActivity extends AppCompatActivity {

    private ActivityWlmalertViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWlmalertViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no extra the value is null, and the text view shows nothing.
        binding.tvMessage.setText(getIntent().getStringExtra("pn_message"));
        binding.btnClose.setOnClickListener(v -> finish());
        binding.btnOk.setOnClickListener(v -> finish());
    }
}
