/*
 * Binds a glovebox card layout to an IGloveBoxCardViewModel. It maps the inflated views into
 * fields, listens to the view model's observable fields, and pushes their values into visibility,
 * text, click and child-binding calls. Changes arrive through setViewModel, invalidateAll or
 * onFieldChange, and each of these sets or ORs bits in mDirtyFlags under the object's lock.
 * requestRebind then schedules executeBindings, which takes and clears those bits and redoes only
 * the reads and view updates whose masks match. Four included child bindings (three item rows and
 * one button) get their view models here and are flushed at the end of each pass; lifecycle owner,
 * invalidation and pending checks are forwarded to them as well.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.R;

public class GloveboxLayoutCardBindingImpl extends GloveboxLayoutCardBinding  {

    /**
     * Tells mapBindings which slots of the bindings array hold included layouts, so those slots
     * are filled with child bindings rather than plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression, mapped from view id to their slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: slots 0 to 8 come from tagged views and includes, and slot 9 comes
        // from the id lookup below. The same count of 10 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The three glovebox_item_list_content includes (slots 5, 6, 7) and base_dorreto_button
        // (slot 8) are nested under slot 1. The slot numbers must match the casts in the private
        // constructor.
        sIncludes.setIncludes(1, 
            new String[] {"glovebox_item_list_content", "glovebox_item_list_content", "glovebox_item_list_content", "base_dorreto_button"},
            new int[] {5, 6, 7, 8},
            new int[] {com.dorreto.rooleconnect.R.layout.glovebox_item_list_content,
                com.dorreto.rooleconnect.R.layout.glovebox_item_list_content,
                com.dorreto.rooleconnect.R.layout.glovebox_item_list_content,
                com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has no expression bound to it, so it is found by its id and placed in slot 9,
        // the last slot of the array.
        sViewsWithIds.put(R.id.glove_box_title, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    // variables
    private OnClickListenerImpl mViewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener;

    public GloveboxLayoutCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns an array of 10 entries indexed by
        // slot. The private constructor then unpacks that array by casting each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GloveboxLayoutCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local observable ids this binding can register, matching cases 0 to
        // 15 in onFieldChange. Each cast reads a fixed slot: 0 is the root card, 1 the scroll
        // constraint, 2 the shimmer layout, 4 the bottom message text, 5 to 8 the included
        // bindings and 9 the title. If a slot held a different type, the cast would throw
        // ClassCastException here.
        super(bindingComponent, root, 16
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[8]
            , (com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding) bindings[5]
            , (com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding) bindings[6]
            , (com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        // Clears the tags on these views once mapBindings has already used them to locate the
        // views.
        this.gloveBoxBottomMessage.setTag(null);
        this.gloveBoxScrollConstraint.setTag(null);
        this.homeGloveBox.setTag(null);
        // Attaches each included binding to this one as its containing binding.
        setContainedBinding(this.homeGloveBoxAdd);
        setContainedBinding(this.homeGloveBoxDesc);
        setContainedBinding(this.homeGloveBoxDesc2);
        setContainedBinding(this.homeGloveBoxDesc3);
        // Slot 3 is not passed to the superclass, so this class keeps it in its own field.
        // executeBindings binds nothing to it; only its tag is cleared.
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.shimmerCardsLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass reads every observable and
        // sets every view.
        invalidateAll();
    }

    /**
     * Assigns bit 17 instead of ORing it in. Every mask in executeBindings includes 0x20000, so
     * this one bit forces a full rebind, and any bits set earlier make no difference. The children
     * are invalidated before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        homeGloveBoxDesc.invalidateAll();
        homeGloveBoxDesc2.invalidateAll();
        homeGloveBoxDesc3.invalidateAll();
        homeGloveBoxAdd.invalidateAll();
        // Schedules executeBindings instead of running it now, so several changes made before that
        // pass collapse into a single pass.
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four children still has work queued. The
     * binding's own flags are read under the same lock the writers use; the child checks run after
     * that lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeGloveBoxDesc.hasPendingBindings()) {
            return true;
        }
        if (homeGloveBoxDesc2.hasPendingBindings()) {
            return true;
        }
        if (homeGloveBoxDesc3.hasPendingBindings()) {
            return true;
        }
        if (homeGloveBoxAdd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point keyed by variable id. 10 is the only id this layout handles; any other
     * id returns false, telling the caller the variable was not applied. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 16, so the next pass reads the new instance. Every
     * read block in executeBindings tests 0x30000 and therefore fetches all observables again from
     * it. Null is accepted: each read then falls back to null or false.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies listeners on this binding that variable 10 changed, then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each child binding, so they follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeGloveBoxDesc.setLifecycleOwner(lifecycleOwner);
        homeGloveBoxDesc2.setLifecycleOwner(lifecycleOwner);
        homeGloveBoxDesc3.setLifecycleOwner(lifecycleOwner);
        homeGloveBoxAdd.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration. Each case goes to a handler that sets
     * the dirty bit with the same number; for example, id 10 sets 0x400, which is 1 << 10. A true
     * result makes the base class schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGloveBoxBottomMessageVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHomeGloveBoxAdd((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 2 :
                return onChangeHomeGloveBoxDesc((com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding) object, fieldId);
            case 3 :
                return onChangeViewModelGloveBoxDocumentVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGloveBoxDocumentMoreStringResource((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelGloveBoxGravingCardViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel>) object, fieldId);
            case 6 :
                return onChangeHomeGloveBoxDesc3((com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding) object, fieldId);
            case 7 :
                return onChangeViewModelGloveBoxMemberCardViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel>) object, fieldId);
            case 8 :
                return onChangeViewModelAddDocumentVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelGloveBoxDocumentViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelGloveBoxDocumentMore((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelNeedDisplayGloveBox((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelGloveBoxGravingCardVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeHomeGloveBoxDesc2((com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding) object, fieldId);
            case 14 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelGloveBoxButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which means the whole observable changed, sets bit 0; other field ids return
     * false. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelGloveBoxBottomMessageVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGloveBoxBottomMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 belongs to the included button binding. No mask in executeBindings tests bit 1, 2, 6
     * or 13, so for these bits the resulting pass only runs the trailing executeBindingsOn calls.
     */
    private boolean onChangeHomeGloveBoxAdd(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding HomeGloveBoxAdd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 belongs to the member-card row; bit 1 above describes how it is handled.
     */
    private boolean onChangeHomeGloveBoxDesc(com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding HomeGloveBoxDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxDocumentVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGloveBoxDocumentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxDocumentMoreStringResource(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGloveBoxDocumentMoreStringResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxGravingCardViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel> ViewModelGloveBoxGravingCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeGloveBoxDesc3(com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding HomeGloveBoxDesc3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxMemberCardViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel> ViewModelGloveBoxMemberCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddDocumentVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAddDocumentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxDocumentViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel> ViewModelGloveBoxDocumentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 shares a read block with bit 4 in executeBindings, because the bottom message text
     * needs both the string resource and the count.
     */
    private boolean onChangeViewModelGloveBoxDocumentMore(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGloveBoxDocumentMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedDisplayGloveBox(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedDisplayGloveBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxGravingCardVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelGloveBoxGravingCardVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeGloveBoxDesc2(com.dorreto.rooleconnect.databinding.GloveboxItemListContentBinding HomeGloveBoxDesc2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 only affects the shimmer layout.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 is the highest observable bit. Bits 16 and 17 come from setViewModel and
     * invalidateAll, never from a field change.
     */
    private boolean onChangeViewModelGloveBoxButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelGloveBoxButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelGloveBoxBottomMessageVisibilityGet = false;
        java.lang.Integer viewModelGloveBoxDocumentMoreStringResourceGet = null;
        boolean viewModelGloveBoxDocumentVisibilityGet = false;
        java.lang.Integer viewModelGloveBoxDocumentMoreGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGloveBoxDocumentMoreStringResource = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelGloveBoxButtonViewModelGet = null;
        OnClickListenerImpl viewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener = null;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelNeedDisplayGloveBoxGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGloveBoxDocumentMore = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel> viewModelGloveBoxGravingCardViewModel = null;
        // Reads the view model once into a local, so the whole pass uses a single instance even if
        // setViewModel runs meanwhile.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel viewModel = mViewModel;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel viewModelGloveBoxDocumentViewModelGet = null;
        boolean viewModelGloveBoxGravingCardVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGloveBoxGravingCardVisibility = null;
        boolean viewModelAddDocumentVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGloveBoxBottomMessageVisibility = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddDocumentVisibility = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel> viewModelGloveBoxDocumentViewModel = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelGloveBoxButtonViewModel = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel viewModelGloveBoxMemberCardViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel> viewModelGloveBoxMemberCardViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedDisplayGloveBox = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel viewModelGloveBoxGravingCardViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelGloveBoxDocumentVisibility = null;

        // 0x3dfb9 is the union of all read masks: bits 16 and 17 plus each observable bit, without
        // the child-binding bits 1, 2, 6 and 13. If only those child bits are set, the reads are
        // skipped, and the apply steps below are skipped as well.
        if ((dirtyFlags & 0x3dfb9L) != 0) {


            // Each read block fires on its own bit or on 0x30000, meaning a new view model or a
            // full invalidation. Example: if only gloveBoxDocumentVisibility changed, dirtyFlags
            // is 0x8. Since 0x8 & 0x30001 is 0, this block is skipped, while 0x8 & 0x30008 is
            // non-zero, so the next block runs.
            if ((dirtyFlags & 0x30001L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxBottomMessageVisibility() : null
                    viewModelGloveBoxBottomMessageVisibility = viewModel != null ? viewModel.getGloveBoxBottomMessageVisibility() : null;

                    // Moves the listener for id 0 to the current observable and drops it from any
                    // earlier instance; a null observable just unregisters. safeUnbox then turns a
                    // null Boolean into false, so a missing view model hides the message.
                    updateRegistration(0, viewModelGloveBoxBottomMessageVisibility);


                    // read viewModel != null ? viewModel.getGloveBoxBottomMessageVisibility().get() : null
                    viewModelGloveBoxBottomMessageVisibilityGet = safeUnbox(viewModelGloveBoxBottomMessageVisibility != null ? viewModelGloveBoxBottomMessageVisibility.get() : null);
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxDocumentVisibility() : null
                    viewModelGloveBoxDocumentVisibility = viewModel != null ? viewModel.getGloveBoxDocumentVisibility() : null;

                    updateRegistration(3, viewModelGloveBoxDocumentVisibility);


                    // read viewModel != null ? viewModel.getGloveBoxDocumentVisibility().get() : null
                    viewModelGloveBoxDocumentVisibilityGet = safeUnbox(viewModelGloveBoxDocumentVisibility != null ? viewModelGloveBoxDocumentVisibility.get() : null);
            }
            // The resource id and the count are fetched and registered together whenever either of
            // them changes, because the text setter below takes both observables.
            if ((dirtyFlags & 0x30410L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxDocumentMoreStringResource() : null
                    viewModelGloveBoxDocumentMoreStringResource = viewModel != null ? viewModel.getGloveBoxDocumentMoreStringResource() : null;
                    // read viewModel != null ? viewModel.getGloveBoxDocumentMore() : null
                    viewModelGloveBoxDocumentMore = viewModel != null ? viewModel.getGloveBoxDocumentMore() : null;

                    updateRegistration(4, viewModelGloveBoxDocumentMoreStringResource);
                    updateRegistration(10, viewModelGloveBoxDocumentMore);


                if((dirtyFlags & 0x30010L) != 0) {
                    // read viewModel != null ? viewModel.getGloveBoxDocumentMoreStringResource().get() : null
                    viewModelGloveBoxDocumentMoreStringResourceGet = viewModelGloveBoxDocumentMoreStringResource != null ? viewModelGloveBoxDocumentMoreStringResource.get() : null;
                }

                if((dirtyFlags & 0x30400L) != 0) {
                    // read viewModel != null ? viewModel.getGloveBoxDocumentMore().get() : null
                    viewModelGloveBoxDocumentMoreGet = viewModelGloveBoxDocumentMore != null ? viewModelGloveBoxDocumentMore.get() : null;
                }
            }
            // Item view models are passed on as objects, without unboxing; a null view model or a
            // null field value reaches the row binding as null.
            if ((dirtyFlags & 0x30020L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxGravingCardViewModel() : null
                    viewModelGloveBoxGravingCardViewModel = viewModel != null ? viewModel.getGloveBoxGravingCardViewModel() : null;

                    updateRegistration(5, viewModelGloveBoxGravingCardViewModel);


                    // read viewModel != null ? viewModel.getGloveBoxGravingCardViewModel().get() : null
                    viewModelGloveBoxGravingCardViewModelGet = viewModelGloveBoxGravingCardViewModel != null ? viewModelGloveBoxGravingCardViewModel.get() : null;
            }
            if ((dirtyFlags & 0x30080L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxMemberCardViewModel() : null
                    viewModelGloveBoxMemberCardViewModel = viewModel != null ? viewModel.getGloveBoxMemberCardViewModel() : null;

                    updateRegistration(7, viewModelGloveBoxMemberCardViewModel);


                    // read viewModel != null ? viewModel.getGloveBoxMemberCardViewModel().get() : null
                    viewModelGloveBoxMemberCardViewModelGet = viewModelGloveBoxMemberCardViewModel != null ? viewModelGloveBoxMemberCardViewModel.get() : null;
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    // read viewModel != null ? viewModel.getAddDocumentVisibility() : null
                    viewModelAddDocumentVisibility = viewModel != null ? viewModel.getAddDocumentVisibility() : null;

                    updateRegistration(8, viewModelAddDocumentVisibility);


                    // read viewModel != null ? viewModel.getAddDocumentVisibility().get() : null
                    viewModelAddDocumentVisibilityGet = safeUnbox(viewModelAddDocumentVisibility != null ? viewModelAddDocumentVisibility.get() : null);
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxDocumentViewModel() : null
                    viewModelGloveBoxDocumentViewModel = viewModel != null ? viewModel.getGloveBoxDocumentViewModel() : null;

                    updateRegistration(9, viewModelGloveBoxDocumentViewModel);


                    // read viewModel != null ? viewModel.getGloveBoxDocumentViewModel().get() : null
                    viewModelGloveBoxDocumentViewModelGet = viewModelGloveBoxDocumentViewModel != null ? viewModelGloveBoxDocumentViewModel.get() : null;
            }
            // The click listener depends only on the view model itself, so it is rebuilt only on
            // bit 16 or 17. A single OnClickListenerImpl is created lazily and reused. setValue
            // returns null for a null view model, so the listener is removed rather than left
            // pointing at an old instance.
            if ((dirtyFlags & 0x30000L) != 0) {


                    // read viewModel != null ? viewModel::navigateGloveBoxScreen : null
                    viewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener = (((viewModel) != null) ? (mViewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener == null ? (mViewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener).setValue(viewModel) : null);
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    // read viewModel != null ? viewModel.getNeedDisplayGloveBox() : null
                    viewModelNeedDisplayGloveBox = viewModel != null ? viewModel.getNeedDisplayGloveBox() : null;

                    updateRegistration(11, viewModelNeedDisplayGloveBox);


                    // read viewModel != null ? viewModel.getNeedDisplayGloveBox().get() : null
                    viewModelNeedDisplayGloveBoxGet = safeUnbox(viewModelNeedDisplayGloveBox != null ? viewModelNeedDisplayGloveBox.get() : null);
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxGravingCardVisibility() : null
                    viewModelGloveBoxGravingCardVisibility = viewModel != null ? viewModel.getGloveBoxGravingCardVisibility() : null;

                    updateRegistration(12, viewModelGloveBoxGravingCardVisibility);


                    // read viewModel != null ? viewModel.getGloveBoxGravingCardVisibility().get() : null
                    viewModelGloveBoxGravingCardVisibilityGet = safeUnbox(viewModelGloveBoxGravingCardVisibility != null ? viewModelGloveBoxGravingCardVisibility.get() : null);
            }
            // isLoading is read like the getters: fetch it, register it under id 14, and unbox it
            // with null treated as false.
            if ((dirtyFlags & 0x34000L) != 0) {

                    // read viewModel != null ? viewModel.isLoading() : null
                    viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;

                    updateRegistration(14, viewModelIsLoading);


                    // read viewModel != null ? viewModel.isLoading().get() : null
                    viewModelIsLoadingGet = safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
            }
            // Without a view model, the button binding receives null as its view model.
            if ((dirtyFlags & 0x38000L) != 0) {

                    // read viewModel != null ? viewModel.getGloveBoxButtonViewModel() : null
                    viewModelGloveBoxButtonViewModel = viewModel != null ? viewModel.getGloveBoxButtonViewModel() : null;

                    updateRegistration(15, viewModelGloveBoxButtonViewModel);


                    // read viewModel != null ? viewModel.getGloveBoxButtonViewModel().get() : null
                    viewModelGloveBoxButtonViewModelGet = viewModelGloveBoxButtonViewModel != null ? viewModelGloveBoxButtonViewModel.get() : null;
            }
        }
        // Apply phase: each view is updated only when its mask matches, using the values read
        // above. The bottom message is updated in two steps, visibility here and text below, each
        // under its own mask, so a change to the count does not touch its visibility.
        if ((dirtyFlags & 0x30001L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.gloveBoxBottomMessage, viewModelGloveBoxBottomMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x30410L) != 0) {

            // Takes both observables rather than their current values; with no view model, both
            // arguments are null.
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.textRessourceFormatWithInt(this.gloveBoxBottomMessage, viewModelGloveBoxDocumentMoreStringResource, viewModelGloveBoxDocumentMore, false);
        }
        if ((dirtyFlags & 0x30000L) != 0) {

            // A null listener removes click handling from the scroll constraint.
            this.gloveBoxScrollConstraint.setOnClickListener(viewModelNavigateGloveBoxScreenAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeGloveBox, viewModelNeedDisplayGloveBoxGet);
        }
        // Each included binding receives its view model and, where one exists, a visibility
        // applied to its root view: the button uses bits 15 and 8, the graving row 5 and 12, and
        // the document row 9 and 3. The member-card row, bit 7, has no visibility of its own.
        if ((dirtyFlags & 0x38000L) != 0) {

            this.homeGloveBoxAdd.setViewModel(viewModelGloveBoxButtonViewModelGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeGloveBoxAdd.getRoot(), viewModelAddDocumentVisibilityGet);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.homeGloveBoxDesc.setViewModel(viewModelGloveBoxMemberCardViewModelGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeGloveBoxDesc2.getRoot(), viewModelGloveBoxGravingCardVisibilityGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.homeGloveBoxDesc2.setViewModel(viewModelGloveBoxGravingCardViewModelGet);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeGloveBoxDesc3.getRoot(), viewModelGloveBoxDocumentVisibilityGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            this.homeGloveBoxDesc3.setViewModel(viewModelGloveBoxDocumentViewModelGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // The shimmer gets false when isLoading is null or the view model is absent.
            com.dorreto.rooleconnect.views.application.bindings.MainBindingsKt.shimmerVisibility(this.shimmerCardsLayout, viewModelIsLoadingGet);
        }
        // Runs each child's pending bindings now, so the view models set above take effect in this
        // pass instead of waiting for the children's own scheduled pass.
        executeBindingsOn(homeGloveBoxDesc);
        executeBindingsOn(homeGloveBoxDesc2);
        executeBindingsOn(homeGloveBoxDesc3);
        executeBindingsOn(homeGloveBoxAdd);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. The binding caches one instance of this
         * listener and points it at each new view model.
         */
        private com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel value;
        /**
         * Returns null for a null value, so the caller can install the result directly as the
         * listener and thereby clear it.
         */
        public OnClickListenerImpl setValue(com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Through executeBindings, this listener is installed only when value is non-null,
            // because a null setValue result is what gets installed instead.
            this.value.navigateGloveBoxScreen(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gloveBoxBottomMessageVisibility
        flag 1 (0x2L): homeGloveBoxAdd
        flag 2 (0x4L): homeGloveBoxDesc
        flag 3 (0x8L): viewModel.gloveBoxDocumentVisibility
        flag 4 (0x10L): viewModel.gloveBoxDocumentMoreStringResource
        flag 5 (0x20L): viewModel.gloveBoxGravingCardViewModel
        flag 6 (0x40L): homeGloveBoxDesc3
        flag 7 (0x80L): viewModel.gloveBoxMemberCardViewModel
        flag 8 (0x100L): viewModel.addDocumentVisibility
        flag 9 (0x200L): viewModel.gloveBoxDocumentViewModel
        flag 10 (0x400L): viewModel.gloveBoxDocumentMore
        flag 11 (0x800L): viewModel.needDisplayGloveBox
        flag 12 (0x1000L): viewModel.gloveBoxGravingCardVisibility
        flag 13 (0x2000L): homeGloveBoxDesc2
        flag 14 (0x4000L): viewModel.isLoading
        flag 15 (0x8000L): viewModel.gloveBoxButtonViewModel
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
