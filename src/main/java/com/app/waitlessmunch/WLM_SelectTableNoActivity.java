package com.app.waitlessmunch;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.waitlessmunch.databinding.WlmActivityTablenoSelectionBinding;

import common.SingletonClass;

import java.util.ArrayList;

/**
 * Lists the comma-separated "table_numbers" extra. The chosen entry is written to
 * SingletonClass tableNo, which the cart shows when this screen returns.
 */
public class WLM_SelectTableNoActivity extends AppCompatActivity {

    private WlmActivityTablenoSelectionBinding binding;
    final ArrayList<String> tables = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WlmActivityTablenoSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String extra = getIntent().getStringExtra("table_numbers");
        if (extra != null) {
            for (String table : extra.split(",")) {
                if (table.trim().length() > 0)
                    tables.add(table.trim());
            }
        }
        binding.lvOutlets.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.lvOutlets.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, tables));
        // The table already chosen in the cart starts checked.
        int current = tables.indexOf(SingletonClass.getInstance().tableNo);
        if (current >= 0)
            binding.lvOutlets.setItemChecked(current, true);

        binding.lvOutlets.setOnItemClickListener((parent, view, position, id) -> {
            SingletonClass.getInstance().tableNo = tables.get(position);
            finish();
        });

        // Continue keeps the checked entry; with nothing checked tableNo is left as it was.
        binding.btnContinue.setOnClickListener(v -> {
            int position = binding.lvOutlets.getCheckedItemPosition();
            if (position != ListView.INVALID_POSITION)
                SingletonClass.getInstance().tableNo = tables.get(position);
            finish();
        });

        binding.outletToolbar.ivBack.setOnClickListener(v -> finish());
    }
}
