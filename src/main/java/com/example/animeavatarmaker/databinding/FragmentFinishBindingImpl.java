/*
 * Implements the finish-screen binding: it maps the inflated view tree into an array, hands the
 * slots to the base fields, and watches one value, the shouldShowSaveBtn LiveData of the
 * FinishViewModel. Pending work is tracked in the bit mask mDirtyFlags: 0x1 for a new LiveData
 * value, 0x2 for a new view model, 0x4 for invalidateAll. setFinishViewModel and onFieldChange set
 * bits and lead to a rebind. executeBindings then takes and clears the mask under the lock,
 * re-reads the LiveData, re-registers it as observed field 0 and sets layoutButtonDescDone to
 * VISIBLE or GONE.
 */
package com.example.animeavatarmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;

public class FragmentFinishBindingImpl extends FragmentFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2 are missing because
        // those views are found through binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customAvatarView, 3);
        sViewsWithIds.put(R.id.bgImage, 4);
        sViewsWithIds.put(R.id.layoutButtonDescDoneBlur, 5);
        sViewsWithIds.put(R.id.guideLineStart, 6);
        sViewsWithIds.put(R.id.guideLineEnd, 7);
        sViewsWithIds.put(R.id.guideLineFooterBottom, 8);
        sViewsWithIds.put(R.id.layoutHeaderHolder, 9);
        sViewsWithIds.put(R.id.layoutButtonDescEdit, 10);
        sViewsWithIds.put(R.id.buttonEdit, 11);
        sViewsWithIds.put(R.id.buttonInAppGallerySave, 12);
        sViewsWithIds.put(R.id.layoutFooterHolder, 13);
        sViewsWithIds.put(R.id.buttonShareRectangle, 14);
        sViewsWithIds.put(R.id.buttonInDeviceGallerySave, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observed LiveData; slot 3 is an included
        // layout's root, so it is wrapped with CustomAvatarViewBinding.bind, or left null when the
        // view is missing.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[11]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[12]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[15]
            , (com.example.animeavatarmaker.ui.buttons.RectangleButton) bindings[14]
            , bindings[3] != null ? CustomAvatarViewBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.example.animeavatarmaker.ui.buttons.BtnDescView) bindings[1]
            , (io.alterac.blurkit.BlurLayout) bindings[5]
            , (com.example.animeavatarmaker.ui.buttons.BtnDescView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the binding tags these views carried during mapping.
        this.finishAvatarViewHolder.setTag(null);
        this.layoutButtonDescDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass so the visibility is computed even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 lies inside the 0x7 mask that executeBindings
                // tests, so a full recompute follows.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the finishViewModel variable
        if (2 == variableId) {
            // A non-null value of the wrong type throws ClassCastException here.
            setFinishViewModel((com.example.animeavatarmaker.ui.finish.FinishViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinishViewModel(@Nullable com.example.animeavatarmaker.ui.finish.FinishViewModel FinishViewModel) {
        this.mFinishViewModel = FinishViewModel;
        synchronized(this) {
            // OR keeps bits already pending, such as a LiveData change, so no update is lost.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of this binding that property id 2, finishViewModel,
        // changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the shouldShowSaveBtn LiveData registered in executeBindings; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFinishViewModelShouldShowSaveBtn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFinishViewModelShouldShowSaveBtn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FinishViewModelShouldShowSaveBtn, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        // Other field ids are not read by this binding, so they need no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock lets changes arriving during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.animeavatarmaker.ui.finish.FinishViewModel finishViewModel = mFinishViewModel;
        boolean finishViewModelShouldShowSaveBtnGetValue = false;
        int fragmentFinishViewModelShouldShowSaveBtnViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> finishViewModelShouldShowSaveBtn = null;
        java.lang.Boolean finishViewModelShouldShowSaveBtnGetValue1 = null;

        // Any of 0x1, 0x2 or 0x4 means the visibility must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {


                if (finishViewModel != null) {
                    // read finishViewModel.shouldShowSaveBtn
                    finishViewModelShouldShowSaveBtn = finishViewModel.getShouldShowSaveBtn();
                }
                // Registering again on every pass moves the observer to the new LiveData after a
                // model swap; a null reference drops the registration.
                updateLiveDataRegistration(0, finishViewModelShouldShowSaveBtn);


                // With no model or no LiveData the boxed value stays null, and safeUnbox turns
                // null into false.
                if (finishViewModelShouldShowSaveBtn != null) {
                    // read finishViewModel.shouldShowSaveBtn.getValue()
                    finishViewModelShouldShowSaveBtnGetValue1 = finishViewModelShouldShowSaveBtn.getValue();
                }


                // read ViewDataBinding.safeUnbox(finishViewModel.shouldShowSaveBtn.getValue())
                finishViewModelShouldShowSaveBtnGetValue = ViewDataBinding.safeUnbox(finishViewModelShouldShowSaveBtnGetValue1);
            if((dirtyFlags & 0x7L) != 0) {
                if(finishViewModelShouldShowSaveBtnGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read finishViewModel.shouldShowSaveBtn.getValue() ? View.VISIBLE : View.GONE
                fragmentFinishViewModelShouldShowSaveBtnViewVISIBLEViewGONE = ((finishViewModelShouldShowSaveBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a LiveData holding true makes the view VISIBLE; false, a null value or no
            // model at all makes it GONE.
            this.layoutButtonDescDone.setVisibility(fragmentFinishViewModelShouldShowSaveBtnViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
