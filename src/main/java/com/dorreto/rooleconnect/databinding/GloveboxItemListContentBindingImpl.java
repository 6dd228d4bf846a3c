/*
 * Binds a glovebox document card: a CardView root wraps a ConstraintLayout that holds a check
 * image, an info layout, the title, the date, a menu icon and an included button binding, all
 * driven by LiveData exposed by the item view model. setViewModel sets bit 0x80, which is in every
 * read mask, so the next executeBindings re-reads each LiveData, re-registers its observer through
 * updateLiveDataRegistration and pushes the values to the views. After that, each LiveData change
 * reaches onFieldChange, which sets only its own bit, so only the dependent views refresh. Clicks
 * and long clicks on the inner ConstraintLayout call select and longClick on the model. The
 * included button binding is invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GloveboxItemListContentBindingImpl extends GloveboxItemListContentBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener, com.dorreto.rooleconnect.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 8 slots. The card root is slot 0 and its ConstraintLayout child
        // is slot 1. The bound views take slots 2 to 6, and the included base_dorreto_button binding
        // sits in slot 7 inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button"},
            new int[] {7},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // No view is mapped by id alone; every slot comes from the layout's tags or from the
        // include above.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback10;

    public GloveboxItemListContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must match the size given to IncludedLayouts, because slot 7 holds the
        // included button binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GloveboxItemListContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields give observer slots 0 to 6, the same numbers that onFieldChange
        // switches on. The constructor arguments do not follow slot order: checkedImage is slot 2,
        // infosLayout 3, documentTitle 4, documentDate 5, documentMenu 6 and the button 7.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            );
        this.checkedImage.setTag(null);
        // Registers the included button binding as a child of this one, so that its rebind
        // requests are scheduled through this binding.
        setContainedBinding(this.documentButtonAction);
        this.documentDate.setTag(null);
        this.documentMenu.setTag(null);
        this.documentTitle.setTag(null);
        this.infosLayout.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dorreto.rooleconnect.generated.callback.OnLongClickListener(this, 2);
        // The first pass, with no model set, sends null or false values to every bound view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x100 loses nothing, because 0x100 is in every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        // Also marks the child button binding dirty, so its views are rebound in the same pass
        // through executeBindingsOn.
        documentButtonAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the child's pending work too, because the child's views are part of this card.
        if (documentButtonAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is the viewModel property and matches the notifyPropertyChanged call in
        // setViewModel.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every read mask, so a new model refreshes every bound view, not just
            // some of them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child must observe its LiveData with the same owner, or the button's own bindings
        // would not react to lifecycle-scoped updates.
        documentButtonAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId maps to dirty bit 1 << id. For example, a documentDate change arrives
        // as id 3 and sets 0x8, which is tested only by the 0x188 mask, so only the date text is
        // rewritten.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayMenu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDocumentTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDocumentDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDocumentButtonAction((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayDate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonViewModel((androidx.lifecycle.MutableLiveData<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMenu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisplayMenu, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the bit; returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocumentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDocumentDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDocumentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentButtonAction(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding DocumentButtonAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDisplayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonViewModel(androidx.lifecycle.MutableLiveData<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Locals start at null or false, and a view is written only when its mask matches, so a
        // skipped group never overwrites a view.
        long dirtyFlags = 0;
        java.lang.String viewModelDocumentDateGet = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelButtonViewModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDisplayMenu = null;
        java.lang.Boolean viewModelDisplayMenuGetValue = null;
        boolean viewModelDisplayMenuGet = false;
        com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument viewModelDocument = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDisplayDate = null;
        java.lang.Boolean viewModelDisplayDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocumentDate = null;
        java.lang.String viewModelDocumentTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonVisibility = null;
        java.lang.Boolean viewModelButtonVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayMenuViewModelButtonVisibilityViewModelDocumentButtonVisible = false;
        androidx.lifecycle.MutableLiveData<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelButtonViewModel = null;
        com.dorreto.rooleconnect.common.data.models.app.GloveBoxType viewModelDocumentDocumentType = null;
        // The model is read once, so the whole pass uses one model even if setViewModel runs at
        // the same time.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDocumentTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentButtonViewModelDisplayDate = false;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so a LiveData change that arrives
            // mid-pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1ef joins bits 0x1, 0x2, 0x4, 0x8, 0x20, 0x40, 0x80 and 0x100; if none is set, all
        // reads are skipped.
        if ((dirtyFlags & 0x1efL) != 0) {


            // 0x181 means displayMenu, viewModel or invalidate. For example, a displayMenu update
            // sets only 0x1, so this group and the documentMenu visibility are the only work done.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDisplayMenu()
                        viewModelDisplayMenu = viewModel.getDisplayMenu();
                    }
                // Moves observer slot 0 to the current LiveData, or drops it when the model or
                // LiveData is null, so a replaced model's old LiveData stops driving this card.
                updateLiveDataRegistration(0, viewModelDisplayMenu);


                if (viewModelDisplayMenu != null) {
                    // read viewModel.getDisplayMenu().getValue()
                    viewModelDisplayMenuGetValue = viewModelDisplayMenu.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDisplayMenu().getValue())
                viewModelDisplayMenuGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayMenuGetValue);
            }
            // The check image needs both buttonVisibility and the document type, so both are read
            // here. The document is not observed, so a new document shows only when bit 0x2, 0x80
            // or 0x100 is set.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getButtonVisibility()
                        viewModelButtonVisibility = viewModel.getButtonVisibility();
                        // read viewModel.getDocument()
                        viewModelDocument = viewModel.getDocument();
                    }
                updateLiveDataRegistration(1, viewModelButtonVisibility);


                if (viewModelButtonVisibility != null) {
                    // read viewModel.getButtonVisibility().getValue()
                    viewModelButtonVisibilityGetValue = viewModelButtonVisibility.getValue();
                }
                // With no document, the type passed to the check image adapter stays null.
                if (viewModelDocument != null) {
                    // read viewModel.getDocument().getDocumentType()
                    viewModelDocumentDocumentType = viewModelDocument.getDocumentType();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getButtonVisibility().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayMenuViewModelButtonVisibilityViewModelDocumentButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonVisibilityGetValue);
            }
            // 0x184 ties the title LiveData in slot 2 to the title text.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDocumentTitle()
                        viewModelDocumentTitle = viewModel.getDocumentTitle();
                    }
                updateLiveDataRegistration(2, viewModelDocumentTitle);


                if (viewModelDocumentTitle != null) {
                    // read viewModel.getDocumentTitle().getValue()
                    viewModelDocumentTitleGet = viewModelDocumentTitle.getValue();
                }
            }
            // 0x188 ties the date LiveData in slot 3 to the date text; its visibility comes from
            // displayDate in slot 5.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDocumentDate()
                        viewModelDocumentDate = viewModel.getDocumentDate();
                    }
                updateLiveDataRegistration(3, viewModelDocumentDate);


                if (viewModelDocumentDate != null) {
                    // read viewModel.getDocumentDate().getValue()
                    viewModelDocumentDateGet = viewModelDocumentDate.getValue();
                }
            }
            // The date's visibility follows displayDate; a null value unboxes to false.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDisplayDate()
                        viewModelDisplayDate = viewModel.getDisplayDate();
                    }
                updateLiveDataRegistration(5, viewModelDisplayDate);


                if (viewModelDisplayDate != null) {
                    // read viewModel.getDisplayDate().getValue()
                    viewModelDisplayDateGetValue = viewModelDisplayDate.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getDisplayDate().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentButtonViewModelDisplayDate = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayDateGetValue);
            }
            // The button's model itself arrives through LiveData slot 6, so swapping it rebinds
            // the child without touching the other views.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getButtonViewModel()
                        viewModelButtonViewModel = viewModel.getButtonViewModel();
                    }
                updateLiveDataRegistration(6, viewModelButtonViewModel);


                if (viewModelButtonViewModel != null) {
                    // read viewModel.getButtonViewModel().getValue()
                    viewModelButtonViewModelGetValue = viewModelButtonViewModel.getValue();
                }
            }
        }
        // Four views depend on buttonVisibility. Three adapters receive the LiveData object
        // itself, while the button root's visibility uses the unboxed value.
        if ((dirtyFlags & 0x182L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.intValueToChooseDocumentImage(this.checkedImage, viewModelDocumentDocumentType, viewModelButtonVisibility);
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.documentButtonAction.getRoot(), androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayMenuViewModelButtonVisibilityViewModelDocumentButtonVisible);
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.gloveBoxItemMargin(this.infosLayout, viewModelButtonVisibility);
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.isEmptyGloveBoxDoc(this.mboundView0, viewModelButtonVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Passes null to the child when either the item model or its buttonViewModel LiveData
            // is missing.
            this.documentButtonAction.setViewModel(viewModelButtonViewModelGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.documentDate, androidxDatabindingViewDataBindingSafeUnboxViewModelDocumentButtonViewModelDisplayDate);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentDate, viewModelDocumentDateGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.documentMenu, viewModelDisplayMenuGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentTitle, viewModelDocumentTitleGet);
        }
        // The listeners are attached only on the invalidate bit, because the callbacks read
        // mViewModel when a click happens rather than at bind time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView1.setOnLongClickListener(mCallback10);
        }
        // Runs after the child's model has been set above, so the button binds the new model in
        // the same pass.
        executeBindingsOn(documentButtonAction);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no model set, the click is ignored.
            viewModel.select();
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.longClick()
        boolean viewModelLongClick = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Returns false when no model is set; otherwise it returns whatever longClick reports.
            viewModelLongClick = viewModel.longClick();
        }
        return viewModelLongClick;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayMenu
        flag 1 (0x2L): viewModel.buttonVisibility
        flag 2 (0x4L): viewModel.documentTitle
        flag 3 (0x8L): viewModel.documentDate
        flag 4 (0x10L): documentButtonAction
        flag 5 (0x20L): viewModel.displayDate
        flag 6 (0x40L): viewModel.buttonViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
