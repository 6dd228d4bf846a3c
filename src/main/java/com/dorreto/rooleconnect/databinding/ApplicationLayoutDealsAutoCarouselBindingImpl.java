/*
 * Binds a deals carousel layout to an IDealsAutoCarouselViewModel. It shows or hides a title, a
 * shimmer spinner, an included button, a card, two text views and a ViewPager2 from the model's
 * observable fields and item list. The setters and field-change callbacks only OR bits into a
 * shared dirty mask under the object's lock. executeBindings takes and clears that mask, reads
 * only the model values whose bits are set, re-registers observers on them and writes the results
 * to the views. Decisions made along the way are added as higher bits to a local copy of the mask,
 * so later steps know which branches were taken. The included button binding is kept in step
 * through invalidation, lifecycle owner, pending checks and executeBindingsOn.
 */
package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAutoDealCarouselItemViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel;
import com.dorreto.rooleconnect.views.application.NestedScrollableHost;
import com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.ViewPagerBindingsKt;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;
import com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The superclass receives the title, spinner, included button binding and host view from slots 1,
 * 6, 7 and 8; this class keeps the untagged views and the binding logic.
 */
public class ApplicationLayoutDealsAutoCarouselBindingImpl extends ApplicationLayoutDealsAutoCarouselBinding  {

