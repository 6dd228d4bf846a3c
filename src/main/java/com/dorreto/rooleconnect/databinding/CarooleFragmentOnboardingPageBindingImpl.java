/*
 * Binds one onboarding page to an ICarooleOnBoardingPageViewModel: the view model's title and
 * content integers go to two text views, and its image view model goes to an included
 * animated-image binding. Three observable fields are watched, each with its own dirty bit
 * (content 0x1, title 0x2, imageVM 0x4), beside 0x8 for setViewModel and 0x10 for invalidateAll.
 * executeBindings takes and clears these bits, then uses a separate mask per target. A change to
 * one field therefore refreshes only the view that shows it, and the pass ends by running the
 * included binding.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

public class CarooleFragmentOnboardingPageBindingImpl extends CarooleFragmentOnboardingPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The animated-image layout is included directly under the root (slot 0), and its binding
        // is stored in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"caroole_layout_caroole_animated_image"},
            new int[] {3},
            new int[] {com.dorreto.rooleconnect.R.layout.caroole_layout_caroole_animated_image});
        sViewsWithIds = new SparseIntArray();
        // The card is the only view reached by id rather than through an include, and it lands in
        // slot 4.
        sViewsWithIds.put(R.id.caroole_onboarding_card, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final com.dorreto.rooleconnect.databinding.CarooleLayoutCarooleAnimatedImageBinding mboundView01;
    // Dirty Flags
    private  long mDirtyFlags = -1L;

    public CarooleFragmentOnboardingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two text views, the included image binding and the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarooleFragmentOnboardingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: content in slot 0, title in slot 1 and imageVM in slot
        // 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.carooleOnboardingAnimImageContent.setTag(null);
        this.mboundView01 = (com.dorreto.rooleconnect.databinding.CarooleLayoutCarooleAnimatedImageBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so all three fields are read even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three per-target masks, so every view is refreshed on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 10, matching the notifyPropertyChanged call in setViewModel;
        // any other id returns false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleOnBoardingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleOnBoardingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 also lies in all three masks, so a new view model re-reads content, title
            // and image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to the observable that executeBindings registers in the same
        // slot, and each handler sets that field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelImageVM((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.Integer> ViewModelContent, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole ObservableField changed; any other id leaves the flags
            // unchanged and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageVM(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel> ViewModelImageVM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means changes made during this pass set new bits
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelContent = null;
        int viewModelTitleGetValueOrZero = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel> viewModelImageVM = null;
        int viewModelContentGetValueOrZero = 0;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleOnBoardingPageViewModel viewModel = mViewModel;
        com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel viewModelImageVMGet = null;
        // 0x1f covers all five bits, and the masks below pick one target each: 0x19 is content
        // (0x1 | 0x8 | 0x10), 0x1a is title (0x2 | 0x8 | 0x10) and 0x1c is image (0x4 | 0x8 |
        // 0x10). For example, a title change alone gives flags 0x2, which passes 0x1a but fails
        // 0x19 and 0x1c, so only the title text view is updated.
        long dirtyFlagsOr0x1fL = dirtyFlags & 0x1fL;

        if (dirtyFlagsOr0x1fL != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
                // Called with null too, which drops observation of the previous content field.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGetValueOrZero = ViewDataBinding.safeUnbox(viewModelContent.get());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGetValueOrZero = ViewDataBinding.safeUnbox(viewModelTitle.get());
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageVM
                        viewModelImageVM = viewModel.getImageVM();
                    }
                    updateRegistration(2, viewModelImageVM);


                    if (viewModelImageVM != null) {
                        // read viewModel.imageVM.get()
                        viewModelImageVMGet = viewModelImageVM.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView01.setViewModel(viewModelImageVMGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int overload of setText reads the value as a string resource id, not as a number
            // to print.
            this.mboundView1.setText(viewModelTitleGetValueOrZero);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setText(viewModelContentGetValueOrZero);
        }
        // Comes after mboundView01.setViewModel, so the included binding processes its pending
        // changes, including the new image view model, in this same pass.
        executeBindingsOn(mboundView01);
    }
}
