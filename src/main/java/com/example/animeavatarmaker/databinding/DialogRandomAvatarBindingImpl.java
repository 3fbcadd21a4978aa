/*
 * Concrete binding for the random-avatar dialog that maps the inflated view tree into the parent's
 * fields and keeps a bit set of dirty flags recording what changed. On each binding pass it pushes
 * two LiveData from the view model into the wait and reward-video badge texts. setRandomViewModel,
 * invalidateAll or a LiveData change sets a flag and requests a rebind. executeBindings then takes
 * and clears the flags, re-registers observers on the LiveData it reads, and updates only the
 * badges whose flags are set. Observer callbacks come back through onFieldChange under the slot
 * number that updateLiveDataRegistration used, 0 for the time-expire value and 1 for the
 * reward-video value.
 */
package com.example.animeavatarmaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.animeavatarmaker.R;

public class DialogRandomAvatarBindingImpl extends DialogRandomAvatarBinding {

    /**
     * Null because no included layout is declared here; the background include is found like any
     * other id'd view (slot 3) and wrapped in its own binding in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array that mapBindings fills. Slots 0 to 2 are
     * absent because those views (the root and the two expression-bound badges) are found by their
     * layout tags instead of by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3, just after the three tag-located slots, and runs to 39.
        sViewsWithIds.put(R.id.blurBG, 3);
        sViewsWithIds.put(R.id.guideLineStart, 4);
        sViewsWithIds.put(R.id.guideLineEnd, 5);
        sViewsWithIds.put(R.id.guideLineTop, 6);
        sViewsWithIds.put(R.id.guideLineBottom, 7);
        sViewsWithIds.put(R.id.blurLayout, 8);
        sViewsWithIds.put(R.id.layoutHeader, 9);
        sViewsWithIds.put(R.id.dialogTitle, 10);
        sViewsWithIds.put(R.id.buttonCloseDialog, 11);
        sViewsWithIds.put(R.id.buttonRandomWait, 12);
        sViewsWithIds.put(R.id.guideLineRandomWaitStart, 13);
        sViewsWithIds.put(R.id.guideLineRandomWaitTop, 14);
        sViewsWithIds.put(R.id.guideLineRandomWaitBottom, 15);
        sViewsWithIds.put(R.id.guideLineRandomWaitBadgeBottom, 16);
        sViewsWithIds.put(R.id.guideLineRandomSquareWaitTop, 17);
        sViewsWithIds.put(R.id.guideLineRandomSquareWaitBottom, 18);
        sViewsWithIds.put(R.id.buttonRandomWaitRectangle, 19);
        sViewsWithIds.put(R.id.buttonRandomWaitSquare, 20);
        sViewsWithIds.put(R.id.buttonRandomRewardVideo, 21);
        sViewsWithIds.put(R.id.guideLineRandomRewardStart, 22);
        sViewsWithIds.put(R.id.guideLineRandomRewardTop, 23);
        sViewsWithIds.put(R.id.guideLineRandomRewardBottom, 24);
        sViewsWithIds.put(R.id.guideLineRandomRewardBadgeBottom, 25);
        sViewsWithIds.put(R.id.guideLineRandomSquareRewardTop, 26);
        sViewsWithIds.put(R.id.guideLineRandomSquareRewardBottom, 27);
        sViewsWithIds.put(R.id.buttonRandomRewardRectangle, 28);
        sViewsWithIds.put(R.id.buttonRandomRewardSquare, 29);
        sViewsWithIds.put(R.id.buttonRandomUnlimited, 30);
        sViewsWithIds.put(R.id.guideLineRandomUnlimitedStart, 31);
        sViewsWithIds.put(R.id.guideLineRandomUnlimitedTop, 32);
        sViewsWithIds.put(R.id.guideLineRandomUnlimitedBottom, 33);
        sViewsWithIds.put(R.id.guideLineRandomUnlimitedBadgeBottom, 34);
        sViewsWithIds.put(R.id.guideLineRandomSquareUnlimitedTop, 35);
        sViewsWithIds.put(R.id.guideLineRandomSquareUnlimitedBottom, 36);
        sViewsWithIds.put(R.id.buttonRandomUnlimitedRectangle, 37);
        sViewsWithIds.put(R.id.buttonRandomUnlimitedSquare, 38);
        sViewsWithIds.put(R.id.textBadgeUnlimitedVideo, 39);
    }

    /**
     * 40 is the size of the bindings array, covering slots 0 through 39.
     */
    public DialogRandomAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private DialogRandomAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: slot 0 watches the time-expire LiveData and slot 1
        // the reward-video LiveData. Each field below is cast from its slot index in the bindings
        // array.
        super(bindingComponent, root, 2
            , (bindings[3] != null) ? com.example.animeavatarmaker.databinding.ViewDialogBgBinding.bind((View) bindings[3]) : null
            , (io.alterac.blurkit.BlurLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.example.animeavatarmaker.ui.buttons.RectangleButton) bindings[28]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.example.animeavatarmaker.ui.buttons.RectangleButton) bindings[37]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.example.animeavatarmaker.ui.buttons.RectangleButton) bindings[19]
            , (com.example.animeavatarmaker.ui.buttons.SquareButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the tags that mapBindings used to locate these three views, so the views keep no
        // marker tag after construction.
        this.content.setTag(null);
        this.textBadgeRewardVideo.setTag(null);
        this.textBadgeRewardWait.setTag(null);
        // Records this binding on the root view so later lookups of a binding for that view return
        // this object.
        setRootTag(root);
        // Forces a first full binding pass so both badges get text even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-invalid bit. It is part of both masks used in executeBindings
                // (0xd and 0xe), so a full pass updates both badges.
                mDirtyFlags = 0x8L;
        }
        // Only schedules a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id this layout uses for randomViewModel, the same id sent to
        // notifyPropertyChanged. Any other id is rejected with false so callers can tell the
        // variable does not belong here.
        if (3 == variableId) {
            setRandomViewModel((com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRandomViewModel(@Nullable com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel RandomViewModel) {
        // The field is written before the flag is set, so a pass triggered by this call reads the
        // new model.
        this.mRandomViewModel = RandomViewModel;
        synchronized(this) {
            // 0x4 marks the model itself as changed, which both masks cover. For example, setting
            // a model alone gives 0x4, and 0x4 & 0xd and 0x4 & 0xe are both non-zero, so both
            // badges refresh.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding's property 3 that randomViewModel changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the time-expire
        // LiveData and 1 the reward-video LiveData. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRandomViewModelRandomRewardValueAfterTimeExpire((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeRandomViewModelRandomRewardValueAfterRewardVideo((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRandomViewModelRandomRewardValueAfterTimeExpire(androidx.lifecycle.MutableLiveData<java.lang.Long> RandomViewModelRandomRewardValueAfterTimeExpire, int fieldId) {
        // Only field id 0 marks the value dirty (0x1); any other id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRandomViewModelRandomRewardValueAfterRewardVideo(androidx.lifecycle.MutableLiveData<java.lang.Long> RandomViewModelRandomRewardValueAfterRewardVideo, int fieldId) {
        // Same rule as the time-expire handler, but it sets 0x2 so only the reward-video badge is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Long> randomViewModelRandomRewardValueAfterTimeExpire = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> randomViewModelRandomRewardValueAfterRewardVideo = null;
        com.example.animeavatarmaker.ui.dialogs.randomAvatar.RandomAvatarViewModel randomViewModel = mRandomViewModel;
        java.lang.Long randomViewModelRandomRewardValueAfterTimeExpireGetValue = null;
        java.lang.Long randomViewModelRandomRewardValueAfterRewardVideoGetValue = null;

        // 0xf covers all four flags; with none set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1 together: an invalidate, a new model or a time-expire change
            // all require re-reading this LiveData.
            if ((dirtyFlags & 0xdL) != 0) {

                if (randomViewModel != null) {
                    // read randomViewModel.randomRewardValueAfterTimeExpire
                    randomViewModelRandomRewardValueAfterTimeExpire = randomViewModel.getRandomRewardValueAfterTimeExpire();
                }
                // Moves observer slot 0 to the LiveData just read; with null no new observer is
                // attached. Later updates to that LiveData then arrive as onFieldChange case 0.
                updateLiveDataRegistration(0, randomViewModelRandomRewardValueAfterTimeExpire);


                if (randomViewModelRandomRewardValueAfterTimeExpire != null) {
                    // read randomViewModel.randomRewardValueAfterTimeExpire.getValue()
                    randomViewModelRandomRewardValueAfterTimeExpireGetValue = randomViewModelRandomRewardValueAfterTimeExpire.getValue();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2 together: the triggers for re-reading the reward-video
            // LiveData.
            if ((dirtyFlags & 0xeL) != 0) {

                if (randomViewModel != null) {
                    // read randomViewModel.randomRewardValueAfterRewardVideo
                    randomViewModelRandomRewardValueAfterRewardVideo = randomViewModel.getRandomRewardValueAfterRewardVideo();
                }
                // Moves observer slot 1 to the current reward-video LiveData, which may be null
                // when no model is set.
                updateLiveDataRegistration(1, randomViewModelRandomRewardValueAfterRewardVideo);


                if (randomViewModelRandomRewardValueAfterRewardVideo != null) {
                    // read randomViewModel.randomRewardValueAfterRewardVideo.getValue()
                    randomViewModelRandomRewardValueAfterRewardVideoGetValue = randomViewModelRandomRewardValueAfterRewardVideo.getValue();
                }
            }
        }
        // The adapter receives the LiveData object itself. For example, when only 0x2 is set, 0x2
        // & 0xe is non-zero but 0x2 & 0xd is zero, so only this badge is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {

            com.example.animeavatarmaker.utils.BindingAdapterKt.textLong(this.textBadgeRewardVideo, randomViewModelRandomRewardValueAfterRewardVideo);
        }
        // Runs for 0x1, 0x4 or 0x8, so a time-expire change rewrites only the wait badge.
        if ((dirtyFlags & 0xdL) != 0) {

            com.example.animeavatarmaker.utils.BindingAdapterKt.textLong(this.textBadgeRewardWait, randomViewModelRandomRewardValueAfterTimeExpire);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): randomViewModel.randomRewardValueAfterTimeExpire
        flag 1 (0x2L): randomViewModel.randomRewardValueAfterRewardVideo
        flag 2 (0x4L): randomViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
