/*
 * Implements the editor layout binding: it maps the inflated views into the typed fields and keeps
 * the random badge's visibility in step with the view model's randomFromVideoLiveData.
 * Construction walks the view tree once into a 44-slot array, fills the fields from fixed slots
 * and then forces a full first rebind. Setting the view model, or a change in the observed
 * LiveData, only raises bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object's lock and, if any of the three low bits is set, recomputes
 * the badge visibility. The LiveData is re-registered on each such pass, so swapping the view
 * model moves observation to the new model's LiveData.
 */
package com.example.animeavatarmaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;
import com.example.animeavatarmaker.ui.editor.EditorViewModel;

public class FragmentEditorBindingImpl extends FragmentEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are absent here; they hold contentEditor, layoutAvatarHolder and
        // textRandomBadge, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.customAvatarView, 3);
        sViewsWithIds.put(R.id.bgImage, 4);
        sViewsWithIds.put(R.id.guideLineStart, 5);
        sViewsWithIds.put(R.id.guideLineEnd, 6);
        sViewsWithIds.put(R.id.guideLineEditorTop, 7);
        sViewsWithIds.put(R.id.guideLineEditorMiddle, 8);
        sViewsWithIds.put(R.id.layoutHeaderHolder, 9);
        sViewsWithIds.put(R.id.backButton, 10);
        sViewsWithIds.put(R.id.doneButton, 11);
        sViewsWithIds.put(R.id.layoutButtonDescDone, 12);
        sViewsWithIds.put(R.id.buttonDone, 13);
        sViewsWithIds.put(R.id.layoutExtraOptionsHolder, 14);
        sViewsWithIds.put(R.id.extraOptionsBlurLayout, 15);
        sViewsWithIds.put(R.id.firstSeparator, 16);
        sViewsWithIds.put(R.id.colorHolder, 17);
        sViewsWithIds.put(R.id.recyclerViewColor, 18);
        sViewsWithIds.put(R.id.rvColorSpacer, 19);
        sViewsWithIds.put(R.id.buttonColorPicker, 20);
        sViewsWithIds.put(R.id.sexFilterHolder, 21);
        sViewsWithIds.put(R.id.buttonMale, 22);
        sViewsWithIds.put(R.id.buttonFemale, 23);
        sViewsWithIds.put(R.id.layoutPickerHolder, 24);
        sViewsWithIds.put(R.id.guideLinePickerSecond, 25);
        sViewsWithIds.put(R.id.guideLineRandomTop, 26);
        sViewsWithIds.put(R.id.guideLineRandomBottom, 27);
        sViewsWithIds.put(R.id.guideLineRandomBadgeTop, 28);
        sViewsWithIds.put(R.id.guideLineRandomBadgeBottom, 29);
        sViewsWithIds.put(R.id.layoutItemHolder, 30);
        sViewsWithIds.put(R.id.itemListBlurLayout, 31);
        sViewsWithIds.put(R.id.secondSeparator, 32);
        sViewsWithIds.put(R.id.recyclerViewItems, 33);
        sViewsWithIds.put(R.id.guideLineCollectionTop, 34);
        sViewsWithIds.put(R.id.guideLineCollectionBottom, 35);
        sViewsWithIds.put(R.id.rvItemSpacer, 36);
        sViewsWithIds.put(R.id.buttonOpenItemGallery, 37);
        sViewsWithIds.put(R.id.categoryListBlurLayout, 38);
        sViewsWithIds.put(R.id.recyclerViewCategory, 39);
        sViewsWithIds.put(R.id.thirdSeparator, 40);
        sViewsWithIds.put(R.id.rvCategorySpacer, 41);
        sViewsWithIds.put(R.id.buttonRandom, 42);
        sViewsWithIds.put(R.id.textRandomBadgeBg, 43);
    }

    public FragmentEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is one more than the highest slot used, 43, so every index the constructor below
        // reads is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed values, whose slot 0 is the LiveData registered in
        // executeBindings; slot 3 is wrapped in CustomAvatarViewBinding only when present,
        // otherwise null is passed.
        super(bindingComponent, root, 1
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[13]
            , (com.example.animeavatarmaker.ui.buttons.ChipView) bindings[23]
            , (com.example.animeavatarmaker.ui.buttons.ChipView) bindings[22]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[37]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[42]
            , (android.widget.ImageView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bindings[3] != null) ? com.example.animeavatarmaker.databinding.CustomAvatarViewBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.example.animeavatarmaker.ui.buttons.BtnDescView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[40]
            );
        // Clears the tags these three views carried into mapping; they are the slots without an
        // entry in sViewsWithIds.
        this.contentEditor.setTag(null);
        this.layoutAvatarHolder.setTag(null);
        this.textRandomBadge.setTag(null);
        // Marks the root as belonging to this binding, so a later bind call on the same root can
        // find this object.
        setRootTag(root);
        // Sets the full-invalidation flag so the first executeBindings pass computes the badge
        // visibility even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: it drops the all-ones start value and any pending
                // bits, leaving only the 0x4 bit, which still falls inside the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the editorViewModel variable
        if (1 == variableId) {
            setEditorViewModel((EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller that this binding has no variable with that id.
            return variableSet;
    }

    @Override
    public void setEditorViewModel(@Nullable EditorViewModel EditorViewModel) {
        // Stored before the dirty bit is raised, so the next pass reads the new model.
        this.mEditorViewModel = EditorViewModel;
        synchronized(this) {
            // 0x2 marks a view model change.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the editorViewModel id, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; a true result makes the
                // base class schedule a rebind.
                return onChangeEditorViewModelRandomFromVideoLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditorViewModelRandomFromVideoLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> EditorViewModelRandomFromVideoLiveData, int fieldId) {
        // 0 means any property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 marks a new value in the observed LiveData.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the flags unchanged and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // this method runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editorViewModelRandomFromVideoLiveDataGet = null;
        int editorViewModelRandomFromVideoLiveDataGetBooleanViewVISIBLEViewINVISIBLE = 0;
        boolean editorViewModelRandomFromVideoLiveDataGetBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> editorViewModelRandomFromVideoLiveData = null;
        com.example.animeavatarmaker.ui.editor.EditorViewModel editorViewModel = mEditorViewModel;

        // 0x7 covers the LiveData bit 0x1, the view model bit 0x2 and the full-invalidation bit
        // 0x4; any one of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (editorViewModel != null) {
                    // read editorViewModel.randomFromVideoLiveData
                    editorViewModelRandomFromVideoLiveData = editorViewModel.getRandomFromVideoLiveData();
                }
                // Called even with a null LiveData, so observation of a previous model's LiveData
                // is dropped; a non-null one is observed in slot 0, which feeds onFieldChange.
                updateLiveDataRegistration(0, editorViewModelRandomFromVideoLiveData);


                if (editorViewModelRandomFromVideoLiveData != null) {
                    // read editorViewModel.randomFromVideoLiveData.getValue()
                    editorViewModelRandomFromVideoLiveDataGet = editorViewModelRandomFromVideoLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(editorViewModel.randomFromVideoLiveData.getValue())
                editorViewModelRandomFromVideoLiveDataGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(editorViewModelRandomFromVideoLiveDataGet);
            // Bits 0x10 and 0x8 record which branch was taken, only in the local copy; mDirtyFlags
            // is not changed by them.
            if((dirtyFlags & 0x7L) != 0) {
                // Example: a null view model gives a null LiveData and a null value, which
                // safeUnbox turns into false, so the badge becomes INVISIBLE; a stored true gives
                // VISIBLE.
                if(editorViewModelRandomFromVideoLiveDataGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(editorViewModel.randomFromVideoLiveData.getValue()) ? View.VISIBLE : View.INVISIBLE
                editorViewModelRandomFromVideoLiveDataGetBooleanViewVISIBLEViewINVISIBLE = ((editorViewModelRandomFromVideoLiveDataGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the badge's space in the layout, so views
            // constrained to it do not shift when it toggles.
            this.textRandomBadge.setVisibility(editorViewModelRandomFromVideoLiveDataGetBooleanViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
