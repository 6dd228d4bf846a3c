/*
 * Maps the inflated garage card view tree into the base class fields, listens to the view model's
 * observable fields and pushes their values into the views. Each change sets a bit in mDirtyFlags
 * under the object lock and requests a rebind. A change can be a new model from setViewModel or a
 * field notification through onFieldChange. executeBindings later takes and clears the bits and
 * refreshes only the views whose masks match. The included button binding is kept in step:
 * invalidation, the pending check, the lifecycle owner and execution are forwarded to it.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GarageLayoutGarageCardBindingImpl extends GarageLayoutGarageCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots match the count given to mapBindings. The include sits inside slot 1,
        // the constraint layout, and its binding lands in slot 4, which the constructor casts to
        // the button binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button"},
            new int[] {4},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // These views are found by id rather than by binding tag. They take slots 5 to 7, and
        // executeBindings never updates them from the model.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.card_title_text_view, 5);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.dealership_image_view, 6);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.arrow_image_view, 7);
    }

    /**
     * mapBindings walks the view tree once and returns the 8-slot array that the private
     * constructor unpacks.
     */
    public GarageLayoutGarageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GarageLayoutGarageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching onFieldChange ids 0 to 5; slot 0 of
        // the array is the card root itself.
        super(bindingComponent, root, 6
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // These views carried binding tags that were read while mapping, so the tags are cleared
        // once the references are held.
        this.cardGarage.setTag(null);
        this.dealershipTextView.setTag(null);
        this.dealsAvailableTextView.setTag(null);
        this.garageCardConstraintLayout.setTag(null);
        // Registers the included button as a child binding so its work is run along with this one.
        setContainedBinding(this.appointmentButton);
        setRootTag(root);
        // This is the last step because invalidateAll uses appointmentButton and schedules a
        // rebind, so every field must already be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 7 alone. Every mask in executeBindings contains bit
                // 7, so the next pass re-reads every model field and re-registers every listener.
                mDirtyFlags = 0x80L;
        }
        appointmentButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or the included button still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appointmentButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it routes to setViewModel. Any other id returns
        // false so the caller knows it was not set here, and a value of the wrong type fails the
        // cast.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 6 so the rebind reads the new instance. Bit 6 is in
     * every field mask, so all listeners move to the new model's fields.
     */
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 10 changed, then asks for a rebind
        // rather than running one right away.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Forwarding lets the included button observe with the same lifecycle owner as the card.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appointmentButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot given to
     * updateRegistration, and returning true tells the superclass to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEligibleToAutoDeals((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDealershipName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNumberOfDealsStringId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNumberOfDeals((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelAppointmentButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 5 :
                return onChangeAppointmentButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which an ObservableField sends when its value
     * changes. It sets its own bit from the flag mapping and returns true.
     */
    private boolean onChangeViewModelEligibleToAutoDeals(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEligibleToAutoDeals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDealershipName(androidx.databinding.ObservableField<java.lang.String> ViewModelDealershipName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfDealsStringId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNumberOfDealsStringId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfDeals(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNumberOfDeals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppointmentButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelAppointmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 is recorded but is not in any mask of executeBindings, so a change reported by the
     * button binding alone refreshes no view of the card. The button still runs its own bindings
     * through executeBindingsOn.
     */
    private boolean onChangeAppointmentButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding AppointmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step. A change that arrives during this
            // pass sets fresh bits and is handled by the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelEligibleToAutoDealsGetValue = false;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageCardViewModel viewModel = mViewModel;
        java.lang.String viewModelDealershipNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNumberOfDealsStringId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEligibleToAutoDeals = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDealershipName = null;
        java.lang.Integer viewModelNumberOfDealsStringIdGetValue = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelAppointmentButton = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelAppointmentButtonGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNumberOfDeals = null;
        java.lang.Integer viewModelNumberOfDealsGetValue = null;

        // 0xdf is every bit except bit 5. For example, after setViewModel the flags are 0x40,
        // which matches all four inner masks, so every field group is read.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eligibleToAutoDeals
                        viewModelEligibleToAutoDeals = viewModel.getEligibleToAutoDeals();
                    }
                    // updateRegistration moves the slot 0 listener to the current field, or drops
                    // it when the field is null, so the old model's field stops driving this card.
                    updateRegistration(0, viewModelEligibleToAutoDeals);


                    // read viewModel.eligibleToAutoDeals.get(), a missing value counts as false
                    viewModelEligibleToAutoDealsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEligibleToAutoDeals != null ? viewModelEligibleToAutoDeals.get() : null);
            }
            // When the model or its name field is null, the value stays null and is passed to the
            // text view as null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dealershipName
                        viewModelDealershipName = viewModel.getDealershipName();
                    }
                    updateRegistration(1, viewModelDealershipName);


                    if (viewModelDealershipName != null) {
                        // read viewModel.dealershipName.get()
                        viewModelDealershipNameGetValue = viewModelDealershipName.get();
                    }
            }
            // Both count fields share the mask 0xcc because the deals text is built from the pair.
            // Both are re-registered in slots 2 and 3 whenever either one changes.
            if ((dirtyFlags & 0xccL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberOfDealsStringId
                        viewModelNumberOfDealsStringId = viewModel.getNumberOfDealsStringId();
                        // read viewModel.numberOfDeals
                        viewModelNumberOfDeals = viewModel.getNumberOfDeals();
                    }
                    updateRegistration(2, viewModelNumberOfDealsStringId);
                    updateRegistration(3, viewModelNumberOfDeals);


                    // For example, if only numberOfDeals notifies, the flags are 0x8: 0xcc passes,
                    // 0xc4 fails so this read is skipped, and 0xc8 passes.
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModelNumberOfDealsStringId != null) {
                            // read viewModel.numberOfDealsStringId.get()
                            viewModelNumberOfDealsStringIdGetValue = viewModelNumberOfDealsStringId.get();
                        }
                    }
                    if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModelNumberOfDeals != null) {
                            // read viewModel.numberOfDeals.get()
                            viewModelNumberOfDealsGetValue = viewModelNumberOfDeals.get();
                        }
                    }
            }
            // Read only under bit 4, 6 or 7; the field's value, possibly null, goes to the
            // included binding below.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appointmentButton
                        viewModelAppointmentButton = viewModel.getAppointmentButton();
                    }
                    updateRegistration(4, viewModelAppointmentButton);


                    if (viewModelAppointmentButton != null) {
                        // read viewModel.appointmentButton.get()
                        viewModelAppointmentButtonGetValue = viewModelAppointmentButton.get();
                    }
            }
        }
        // Hands the button model, null if the model or its field is null, to the included binding.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.appointmentButton.setViewModel(viewModelAppointmentButtonGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealershipTextView, viewModelDealershipNameGetValue);
        }
        // The deals text view is shown or hidden from the eligibility value, and a null flag has
        // already been unboxed to false.
        if ((dirtyFlags & 0xc1L) != 0) {
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.dealsAvailableTextView, viewModelEligibleToAutoDealsGetValue);
        }
        // Runs after the visibility call, only under the count mask. It receives the two
        // observable fields themselves, which are null when the model is null.
        if ((dirtyFlags & 0xccL) != 0) {
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.textRessourceFormatWithInt(this.dealsAvailableTextView, viewModelNumberOfDealsStringId, viewModelNumberOfDeals, false);
        }
        // Runs the included button's pending bindings last, after its view model may have been
        // replaced above.
        executeBindingsOn(appointmentButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eligibleToAutoDeals
        flag 1 (0x2L): viewModel.dealershipName
        flag 2 (0x4L): viewModel.numberOfDealsStringId
        flag 3 (0x8L): viewModel.numberOfDeals
        flag 4 (0x10L): viewModel.appointmentButton
        flag 5 (0x20L): appointmentButton
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
