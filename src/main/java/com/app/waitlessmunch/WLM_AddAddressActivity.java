package com.app.waitlessmunch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.waitlessmunch.databinding.WlmAddAddressBinding;

import common.WLM_AppConstants;

/**
 * A postcode, an address picked for it on the lookup screen, and an optional extra line. The
 * address is saved to the address list and handed back as MESSAGE in the form
 * "postcode:address:latitude:longitude[:extra]".
 */
public class WLM_AddAddressActivity extends AppCompatActivity {

    private WlmAddAddressBinding binding;
    String address = "";
    String zip_latitude, zip_longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WlmAddAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.outletToolbar.ivBack.setOnClickListener(v -> finish());
        binding.txtChooseAddress.setOnClickListener(v -> lookUpAddress());
        binding.copyCode.setOnClickListener(v -> lookUpAddress());

        binding.btnSend.setOnClickListener(v -> {
            String code = binding.txtCode.getText().toString().trim().toUpperCase();
            if (code.length() == 0 || address.length() == 0) {
                WLM_AppConstants.showToast(this, "Please choose an address for your postcode");
                return;
            }
            String message = code + ":" + address + ":" + zip_latitude + ":" + zip_longitude;
            String extra = binding.txtAddInfo.getText().toString().trim();
            if (extra.length() > 0)
                message += ":" + extra;
            WLM_AppConstants.prefrences.saveAddress(this, message);

            Intent intent;
            // The saved-address list finished when it started this screen, so the address goes
            // to the cart in its launch intent instead of as a result.
            if ("listadd".equalsIgnoreCase(getIntent().getStringExtra("isfrom"))) {
                intent = new Intent(this, WLM_CartListActivity.class);
                intent.putExtra("MESSAGE", message);
                startActivity(intent);
            } else {
                intent = new Intent();
                intent.putExtra("MESSAGE", message);
                setResult(RESULT_OK, intent);
            }
            finish();
        });
    }

    private void lookUpAddress() {
        String code = binding.txtCode.getText().toString().trim();
        if (code.length() == 0) {
            WLM_AppConstants.showToast(this, "Please enter your postcode");
            return;
        }
        Intent intent = new Intent(this, WLM_ListAddressActivity.class);
        intent.putExtra("code", code);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lookup screen answers 2 with the first part of the chosen address.
        if (requestCode == 2 && resultCode == 2 && data != null) {
            address = data.getStringExtra("MESSAGE");
            zip_latitude = data.getStringExtra("zip_latitude");
            zip_longitude = data.getStringExtra("zip_longitude");
            binding.txtChooseAddress.setText(address);
        }
    }
}
