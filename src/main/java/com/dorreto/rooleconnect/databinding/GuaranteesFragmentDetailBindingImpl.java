/*
 * Binds the guarantee detail layout to an IGuaranteeDetailViewModel by filling a title, an HTML
 * description, a table of financial compensation ceilings and that table's visibility. Four
 * observables from the view model sit in registration slots 0 to 3, each with its own dirty bit
 * from 0x1 to 0x8; replacing the view model sets 0x10 and a full invalidation sets 0x20.
 * executeBindings snapshots and clears the bits under the lock. For each property whose own bit,
 * the view model bit or the invalidation bit is set, it re-reads and re-registers that property,
 * then pushes it to its view.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.R;

/**
 * Wraps a {@link GuaranteesFragmentDetail} so that it can bind its properties
 */
public class GuaranteesFragmentDetailBindingImpl extends GuaranteesFragmentDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a bound expression take slots 4 to 6, while slots 0 to 3 hold the root,
        // title, description and table, as the casts in the private constructor show.
        sViewsWithIds.put(R.id.vertical_95, 4);
        sViewsWithIds.put(R.id.horizontal_06, 5);
        sViewsWithIds.put(R.id.bottom_sheet_dialog_close, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GuaranteesFragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GuaranteesFragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching the four cases in onFieldChange and the updateRegistration
        // calls 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TableLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.descTextGuarantee.setTag(null);
        this.generalTitleGuarantee.setTag(null);
        this.indemniteTable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so all four properties are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask (0x31, 0x32, 0x34, 0x38), so the next pass rebinds every
                // property.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // 10 is the viewModel variable id. Other ids return false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteeDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every property mask. For example, 0x31 = 0x1 | 0x10 | 0x20, so a new
            // view model makes each property be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateRegistration for that property. An unknown
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFinancialsCompensations((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowFinancialsCompensations((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFinancialsCompensations(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling> ViewModelFinancialsCompensations, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change of the whole observable, marks the list bit and asks for a
            // rebind. The same rule holds in the three handlers below.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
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
    private boolean onChangeViewModelShowFinancialsCompensations(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowFinancialsCompensations, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Clearing while the lock is held keeps bits that are set during the pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGuaranteeDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.data.models.bff.responses.content.FinancialCompensationCeiling> viewModelFinancialsCompensations = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowFinancialsCompensations = null;
        boolean viewModelShowFinancialsCompensationsGet = false;

        // 0x3f covers all six flags, so the block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the list bit 0x1 with the view model bit 0x10 and the invalidation bit
            // 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.financialsCompensations
                        viewModelFinancialsCompensations = viewModel.getFinancialsCompensations();
                    }
                    // Registering null when the view model is missing drops any listener on the
                    // previous list.
                    updateRegistration(0, viewModelFinancialsCompensations);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    // The title stays null when either the view model or its field is null, and
                    // that null is passed to setText.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0x34 combines the description bit 0x4 with 0x10 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // 0x38 combines the visibility bit 0x8 with 0x10 and 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFinancialsCompensations
                        viewModelShowFinancialsCompensations = viewModel.getShowFinancialsCompensations();
                    }
                    updateRegistration(3, viewModelShowFinancialsCompensations);


                    if (viewModelShowFinancialsCompensations != null) {
                        // read viewModel.showFinancialsCompensations.get()
                        viewModelShowFinancialsCompensationsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFinancialsCompensations.get());
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setHtmlText receives the ObservableField object itself, possibly null, rather than
            // its string value.
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setHtmlText(this.descTextGuarantee, viewModelDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the unwrapped title string computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.generalTitleGuarantee, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.indemniteTable, viewModelShowFinancialsCompensationsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Gets a null list when no view model is set.
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.setFinancialsCompensations(this.indemniteTable, viewModelFinancialsCompensations);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.financialsCompensations
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.showFinancialsCompensations
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
