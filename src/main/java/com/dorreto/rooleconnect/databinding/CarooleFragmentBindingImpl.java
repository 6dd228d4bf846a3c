/*
 * Pushes values from an ICarooleViewModel into the caroole_fragment views, updating only what has
 * changed. A bit mask of dirty flags records the changes: setViewModel, invalidateAll and the
 * change callbacks set bits, requestRebind schedules a pass, and executeBindings copies and clears
 * the mask under the lock before updating only the views whose bits are set. The view model's
 * button, isEnd and imageVM fields are observed through registration slots 0, 1 and 3, so a later
 * change in any of them sets its bit again. The three included bindings are invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.BR;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel;
import com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt;

public class CarooleFragmentBindingImpl extends CarooleFragmentBinding {

    /**
     * Describes the include tags: the root (slot 0) includes the yellow spinner layout at binding
     * slot 5, and slot 2 includes the animated image layout and the button layout at slots 3 and
     * 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"application_layout_spinner_yellow"},
            new int[] {5},
            new int[] {R.layout.application_layout_spinner_yellow});
        sIncludes.setIncludes(2, 
            new String[] {"caroole_layout_caroole_animated_image", "base_dorreto_button"},
            new int[] {3, 4},
            new int[] {R.layout.caroole_layout_caroole_animated_image,
                com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Maps the view ids that need a field but no binding logic to binding slots 6 to 12;
        // together with the include slots this fills all 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_95, 6);
        sViewsWithIds.put(R.id.horizontal_06, 7);
        sViewsWithIds.put(R.id.bottom_sheet_dialog_close, 8);
        sViewsWithIds.put(R.id.caroole_webview, 9);
        sViewsWithIds.put(R.id.layout_caroole_title1, 10);
        sViewsWithIds.put(R.id.layout_caroole_title2, 11);
        sViewsWithIds.put(R.id.layout_caroole_content, 12);
    }

    public CarooleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-slot array indexed as the two
        // static tables describe; the private constructor then casts each slot into its typed
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CarooleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable fields, matching the six cases 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBinding) bindings[5]
            , (android.webkit.WebView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.dorreto.rooleconnect.databinding.CarooleLayoutCarooleAnimatedImageBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Registers each included binding as a child of this one, so a rebind it requests is
        // handled by this binding's pass.
        setContainedBinding(this.caroolButton);
        // Slots 0 to 2 get their tags reset to null after mapping, and the root then receives this
        // binding's tag from setRootTag.
        this.carooleEndLayout.setTag(null);
        this.carooleGlobalLayout.setTag(null);
        setContainedBinding(this.carooleSpinner);
        this.carooleWebviewLayout.setTag(null);
        setContainedBinding(this.layoutCarooleImage);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed. 0x80 is flag 7, which belongs to no
                // single item, and every mask tested in executeBindings (0xc1, 0xc2, 0xc8)
                // contains it, so all three update blocks run.
                mDirtyFlags = 0x80L;
        }
        // Each included binding keeps its own dirty state, so it has to be invalidated separately.
        layoutCarooleImage.invalidateAll();
        caroolButton.invalidateAll();
        carooleSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this mask or any included binding is dirty; the included
            // bindings are asked only when this mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCarooleImage.hasPendingBindings()) {
            return true;
        }
        if (caroolButton.hasPendingBindings()) {
            return true;
        }
        if (carooleSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the viewModel property id, the same value setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (10 == variableId) {
            setViewModel((ICarooleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ICarooleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is flag 6. It is part of 0xc1, 0xc2 and 0xc8, so a new model reruns all three
            // blocks and moves the field listeners onto the new model's fields. The bit is set
            // under the same lock executeBindings uses to read and clear the mask.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so they follow the same lifecycle as this
        // binding.
        layoutCarooleImage.setLifecycleOwner(lifecycleOwner);
        caroolButton.setLifecycleOwner(lifecycleOwner);
        carooleSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot n sets bit 1 << n, for
        // example slot 3 sets 0x8, and true asks the base class to rebind. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLayoutCarooleImage((com.dorreto.rooleconnect.databinding.CarooleLayoutCarooleAnimatedImageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelImageVM((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel>) object, fieldId);
            case 4 :
                return onChangeCaroolButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 5 :
                return onChangeCarooleSpinner((com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel> ViewModelButton, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a notification for a specific
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCarooleImage(com.dorreto.rooleconnect.databinding.CarooleLayoutCarooleAnimatedImageBinding LayoutCarooleImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageVM(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel> ViewModelImageVM, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCaroolButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding CaroolButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarooleSpinner(com.dorreto.rooleconnect.databinding.ApplicationLayoutSpinnerYellowBinding CarooleSpinner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEndGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEnd = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel> viewModelImageVM = null;
        com.dorreto.rooleconnect.common.viewmodels.caroole.views.CarooleImageViewModel viewModelImageVMGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel> viewModelButton = null;
        java.lang.Boolean viewModelIsEndGetViewModelIsEndGet = false;
        ICarooleViewModel viewModel = mViewModel;
        com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel viewModelButtonGet = null;
        java.lang.Boolean viewModelIsEndGetViewModelIsEndGetNot = false;

        // 0xcb is 0x80 | 0x40 | 0x8 | 0x2 | 0x1, so the read phase runs only when everything, the
        // view model or one of the three observed fields is dirty. Bits 0x4, 0x10 or 0x20 on their
        // own skip it.
        if ((dirtyFlags & 0xcbL) != 0) {


            // Runs when the button field, the view model or the whole binding is dirty.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.button
                        viewModelButton = viewModel.getButton();
                    }
                    // Each pass re-registers slot 0, moving the listener to the current field
                    // object or dropping it when that object is null, so later changes to button
                    // reach onChangeViewModelButton.
                    updateRegistration(0, viewModelButton);


                    if (viewModelButton != null) {
                        // read viewModel.button.get()
                        viewModelButtonGet = viewModelButton.get();
                    }
            }
            // isEnd and its negation are computed once. safeUnbox turns a null Boolean into false,
            // so with no model or an empty field the end layout gets false and the web view layout
            // gets true.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnd
                        viewModelIsEnd = viewModel.isEnd();
                    }
                    updateRegistration(1, viewModelIsEnd);


                    if (viewModelIsEnd != null) {
                        // read viewModel.isEnd.get()
                        viewModelIsEndGet = viewModelIsEnd.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnd.get())
                    viewModelIsEndGetViewModelIsEndGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEndGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnd.get())
                viewModelIsEndGetViewModelIsEndGetNot = !viewModelIsEndGetViewModelIsEndGet;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageVM
                        viewModelImageVM = viewModel.getImageVM();
                    }
                    // Slot 3 follows imageVM the same way slot 0 follows button.
                    updateRegistration(3, viewModelImageVM);


                    if (viewModelImageVM != null) {
                        // read viewModel.imageVM.get()
                        viewModelImageVMGet = viewModelImageVM.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // viewModelButtonGet stays null when there is no model or the field is empty, and that
            // null is handed to the button binding.
            this.caroolButton.setViewModel(viewModelButtonGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The two layouts always receive opposite flags, so for any isEnd value exactly one of
            // them gets true.
            ToolKitUiBindingsKt.visibleOrGone(this.carooleEndLayout, viewModelIsEndGetViewModelIsEndGet);
            ToolKitUiBindingsKt.visibleOrGone(this.carooleWebviewLayout, viewModelIsEndGetViewModelIsEndGetNot);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.layoutCarooleImage.setViewModel(viewModelImageVMGet);
        }
        // The included bindings run after their models have been set above, so they render the
        // values from this pass.
        executeBindingsOn(layoutCarooleImage);
        executeBindingsOn(caroolButton);
        executeBindingsOn(carooleSpinner);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the mask with 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.button
        flag 1 (0x2L): viewModel.isEnd
        flag 2 (0x4L): layoutCarooleImage
        flag 3 (0x8L): viewModel.imageVM
        flag 4 (0x10L): caroolButton
        flag 5 (0x20L): carooleSpinner
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
