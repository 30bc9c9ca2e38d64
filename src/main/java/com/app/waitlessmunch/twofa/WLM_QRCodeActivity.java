/*
 * Shows the authenticator setup details handed over by WLM_EnrollActivity. Picasso loads the
 * "qr_code_url" extra into an image, and the "secret" extra is shown as text that can be copied to
 * the clipboard. Continue moves on to WLM_VerifyPasscodeActivity to confirm a generated code, and
 * Back closes the screen.
 */
package com.app.waitlessmunch.twofa;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.waitlessmunch.WLM_BaseActivity;
import com.app.waitlessmunch.databinding.WlmActivityQrcodeBinding;
import com.squareup.picasso.Picasso;

import common.WLM_AppConstants;

public class WLM_QRCodeActivity extends WLM_BaseActivity {

    Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WlmActivityQrcodeBinding binding = WlmActivityQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String qrCodeUrl = intent.getStringExtra("qr_code_url");
        String secret = intent.getStringExtra("secret");

        Picasso.get().load(qrCodeUrl).into(binding.ivQrCode);
        binding.tvSecretCode.setText(secret);

        mContext=this;

        binding.txtContinue.setOnClickListener(v -> {
            // Finishing here takes the QR screen off the back stack, so pressing back during
            // passcode entry does not return to it.
            startActivity(new Intent(WLM_QRCodeActivity.this, WLM_VerifyPasscodeActivity.class));
            finish();
        });

        binding.txtBack.setOnClickListener(v -> finish());

        binding.ivCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // The secret serves as both the clip label and the copied text.
            ClipData clip = ClipData.newPlainText( secret, secret);
            clipboard.setPrimaryClip(clip);

            WLM_AppConstants.showToast(mContext,"Code copied");
        });

    }
}
