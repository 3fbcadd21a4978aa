/*
 * Maps the inflated fragment_home view tree into a 16-slot array and passes each slot to the base
 * fields. Slot 0 is the root, which becomes contentHome, and slots 1 to 15 come from the id table.
 * The layout has no variables and no observed fields, so the dirty flags only record whether the
 * first pass has run. invalidateAll sets one bit and executeBindings clears it without touching
 * any view.
 */
package com.example.animeavatarmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because the root is found through its binding tag, which the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgImage, 1);
        sViewsWithIds.put(R.id.guideLineStart, 2);
        sViewsWithIds.put(R.id.guideLineEnd, 3);
        sViewsWithIds.put(R.id.buttonSettings, 4);
        sViewsWithIds.put(R.id.avatarGalleryHolder, 5);
        sViewsWithIds.put(R.id.topAvatarsGuideline, 6);
        sViewsWithIds.put(R.id.startAvatarsGuideline, 7);
        sViewsWithIds.put(R.id.endAvatarsGuideline, 8);
        sViewsWithIds.put(R.id.bottomAvatarsGuideline, 9);
        sViewsWithIds.put(R.id.lastAvatar, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.buttonOpenEditor, 12);
        sViewsWithIds.put(R.id.buttonOpenEditorSquare, 13);
        sViewsWithIds.put(R.id.buttonOpenEditorText, 14);
        sViewsWithIds.put(R.id.buttonOpenPremium, 15);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; onFieldChange agrees by always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.example.animeavatarmaker.ui.buttons.RectangleButton) bindings[15]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Clears the root's binding tag after mapping.
        this.contentHome.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the binding reads as pending until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, since the layout has no variable to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the first executeBindings, so hasPendingBindings is true before then.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
