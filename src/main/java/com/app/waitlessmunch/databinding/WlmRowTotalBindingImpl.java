/*
 * Binding for the total row: the constructor finds the four views by id and hands them to the base
 * class, then marks the binding dirty. With no layout variables, setVariable and onFieldChange
 * accept nothing, and executeBindings only clears the flag.
 */
package com.app.waitlessmunch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.waitlessmunch.R;

/**
 * What the data binding compiler would generate for wlm_row_total. The layout declares no
 * variables, so there is nothing to bind beyond the four views.
 */
public class WlmRowTotalBindingImpl extends WlmRowTotalBinding {

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public WlmRowTotalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.iv_arrow), root.findViewById(R.id.table_no_layout),
                root.findViewById(R.id.tv_caption), root.findViewById(R.id.tv_value));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written and read under the same lock in hasPendingBindings and
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