    /**
     * Describes one included layout: base_dorreto_button, nested in root slot 0, becomes its own
     * binding and lands in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the deals_view_pager id to slot 8, so mapBindings stores that view at index 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, indices 0 to 8, the same count passed to mapBindings and to super.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"base_dorreto_button"},
            new int[] {7},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.deals_view_pager, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card shown only when not loading and either errorVisibility is true or the deals list is
     * empty.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * Shown exactly when errorVisibility is true; a null value counts as false.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Shown only when the deals list is empty and errorVisibility is false.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Pager shown when not loading and errorVisibility is false; its items and page callback come
     * from dealsAutoItems and the model.
     */
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 mboundView5;
    // variables
    private Function0Impl mViewModelOnPageSelectedKotlinJvmFunctionsFunction0;
    /**
     * Bits 0x1 to 0x100 stand for the observed slots 0 to 8 of onFieldChange (0x40 is the included
     * button), 0x200 for the model and 0x400 for a full invalidate. The all-ones start is replaced
     * by 0x400 in the constructor's invalidateAll before any bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree once, fills a 9-entry array by tag and by
     * sViewsWithIds, and inflates the included button into slot 7.
     */
    public ApplicationLayoutDealsAutoCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ApplicationLayoutDealsAutoCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts hold only if the layout places these view types at slots 1, 6, 7 and 8.
        super(bindingComponent, root, 9
            , (AppCompatTextView) bindings[1]
            , (ShimmerFrameLayout) bindings[6]
            , (BaseDorretoButtonBinding) bindings[7]
            , (NestedScrollableHost) bindings[8]
            );
        // Clears the tags that were used to locate each view during mapping.
        this.autoDealsTitle.setTag(null);
        this.dealAutoSpinner.setTag(null);
        // Registers the included button as a child binding so its changes are tracked by this
        // binding.
        setContainedBinding(this.dealTakeAppointment);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ViewPager2) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full bind; no view is written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assignment rather than OR drops any pending field bits. 0x400 is in every
                    // mask tested in executeBindings, so every view is rewritten.
                    mDirtyFlags = 1024L;
        }
                    // The included button is invalidated as well, then a single rebind is
                    // requested for this binding.
                    dealTakeAppointment.invalidateAll();        requestRebind();
    }

    /**
     * Reports true while either this binding or the included button still has changes that have
     * not been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dealTakeAppointment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 10 is accepted, the same id that setViewModel passes to
     * notifyPropertyChanged. Any other id changes nothing and returns false. A non-null value of
     * another type throws ClassCastException at the cast; null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel ViewModel) {
        // A null model is allowed. Every model read below is guarded, so all values then fall back
        // to null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every mask in executeBindings, so all views are recomputed from the
            // new model on the next pass.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included button gets the same lifecycle owner as this binding.
        dealTakeAppointment.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object at a registration slot changes. The slot number is the first
     * argument of updateRegistration in executeBindings. Each handler marks one dirty bit and
     * returns true so that a rebind follows; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAppointmentButtonVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNumberActivatedDeal((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAnyActivatedDeal((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleStringId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressBarVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDealTakeAppointment((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 7 :
                return onChangeViewModelDealsAutoItems((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAutoDealCarouselItemViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelAppointmentButton((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only when the change arrives with field id 0, which is the id an ObservableField
     * reports when its whole value changes. Any other id returns false and causes no rebind. The
     * handlers below differ only in their bit.
     */
    private boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2; the bit alone re-runs the button chain under mask 0x62b.
     */
    private boolean onChangeViewModelAppointmentButtonVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAppointmentButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4; affects only the title text under mask 0x614.
     */
    private boolean onChangeViewModelNumberActivatedDeal(androidx.databinding.ObservableField<java.lang.Integer> ViewModelNumberActivatedDeal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8; re-runs the button chain under mask 0x62b.
     */
    private boolean onChangeViewModelAnyActivatedDeal(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAnyActivatedDeal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10; affects only the title text.
     */
    private boolean onChangeViewModelTitleStringId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleStringId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20; feeds the spinner, the card, the pager and the button.
     */
    private boolean onChangeViewModelProgressBarVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgressBarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in none of the masks in executeBindings, so a change here only leads to the
     * included binding being run at the end of the pass.
     */
    private boolean onChangeDealTakeAppointment(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding DealTakeAppointment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80. An ObservableArrayList reports any insert, remove or replace through field id 0,
     * so any list change re-reads the list and its emptiness.
     */
    private boolean onChangeViewModelDealsAutoItems(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAutoDealCarouselItemViewModel> ViewModelDealsAutoItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100; only the included button's view model is re-read.
     */
    private boolean onChangeViewModelAppointmentButton(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelAppointmentButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means that a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model even if setViewModel is called
        // meanwhile.
        IDealsAutoCarouselViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelErrorVisibility = null;
        Boolean viewModelErrorVisibilityGet = null;
        boolean errorVisible = false;
        ObservableField<Integer> viewModelNumberActivatedDeal = null;
        ObservableField<Integer> viewModelTitleStringId = null;
        boolean anyActivatedDeal = false;
        ObservableField<Boolean> viewModelProgressBarVisibility = null;
        Boolean viewModelProgressBarVisibilityGet = null;
        boolean progressBarVisible = false;
        boolean progressBarHidden = false;
        ObservableArrayList<IAutoDealCarouselItemViewModel> viewModelDealsAutoItems = null;
        boolean dealsAutoItemsEmpty = false;
        IDorretoButtonViewModel viewModelDealTakeAppointmentViewModel = null;
        Function0Impl viewModelOnPageSelected = null;

        // 0x7bf contains every input bit except 0x40, so a change of the included button alone
        // skips all model reads.
        if ((dirtyFlags & 0x7bfL) != 0) {

            // 0x601 is errorVisibility, model and invalidate.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        viewModelErrorVisibility = viewModel.getErrorVisibility();
                    }
                    // Registering slot 0 with the current field, or with null, replaces the
                    // observer, so that later set() calls on this field reach
                    // onChangeViewModelErrorVisibility.
                    updateRegistration(0, viewModelErrorVisibility);

                    if (viewModelErrorVisibility != null) {
                        // read viewModel.errorVisibility.get()
                        viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                    }
                    // safeUnbox turns a null Boolean into false.
                    errorVisible = ViewDataBinding.safeUnbox(viewModelErrorVisibilityGet);

                    if ((dirtyFlags & 0x100000L) != 0) {
                        if (errorVisible) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
            }
            // The callback is built only for a non-null model; otherwise it stays null and the
            // pager receives no page callback.
            if (((dirtyFlags & 0x680L) != 0) && (viewModel != null)) {
                if (mViewModelOnPageSelectedKotlinJvmFunctionsFunction0 == null) {
                    mViewModelOnPageSelectedKotlinJvmFunctionsFunction0 = new Function0Impl();
                }
                // One Function0Impl instance is reused across passes, and setValue points it at
                // the current model.
                viewModelOnPageSelected = mViewModelOnPageSelectedKotlinJvmFunctionsFunction0.setValue(viewModel);
            }
            // The title depends on both fields, so a change of either one re-reads and
            // re-registers both.
            if ((dirtyFlags & 0x614L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberActivatedDeal
                        viewModelNumberActivatedDeal = viewModel.getNumberActivatedDeal();
                        // read viewModel.titleStringId
                        viewModelTitleStringId = viewModel.getTitleStringId();
                    }
                    updateRegistration(2, viewModelNumberActivatedDeal);
                    updateRegistration(4, viewModelTitleStringId);

                    if ((dirtyFlags & 0x604L) != 0 && viewModelNumberActivatedDeal != null) {
                        viewModelNumberActivatedDeal.get();
                    }
                    if ((dirtyFlags & 0x610L) != 0 && viewModelTitleStringId != null) {
                        viewModelTitleStringId.get();
                    }
            }
            // 0x62b covers every input of the button chain: errorVisibility,
            // appointmentButtonVisibility, anyActivatedDeal, progressBarVisibility, model and
            // invalidate.
            if ((dirtyFlags & 0x62bL) != 0) {

                    ObservableField<Boolean> viewModelAnyActivatedDeal = null;
                    if (viewModel != null) {
                        // read viewModel.anyActivatedDeal
                        viewModelAnyActivatedDeal = viewModel.getAnyActivatedDeal();
                    }
                    updateRegistration(3, viewModelAnyActivatedDeal);

                    anyActivatedDeal = ViewDataBinding.safeUnbox(viewModelAnyActivatedDeal != null ? viewModelAnyActivatedDeal.get() : null);

                    // Adds 0x400000 for true or 0x200000 for false to the local mask only. These
                    // high bits never reach mDirtyFlags; they only steer the steps below.
                    if (anyActivatedDeal) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
            }
            // 0x6a1 is errorVisibility, progressBarVisibility, dealsAutoItems, model and
            // invalidate, which are the inputs of the card.
            if ((dirtyFlags & 0x6a1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibility
                        viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                    }
                    updateRegistration(5, viewModelProgressBarVisibility);

                    if (viewModelProgressBarVisibility != null) {
                        // read viewModel.progressBarVisibility.get()
                        viewModelProgressBarVisibilityGet = viewModelProgressBarVisibility.get();
                    }
                    progressBarVisible = ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityGet);
                    progressBarHidden = !progressBarVisible;

                    // 0x4000 means not loading for the pager and button chain (under 0x621), and
                    // 0x100000 means not loading for the card chain (under 0x6a1). 0x2000 and
                    // 0x80000 are their loading counterparts.
                    if ((dirtyFlags & 0x621L) != 0) {
                        if (!progressBarVisible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x6a1L) != 0) {
                        if (!progressBarVisible) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x681L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dealsAutoItems
                        viewModelDealsAutoItems = viewModel.getDealsAutoItems();
                    }
                    updateRegistration(7, viewModelDealsAutoItems);

                    // A null list leaves dealsAutoItemsEmpty false, so a missing list is treated
                    // like a non-empty one.
                    if (viewModelDealsAutoItems != null) {
                        // read viewModel.dealsAutoItems.isEmpty()
                        dealsAutoItemsEmpty = viewModelDealsAutoItems.isEmpty();
                    }

                    // 0x40000 marks an empty list and 0x20000 a non-empty one.
                    if (dealsAutoItemsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }
            // A change of appointmentButton, the model or invalidate re-reads the button's own
            // view model.
            if ((dirtyFlags & 0x700L) != 0) {

                    ObservableField<IDorretoButtonViewModel> viewModelAppointmentButton = null;
                    if (viewModel != null) {
                        // read viewModel.appointmentButton
                        viewModelAppointmentButton = viewModel.getAppointmentButton();
                    }
                    updateRegistration(8, viewModelAppointmentButton);

                    if (viewModelAppointmentButton != null) {
                        // read viewModel.appointmentButton.get()
                        viewModelDealTakeAppointmentViewModel = viewModelAppointmentButton.get();
                    }
            }
        }

        boolean appointmentButtonVisible = false;
        // Slot 1 is read and registered only after anyActivatedDeal came out true. While no deal
        // is active its value is never read here.
        if ((dirtyFlags & 0x400000L) != 0) {

                ObservableField<Boolean> viewModelAppointmentButtonVisibility = null;
                if (viewModel != null) {
                    // read viewModel.appointmentButtonVisibility
                    viewModelAppointmentButtonVisibility = viewModel.getAppointmentButtonVisibility();
                }
                updateRegistration(1, viewModelAppointmentButtonVisibility);

                appointmentButtonVisible = ViewDataBinding.safeUnbox(viewModelAppointmentButtonVisibility != null ? viewModelAppointmentButtonVisibility.get() : null);
        }
        // Outside mask 0x62b the button visibility is not computed at all and is forced to false.
        if ((dirtyFlags & 0x62bL) != 0) {

                // anyActivatedDeal ? appointmentButtonVisibility : false
                if (!anyActivatedDeal) {
                    appointmentButtonVisible = false;
                }

                // 0x1000000 marks the button as wanted and 0x800000 as not wanted.
                if (appointmentButtonVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
        }
        else {
            appointmentButtonVisible = false;
        }
        // Example: only anyActivatedDeal changed (0x8), so the progress block under 0x6a1 was
        // skipped. When the button is wanted, the loading state is read here so the not-loading
        // test below uses the current value. If the field is null, the earlier read value is used.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    viewModelProgressBarVisibility = viewModel.getProgressBarVisibility();
                }
                updateRegistration(5, viewModelProgressBarVisibility);
                progressBarVisible = ViewDataBinding.safeUnbox(viewModelProgressBarVisibility != null ? viewModelProgressBarVisibility.get() : viewModelProgressBarVisibilityGet);
                progressBarHidden = !progressBarVisible;

                if ((dirtyFlags & 0x621L) != 0) {
                    if (!progressBarVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x6a1L) != 0) {
                    if (!progressBarVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }

        boolean appointmentButtonAndNotLoading = false;
        if ((dirtyFlags & 0x62bL) != 0) {
            // The button can appear only when it is wanted and nothing is loading. 0x10000 marks
            // that case and 0x8000 the other.
            appointmentButtonAndNotLoading = appointmentButtonVisible && progressBarHidden;
            if (appointmentButtonAndNotLoading) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

        boolean errorHidden = false;
        // 0x114000 is set when either chain is not loading or when the button may show. Only then
        // does the error state decide a visibility, so it is read again here.
        if ((dirtyFlags & 0x114000L) != 0) {

                if (viewModel != null) {
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                updateRegistration(0, viewModelErrorVisibility);
                if (viewModelErrorVisibility != null) {
                    viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
                }
                errorVisible = ViewDataBinding.safeUnbox(viewModelErrorVisibilityGet);

                if ((dirtyFlags & 0x100000L) != 0) {
                    if (errorVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // errorHidden is computed only for the pager and button chains (0x4000 or
                // 0x10000). The card chain uses errorVisible directly.
                if ((dirtyFlags & 0x14000L) != 0) {
                    errorHidden = !errorVisible;
                }
        }
        // Example: not loading and errorVisibility false makes the pager visible whatever the list
        // size; loading or an error hides it.
        boolean viewPagerVisible = (dirtyFlags & 0x621L) != 0 && progressBarHidden && errorHidden;
        // Example: anyActivatedDeal true, appointmentButtonVisibility true, not loading and no
        // error show the button; any one of these failing hides it.
        boolean appointmentButtonShown = (dirtyFlags & 0x62bL) != 0 && appointmentButtonAndNotLoading && errorHidden;

        // 0x800 means not loading and no error. Only then does list emptiness decide the card, so
        // the list is read here when the 0x681 block did not run, for example when only
        // progressBarVisibility changed.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    viewModelDealsAutoItems = viewModel.getDealsAutoItems();
                }
                updateRegistration(7, viewModelDealsAutoItems);
                if (viewModelDealsAutoItems != null) {
                    dealsAutoItemsEmpty = viewModelDealsAutoItems.isEmpty();
                }

                if ((dirtyFlags & 0x681L) != 0) {
                    if (dealsAutoItemsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // With an empty list the error state is read again, so that mboundView4 stays hidden while
        // an error is shown.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (viewModel != null) {
                    viewModelErrorVisibility = viewModel.getErrorVisibility();
                }
                updateRegistration(0, viewModelErrorVisibility);
                errorVisible = ViewDataBinding.safeUnbox(viewModelErrorVisibility != null ? viewModelErrorVisibility.get() : viewModelErrorVisibilityGet);

                if ((dirtyFlags & 0x100000L) != 0) {
                    if (errorVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                errorHidden = !errorVisible;
        }
        // The card chain's not-loading bit 0x100000 gates the check. A visible error makes the
        // list size irrelevant.
        boolean errorOrEmpty = (dirtyFlags & 0x100000L) != 0 && (errorVisible || dealsAutoItemsEmpty);
        long emptyMessageFlags = dirtyFlags & 0x681L;
        // from here on errorHidden is only kept when the list is empty
        if (emptyMessageFlags == 0 || !dealsAutoItemsEmpty) {
            errorHidden = false;
        }
        long cardFlags = dirtyFlags & 0x6a1L;
        // Example of a full bind. Not loading, no error and an empty list show the card and
        // mboundView4, and the pager still shows. Not loading with an error shows the card and
        // mboundView3 and hides the pager. Loading hides both the card and the pager.
        boolean cardVisible = cardFlags != 0 && progressBarHidden && errorOrEmpty;

        if ((dirtyFlags & 0x614L) != 0) {
            // The fields themselves are passed, not their values, together with the resource id of
            // the format and the activated deal count.
            TextViewBindingsKt.textRessourceFormatWithInt(this.autoDealsTitle, viewModelTitleStringId, viewModelNumberActivatedDeal, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The spinner follows progressBarVisibility directly, with null shown as false.
            MainBindingsKt.shimmerVisibility(this.dealAutoSpinner, progressBarVisible);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Hands the button view model, which may be null, to the included binding.
            dealTakeAppointment.setViewModel(viewModelDealTakeAppointmentViewModel);
        }
        if ((dirtyFlags & 0x62bL) != 0) {
            // The included button's root becomes visible or gone according to the button chain
            // above.
            ToolKitUiBindingsKt.visibleOrGone(dealTakeAppointment.getRoot(), appointmentButtonShown);
        }
        if (cardFlags != 0) {
            // Written only when an input of the card changed, so an unrelated change leaves the
            // card as it was.
            ToolKitUiBindingsKt.visibleOrGone(this.mboundView2, cardVisible);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The text view follows errorVisibility alone, whether or not anything is loading.
            ToolKitUiBindingsKt.visibleOrGone(this.mboundView3, errorVisible);
        }
        if (emptyMessageFlags != 0) {
            // errorHidden is true here only for an empty list with no error.
            ToolKitUiBindingsKt.visibleOrGone(this.mboundView4, errorHidden);
        }
        if ((dirtyFlags & 0x621L) != 0) {
            // Uses the same 0x621 mask that gated viewPagerVisible.
            ToolKitUiBindingsKt.visibleOrGone(this.mboundView5, viewPagerVisible);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Items and page callback are passed together whenever the list, the model or
            // invalidate is dirty; a null model gives a null callback.
            ViewPagerBindingsKt.setAutoDealsItems(this.mboundView5, viewModelDealsAutoItems, viewModelOnPageSelected);
        }
        // Runs the included button's pending bindings in this same pass, after its view model was
        // set above.
        executeBindingsOn(dealTakeAppointment);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements Function0<Unit> {
        /**
         * The model that invoke forwards to; setValue replaces it on each pass.
         */
        private com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel value;
        public Function0Impl setValue(com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass no callback at all, instead of
            // an object whose invoke would dereference null.
            return this.value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            // Forwards each page-selected call to the model that setValue stored last.
            this.value.onPageSelected();
            return null;
        }
    }
}
