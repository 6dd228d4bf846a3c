/*
 * Binds a home screen layout to an IHomeViewModel. The constructor maps the inflated view tree
 * into a 25-slot array, wires seven included sub-bindings and four click callbacks, then requests
 * a full bind. Each observable the view model exposes is registered under a local field id from 0
 * to 22, and a change to it sets bit 1 << id in mDirtyFlags; bit 23 marks a newly set view model
 * and bit 24 a full invalidation. executeBindings takes a snapshot of those bits, re-reads only
 * the observables whose masks match, writes the values into views and child bindings, and then
 * runs the children's pending work.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener interface lets the four click callbacks built in the
 * constructor report back through _internalCallbackOnClick, each carrying its own numeric source
 * id.
 */
public class ApplicationFragmentHomeBindingImpl extends ApplicationFragmentHomeBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * Lists, for each parent ViewGroup slot, the layouts included inside it and the bindings-array
     * slots their bindings occupy; mapBindings reads it while filling the array in the public
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 matches the array size given to mapBindings: slot 0 is the root, slots 1–7 are
        // bound views, 8–14 are included bindings and 15–24 are views looked up by id, so each
        // slot is used once.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The ViewGroup in slot 5 holds five included layouts, which land in slots 9 to 13 in
        // listed order; the name array, the slot array and the layout-id array must stay aligned
        // position by position.
        sIncludes.setIncludes(5, 
            new String[] {"layout_card_info", "driving_layout_drive_card", "vehicle_layout_servicebook_card", "glovebox_layout_card", "layout_help_sos"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {com.dorreto.rooletoolkitui.R.layout.layout_card_info, com.dorreto.rooleconnect.R.layout.driving_layout_drive_card, com.dorreto.rooleconnect.R.layout.vehicle_layout_servicebook_card, com.dorreto.rooleconnect.R.layout.glovebox_layout_card, com.dorreto.rooletoolkitui.R.layout.layout_help_sos});
        // Slot 6 hosts the alert pairing layout in slot 8, and slot 7 hosts the button layout in
        // slot 14, so each of these parents contains exactly one include.
        sIncludes.setIncludes(6, 
            new String[] {"application_layout_home_alert_pairing"},
            new int[] {8},
            new int[] {com.dorreto.rooleconnect.R.layout.application_layout_home_alert_pairing});
        sIncludes.setIncludes(7, 
            new String[] {"base_dorreto_button"},
            new int[] {14},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
        // Views in slots 15–24 carry no expressions in this class; mapBindings finds them by
        // resource id so the base class can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbering continues after the last included binding (14), which keeps these ten
        // entries from colliding with any bound view or include.
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_coordinator_header, 15);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_header_icon, 16);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_app_bar_layout, 17);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.collapseLayout, 18);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_scroll_view, 19);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_retrospective, 20);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_alert_pairing_overlay, 21);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_driving_challenge, 22);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_deals, 23);
        sViewsWithIds.put(com.dorreto.rooleconnect.R.id.home_feedback_title, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    /**
     * The callback numbers do not match their source ids: mCallback85 is id 1, 86 is id 2, 87 is
     * id 3 and 88 is id 4, as assigned in the constructor. Check there when tracing a click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    /**
     * Cached listener for the contracts header. It is created on the first pass that has a
     * non-null view model and is reused afterwards; only its target is swapped through setValue.
     */
    @Nullable
    private OnClickListenerImpl mViewModelLoadContractsListAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root, using sIncludes and sViewsWithIds to fill a 25-element array, and
     * hands that array to the private constructor.
     */
    public ApplicationFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 given to super is the number of local observable ids (0–22) that onFieldChange and
     * updateRegistration use. It must stay one above the highest id.
     */
    private ApplicationFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[18]
            , (com.dorreto.rooletoolkitui.databinding.LayoutCardInfoBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (com.dorreto.rooleconnect.databinding.DrivingLayoutDriveCardBinding) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.dorreto.rooleconnect.databinding.GloveboxLayoutCardBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (com.dorreto.rooletoolkitui.views.controls.FeaturesTourNestedScroolView) bindings[19]
            , (com.dorreto.rooleconnect.databinding.VehicleLayoutServicebookCardBinding) bindings[11]
            , (com.dorreto.rooletoolkitui.databinding.LayoutHelpSosBinding) bindings[13]
            , (com.dorreto.rooleconnect.databinding.ApplicationLayoutHomeAlertPairingBinding) bindings[8]
            );
        // Marking each included binding as contained means a rebind it requests is routed to this
        // binding and runs inside this binding's executeBindings pass.
        this.setContainedBinding(this.homeAlertCommandBeaconButton);
        // Clearing the tags removes the markers mapBindings used to locate these views during
        // inflation.
        this.homeAlertPairingButton.setTag(null);
        this.homeCoordinator.setTag(null);
        this.setContainedBinding(this.homeMelneBex);
        this.homeFeedback.setTag(null);
        this.setContainedBinding(this.homeFeedbackButton);
        this.setContainedBinding(this.homeGloveBox);
        this.homeHeaderHelpButton.setTag(null);
        this.homeHeaderPairingButton.setTag(null);
        this.homeHeadersContract.setTag(null);
        this.homeHeadersName.setTag(null);
        this.setContainedBinding(this.homeServicesBook);
        this.setContainedBinding(this.homeSosHelp);
        this.setContainedBinding(this.layoutHomeAlertPairing);
        // mboundView5 is kept only so its tag can be cleared here; nothing writes values to it,
        // although it is the parent of the five included cards.
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so the library can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback87 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 3);
        // Each callback carries the source id that _internalCallbackOnClick switches on. The
        // callbacks are attached to views only in passes where bit 24 is set.
        mCallback86 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 2);
        mCallback88 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 4);
        mCallback85 = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with bit 24 and schedules the
        // first pass.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with bit 24 alone instead of adding to them. Every read block in
     * executeBindings includes that bit, so a full pass needs no finer marks. The same reset is
     * pushed down to every included binding before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against observable callbacks that set bits from other
        // threads while the value is being rewritten.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        layoutHomeAlertPairing.invalidateAll();
        homeAlertCommandBeaconButton.invalidateAll();
        homeMelneBex.invalidateAll();
        homeServicesBook.invalidateAll();
        homeGloveBox.invalidateAll();
        homeSosHelp.invalidateAll();
        homeFeedbackButton.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations made
        // before the pass runs collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit set, or when any of the seven
     * included bindings does. The checks run in a fixed order and return at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHomeAlertPairing.hasPendingBindings()) {
            return true;
        }
        if (homeAlertCommandBeaconButton.hasPendingBindings()) {
            return true;
        }
        if (homeMelneBex.hasPendingBindings()) {
            return true;
        }
        if (homeServicesBook.hasPendingBindings()) {
            return true;
        }
        if (homeGloveBox.hasPendingBindings()) {
            return true;
        }
        if (homeSosHelp.hasPendingBindings()) {
            return true;
        }
        if (homeFeedbackButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 10 is the only variable accepted, and it is the same id that setViewModel notifies. Any
     * other id leaves state untouched and returns false, which lets generic callers test whether
     * this layout declares a given variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // A non-null object that is not an IHomeViewModel fails the cast with
            // ClassCastException. A null value passes through and clears the view model.
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 23. Every read block in executeBindings includes bit 23,
     * so the next pass re-fetches each observable from the new object and moves the listeners onto
     * it.
     */
    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // Tells property observers of this binding that variable 10 changed, then schedules the
        // pass that pushes the new view model into the views.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The super call sets this binding's owner first, and the same owner is then given to each of
     * the seven included bindings so that all of them share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHomeAlertPairing.setLifecycleOwner(lifecycleOwner);
        homeAlertCommandBeaconButton.setLifecycleOwner(lifecycleOwner);
        homeMelneBex.setLifecycleOwner(lifecycleOwner);
        homeServicesBook.setLifecycleOwner(lifecycleOwner);
        homeGloveBox.setLifecycleOwner(lifecycleOwner);
        homeSosHelp.setLifecycleOwner(lifecycleOwner);
        homeFeedbackButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local id. Ids 0–4, 8, 9, 11–15, 17, 19, 20 and 22 are registered with
     * view-model observables in executeBindings. Ids 5, 6, 7, 10, 16, 18 and 21 belong to included
     * bindings. An id outside 0–22 returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because id 0 is registered in executeBindings only with the
                // needAlertBeacon field.
                return onChangeViewModelNeedAlertBeacon((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.ServicesStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelAlertPairingViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelIsPageContactEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMelnebexCardViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelGloveBoxCardViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel>) object, fieldId);
            case 5 :
                return onChangeLayoutHomeAlertPairing((com.dorreto.rooleconnect.databinding.ApplicationLayoutHomeAlertPairingBinding) object, fieldId);
            case 6 :
                return onChangeHomeGloveBox((com.dorreto.rooleconnect.databinding.GloveboxLayoutCardBinding) object, fieldId);
            case 7 :
                return onChangeHomeFeedbackButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsDriveCardVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelFeedbackButtonViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel>) object, fieldId);
            case 10 :
                return onChangeHomeServicesBook((com.dorreto.rooleconnect.databinding.VehicleLayoutServicebookCardBinding) object, fieldId);
            case 11 :
                return onChangeViewModelAlertPairingViewModelCardVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelHelpViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel>) object, fieldId);
            case 13 :
                return onChangeViewModelNeedDisplayBeaconService((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelNeedAlertOrderBeacon((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelNeedFeedback((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeHomeMelneBex((com.dorreto.rooleconnect.databinding.DrivingLayoutDriveCardBinding) object, fieldId);
            case 17 :
                return onChangeViewModelServiceBookCardViewModel((androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel>) object, fieldId);
            case 18 :
                return onChangeHomeAlertCommandBeaconButton((com.dorreto.rooletoolkitui.databinding.LayoutCardInfoBinding) object, fieldId);
            case 19 :
                return onChangeViewModelUserFirstname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelOrderBeaconViewModel((androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel>) object, fieldId);
            case 21 :
                return onChangeHomeSosHelp((com.dorreto.rooletoolkitui.databinding.LayoutHelpSosBinding) object, fieldId);
            case 22 :
                return onChangeViewModelUserContractName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler from here on follows one pattern. A fieldId of 0 means the whole observed
     * object changed, so the handler sets bit 1 << localFieldId (here 0x1) and returns true, and
     * the base class then schedules a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelNeedAlertBeacon(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.ServicesStatus> ViewModelNeedAlertBeacon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2. The alert pairing read block tests 0x1800802, so this bit and the
     * cardVisibility bit (0x800) both repeat the same chained read.
     */
    private boolean onChangeViewModelAlertPairingViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel> ViewModelAlertPairingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 sets 0x4, which drives only the help button's visibility.
     */
    private boolean onChangeViewModelIsPageContactEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPageContactEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMelnebexCardViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel> ViewModelMelnebexCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGloveBoxCardViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel> ViewModelGloveBoxCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits set for included bindings (here bit 5, 0x20) appear in no mask in executeBindings. A
     * pass triggered only by them skips every read and write and simply reaches the
     * executeBindingsOn calls at the end.
     */
    private boolean onChangeLayoutHomeAlertPairing(com.dorreto.rooleconnect.databinding.ApplicationLayoutHomeAlertPairingBinding LayoutHomeAlertPairing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeGloveBox(com.dorreto.rooleconnect.databinding.GloveboxLayoutCardBinding HomeGloveBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeFeedbackButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding HomeFeedbackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 (0x100) controls the drive card's visibility, while its content view model uses id 3
     * (0x8), so the two update independently.
     */
    private boolean onChangeViewModelIsDriveCardVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDriveCardVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackButtonViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> ViewModelFeedbackButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeServicesBook(com.dorreto.rooleconnect.databinding.VehicleLayoutServicebookCardBinding HomeServicesBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) belongs to the cardVisibility field nested inside the alert pairing view
     * model. Its registration is renewed each time the outer object is re-read.
     */
    private boolean onChangeViewModelAlertPairingViewModelCardVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAlertPairingViewModelCardVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel> ViewModelHelpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 (0x2000) governs whether the header pairing button is visible; its logo depends on id
     * 0 instead.
     */
    private boolean onChangeViewModelNeedDisplayBeaconService(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedDisplayBeaconService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedAlertOrderBeacon(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedAlertOrderBeacon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedFeedback(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeMelneBex(com.dorreto.rooleconnect.databinding.DrivingLayoutDriveCardBinding HomeMelneBex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceBookCardViewModel(androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel> ViewModelServiceBookCardViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeAlertCommandBeaconButton(com.dorreto.rooletoolkitui.databinding.LayoutCardInfoBinding HomeAlertCommandBeaconButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a new first name sets 0x80000. In executeBindings, 0x80000 & 0x1dafb1f and 0x80000
     * & 0x1880000 are both non-zero, while every other block's mask misses this bit. Only the
     * first-name read and the setText on homeHeadersName run.
     */
    private boolean onChangeViewModelUserFirstname(androidx.databinding.ObservableField<java.lang.String> ViewModelUserFirstname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderBeaconViewModel(androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel> ViewModelOrderBeaconViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeSosHelp(com.dorreto.rooletoolkitui.databinding.LayoutHelpSosBinding HomeSosHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) is the highest observable bit; bit 23 is reserved for setViewModel and bit
     * 24 for invalidateAll.
     */
    private boolean onChangeViewModelUserContractName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserContractName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in the scheduled rebind. The first phase computes values and renews observer
     * registrations, the second writes the values to views and child bindings, and the last step
     * runs each included binding's own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under one lock means a change that arrives after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model into a local once, so the whole pass works on one object even if
        // setViewModel runs meanwhile.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel viewModel = mViewModel;
        // Locals start as null or false. Whenever the view model or an observable in a chain is
        // null, these defaults are the values written to the views.
        com.dorreto.rooleconnect.common.data.models.app.ServicesStatus viewModelNeedAlertBeaconGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel> viewModelAlertPairingViewModel = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.data.models.app.ServicesStatus> viewModelNeedAlertBeacon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAlertPairingViewModelCardVisibility = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel viewModelAlertPairingViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel> viewModelOrderBeaconViewModel = null;
        boolean viewModelNeedDisplayBeaconServiceGet = false;
        boolean viewModelIsPageContactEnabledGet = false;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel> viewModelGloveBoxCardViewModel = null;
        java.lang.String viewModelUserContractNameGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel> viewModelServiceBookCardViewModel = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel viewModelMelnebexCardViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel> viewModelHelpViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserContractName = null;
        java.lang.String viewModelUserFirstnameGet = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel viewModelOrderBeaconViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedAlertOrderBeacon = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedFeedback = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxCardViewModel viewModelGloveBoxCardViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel> viewModelFeedbackButtonViewModel = null;
        boolean viewModelNeedFeedbackGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPageContactEnabled = null;
        OnClickListenerImpl viewModelLoadContractsListAndroidViewViewOnClickListenerValue = null;
        boolean viewModelNeedAlertOrderBeaconGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFirstname = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel viewModelFeedbackButtonViewModelGet = null;
        boolean viewModelAlertPairingViewModelCardVisibilityGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDriveCardVisible = null;
        boolean viewModelIsDriveCardVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNeedDisplayBeaconService = null;
        OnClickListenerImpl viewModelLoadContractsListAndroidViewViewOnClickListener = null;
        com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IHelpViewModel viewModelHelpViewModelGet = null;
        androidx.databinding.ObservableField<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IMelnebexCardViewModel> viewModelMelnebexCardViewModel = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookCardViewModel viewModelServiceBookCardViewModelGet = null;

        // 0x1dafb1f is the union of bits 0–4, 8, 9, 11–15, 17, 19, 20, 22, 23 and 24, meaning
        // every observable bit plus the two whole-binding bits. The included-binding bits are
        // absent.
        if ((dirtyFlags & 0x1dafb1fL) != 0) {


            // Re-reads needAlertBeacon when bit 0, 23 or 24 is set. With a null view model the
            // field stays null, and registering null under id 0 removes the listener from
            // whichever field held it before.
            if ((dirtyFlags & 0x1800001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needAlertBeacon
                        viewModelNeedAlertBeacon = viewModel.getNeedAlertBeacon();
                    }
                    // Points the id 0 listener at the current field and detaches it from a
                    // replaced one; that listener is what later calls
                    // onChangeViewModelNeedAlertBeacon.
                    updateRegistration(0, viewModelNeedAlertBeacon);


                    if (viewModelNeedAlertBeacon != null) {
                        // read viewModel.needAlertBeacon.get()
                        viewModelNeedAlertBeaconGet = viewModelNeedAlertBeacon.get();
                    }
            }
            // Reading cardVisibility means walking through the outer alertPairingViewModel value,
            // so the mask combines bit 1 with bit 11 and a change at either level repeats the
            // whole chain.
            if ((dirtyFlags & 0x1800802L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.alertPairingViewModel
                        viewModelAlertPairingViewModel = viewModel.getAlertPairingViewModel();
                    }
                    updateRegistration(1, viewModelAlertPairingViewModel);


                    if (viewModelAlertPairingViewModel != null) {
                        // read viewModel.alertPairingViewModel.get()
                        viewModelAlertPairingViewModelGet = viewModelAlertPairingViewModel.get();
                    }


                    if (viewModelAlertPairingViewModelGet != null) {
                        // read viewModel.alertPairingViewModel.get().cardVisibility
                        viewModelAlertPairingViewModelCardVisibility = viewModelAlertPairingViewModelGet.getCardVisibility();
                    }
                    // The id 11 registration follows the inner object. If the alert pairing view
                    // model is replaced, the listener moves to the new cardVisibility field; if
                    // the inner object is null, the listener is removed.
                    updateRegistration(11, viewModelAlertPairingViewModelCardVisibility);


                    // read viewModel.alertPairingViewModel.get().cardVisibility.get()
                    viewModelAlertPairingViewModelCardVisibilityGet = ViewDataBinding.safeUnbox(viewModelAlertPairingViewModelCardVisibility != null ? viewModelAlertPairingViewModelCardVisibility.get() : null);
            }
            // safeUnbox turns both a null field and a field holding null into false, so the help
            // button is driven with false in either case.
            if ((dirtyFlags & 0x1800004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPageContactEnabled
                        viewModelIsPageContactEnabled = viewModel.isPageContactEnabled();
                    }
                    updateRegistration(2, viewModelIsPageContactEnabled);


                    // read viewModel.isPageContactEnabled.get()
                    viewModelIsPageContactEnabledGet = ViewDataBinding.safeUnbox(viewModelIsPageContactEnabled != null ? viewModelIsPageContactEnabled.get() : null);
            }
            // Passes the card view model object itself, not one of its fields, so later changes
            // inside that object are left to the included drive card binding.
            if ((dirtyFlags & 0x1800008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.melnebexCardViewModel
                        viewModelMelnebexCardViewModel = viewModel.getMelnebexCardViewModel();
                    }
                    updateRegistration(3, viewModelMelnebexCardViewModel);


                    if (viewModelMelnebexCardViewModel != null) {
                        // read viewModel.melnebexCardViewModel.get()
                        viewModelMelnebexCardViewModelGet = viewModelMelnebexCardViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gloveBoxCardViewModel
                        viewModelGloveBoxCardViewModel = viewModel.getGloveBoxCardViewModel();
                    }
                    updateRegistration(4, viewModelGloveBoxCardViewModel);


                    if (viewModelGloveBoxCardViewModel != null) {
                        // read viewModel.gloveBoxCardViewModel.get()
                        viewModelGloveBoxCardViewModelGet = viewModelGloveBoxCardViewModel.get();
                    }
            }
            // The drive card flag is unboxed the same way, so a missing flag yields false.
            if ((dirtyFlags & 0x1800100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isDriveCardVisible
                        viewModelIsDriveCardVisible = viewModel.isDriveCardVisible();
                    }
                    updateRegistration(8, viewModelIsDriveCardVisible);


                    // read viewModel.isDriveCardVisible.get()
                    viewModelIsDriveCardVisibleGet = ViewDataBinding.safeUnbox(viewModelIsDriveCardVisible != null ? viewModelIsDriveCardVisible.get() : null);
            }
            if ((dirtyFlags & 0x1800200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.feedbackButtonViewModel
                        viewModelFeedbackButtonViewModel = viewModel.getFeedbackButtonViewModel();
                    }
                    updateRegistration(9, viewModelFeedbackButtonViewModel);


                    if (viewModelFeedbackButtonViewModel != null) {
                        // read viewModel.feedbackButtonViewModel.get()
                        viewModelFeedbackButtonViewModelGet = viewModelFeedbackButtonViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.helpViewModel
                        viewModelHelpViewModel = viewModel.getHelpViewModel();
                    }
                    updateRegistration(12, viewModelHelpViewModel);


                    if (viewModelHelpViewModel != null) {
                        // read viewModel.helpViewModel.get()
                        viewModelHelpViewModelGet = viewModelHelpViewModel.get();
                    }
            }
            // The contracts listener depends on no observable, only on which view model is set, so
            // it is refreshed only for bits 23 and 24.
            if ((dirtyFlags & 0x1800000L) != 0) {



                    // The nested conditional reduces to this: create the OnClickListenerImpl on
                    // first use, otherwise reuse the cached instance.
                    if (viewModel != null) {
                        // read viewModel::loadContractsList
                        viewModelLoadContractsListAndroidViewViewOnClickListener = (((mViewModelLoadContractsListAndroidViewViewOnClickListener == null) ? (mViewModelLoadContractsListAndroidViewViewOnClickListener = null) : mViewModelLoadContractsListAndroidViewViewOnClickListener) == null) ? mViewModelLoadContractsListAndroidViewViewOnClickListener = new OnClickListenerImpl() : mViewModelLoadContractsListAndroidViewViewOnClickListener;
                        // Points the shared listener at the current view model. Because that view
                        // model is non-null here, setValue returns the listener itself, which is
                        // then attached to homeHeadersContract.
                        viewModelLoadContractsListAndroidViewViewOnClickListenerValue = viewModelLoadContractsListAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // Same unboxing pattern for needDisplayBeaconService, needAlertOrderBeacon and
            // needFeedback below, each with its own single bit plus 23 and 24.
            if ((dirtyFlags & 0x1802000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.needDisplayBeaconService
                        viewModelNeedDisplayBeaconService = viewModel.getNeedDisplayBeaconService();
                    }
                    updateRegistration(13, viewModelNeedDisplayBeaconService);


                    // read viewModel.needDisplayBeaconService.get()
                    viewModelNeedDisplayBeaconServiceGet = ViewDataBinding.safeUnbox(viewModelNeedDisplayBeaconService != null ? viewModelNeedDisplayBeaconService.get() : null);
            }
            if ((dirtyFlags & 0x1804000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.needAlertOrderBeacon
                        viewModelNeedAlertOrderBeacon = viewModel.getNeedAlertOrderBeacon();
                    }
                    updateRegistration(14, viewModelNeedAlertOrderBeacon);


                    // read viewModel.needAlertOrderBeacon.get()
                    viewModelNeedAlertOrderBeaconGet = ViewDataBinding.safeUnbox(viewModelNeedAlertOrderBeacon != null ? viewModelNeedAlertOrderBeacon.get() : null);
            }
            if ((dirtyFlags & 0x1808000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.needFeedback
                        viewModelNeedFeedback = viewModel.getNeedFeedback();
                    }
                    updateRegistration(15, viewModelNeedFeedback);


                    // read viewModel.needFeedback.get()
                    viewModelNeedFeedbackGet = ViewDataBinding.safeUnbox(viewModelNeedFeedback != null ? viewModelNeedFeedback.get() : null);
            }
            if ((dirtyFlags & 0x1820000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.serviceBookCardViewModel
                        viewModelServiceBookCardViewModel = viewModel.getServiceBookCardViewModel();
                    }
                    updateRegistration(17, viewModelServiceBookCardViewModel);


                    if (viewModelServiceBookCardViewModel != null) {
                        // read viewModel.serviceBookCardViewModel.get()
                        viewModelServiceBookCardViewModelGet = viewModelServiceBookCardViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userFirstname
                        viewModelUserFirstname = viewModel.getUserFirstname();
                    }
                    updateRegistration(19, viewModelUserFirstname);


                    if (viewModelUserFirstname != null) {
                        // read viewModel.userFirstname.get()
                        viewModelUserFirstnameGet = viewModelUserFirstname.get();
                    }
            }
            if ((dirtyFlags & 0x1900000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.orderBeaconViewModel
                        viewModelOrderBeaconViewModel = viewModel.getOrderBeaconViewModel();
                    }
                    updateRegistration(20, viewModelOrderBeaconViewModel);


                    if (viewModelOrderBeaconViewModel != null) {
                        // read viewModel.orderBeaconViewModel.get()
                        viewModelOrderBeaconViewModelGet = viewModelOrderBeaconViewModel.get();
                    }
            }
            // 0x1c00000 is bit 22 plus bits 23 and 24; the contract name is re-read only for
            // those.
            if ((dirtyFlags & 0x1c00000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userContractName
                        viewModelUserContractName = viewModel.getUserContractName();
                    }
                    updateRegistration(22, viewModelUserContractName);


                    if (viewModelUserContractName != null) {
                        // read viewModel.userContractName.get()
                        viewModelUserContractNameGet = viewModelUserContractName.get();
                    }
            }
        }
        // Second phase. Each write uses the same mask as the read block that produced its value,
        // so a view is written only when its input may have changed; the one narrower mask is the
        // alert pairing view-model write at the end.
        if ((dirtyFlags & 0x1804000L) != 0) {

            // The beacon order card's root visibility comes from needAlertOrderBeacon (bit 14),
            // and its content comes from orderBeaconViewModel (bit 20) in the next block.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeAlertCommandBeaconButton.getRoot(), viewModelNeedAlertOrderBeaconGet);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {

            this.homeAlertCommandBeaconButton.setViewModel(viewModelOrderBeaconViewModelGet);
        }
        // Bit 24 is set only through invalidateAll, which the constructor calls, so the four fixed
        // callbacks are attached on the first pass and again after each invalidateAll. A new view
        // model does not need them reattached, because they read mViewModel when clicked.
        if ((dirtyFlags & 0x1000000L) != 0) {

            this.homeAlertCommandBeaconButton.getRoot().setOnClickListener(mCallback88);
            this.homeHeaderHelpButton.setOnClickListener(mCallback86);
            this.homeHeaderPairingButton.setOnClickListener(mCallback85);
            this.layoutHomeAlertPairing.getRoot().setOnClickListener(mCallback87);
        }
        // The alert pairing button's visibility follows the nested cardVisibility flag, and
        // because the mask includes bit 1, replacing the outer view model refreshes it too.
        if ((dirtyFlags & 0x1800802L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeAlertPairingButton, viewModelAlertPairingViewModelCardVisibilityGet);
        }
        // The drive card root is hidden or shown here, while its view model is set in the next
        // block from a separate observable.
        if ((dirtyFlags & 0x1800100L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeMelneBex.getRoot(), viewModelIsDriveCardVisibleGet);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {

            this.homeMelneBex.setViewModel(viewModelMelnebexCardViewModelGet);
        }
        // Visibility of the feedback area comes from needFeedback (bit 15), separate from the
        // feedback button's view model (bit 9).
        if ((dirtyFlags & 0x1808000L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeFeedback, viewModelNeedFeedbackGet);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {

            this.homeFeedbackButton.setViewModel(viewModelFeedbackButtonViewModelGet);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {

            this.homeGloveBox.setViewModel(viewModelGloveBoxCardViewModelGet);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeHeaderHelpButton, viewModelIsPageContactEnabledGet);
        }
        // homeHeaderPairingButton is written by two adapters with independent bits. Bit 0 picks
        // its logo from the ServicesStatus value, which is null when the view model or its field
        // is missing, and bit 13 sets its visibility.
        if ((dirtyFlags & 0x1800001L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.chooseHomeAppearLogo(this.homeHeaderPairingButton, viewModelNeedAlertBeaconGet);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeHeaderPairingButton, viewModelNeedDisplayBeaconServiceGet);
        }
        // With a null view model the listener value was never assigned and is still null here, so
        // the header's click listener is cleared.
        if ((dirtyFlags & 0x1800000L) != 0) {

            this.homeHeadersContract.setOnClickListener(viewModelLoadContractsListAndroidViewViewOnClickListenerValue);
        }
        // setText receives null when the view model or the field is missing.
        if ((dirtyFlags & 0x1c00000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeadersContract, viewModelUserContractNameGet);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeHeadersName, viewModelUserFirstnameGet);
        }
        // The service book and help cards receive their view-model objects as they are; any null
        // is passed straight to the child binding.
        if ((dirtyFlags & 0x1820000L) != 0) {

            this.homeServicesBook.setViewModel(viewModelServiceBookCardViewModelGet);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {

            this.homeSosHelp.setViewModel(viewModelHelpViewModelGet);
        }
        // Uses 0x1800002 rather than the read block's 0x1800802. A cardVisibility change (bit 11)
        // refreshes only the button's visibility above and does not hand the same view model to
        // the included layout again.
        if ((dirtyFlags & 0x1800002L) != 0) {

            this.layoutHomeAlertPairing.setViewModel(viewModelAlertPairingViewModelGet);
        }
        // The child view models were set earlier in this pass, so running each child's pending
        // bindings now applies those values immediately rather than in a separately scheduled
        // pass. A child with no pending work does nothing.
        executeBindingsOn(layoutHomeAlertPairing);
        executeBindingsOn(homeAlertCommandBeaconButton);
        executeBindingsOn(homeMelneBex);
        executeBindingsOn(homeServicesBook);
        executeBindingsOn(homeGloveBox);
        executeBindingsOn(homeSosHelp);
        executeBindingsOn(homeFeedbackButton);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id fixed in the constructor: 1 is the header pairing button, 2
        // the header help button, 3 the alert pairing layout root and 4 the beacon order card
        // root. Every branch does nothing when the view model is null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel viewModel = mViewModel;



                // Copying mViewModel into a local before the null test guarantees that the
                // reference checked is the one that gets called, even if setViewModel replaces the
                // field in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                        // A tap on the alert pairing layout root calls
                        // appearBeaconForPermissionsCard.
                        viewModel.appearBeaconForPermissionsCard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // HelpSource.HOME_ICON
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.HelpSource viewModelOpenHelpHelpSourceHOMEICON = null;
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The help source is always HOME_ICON, and openHelp receives its getValue()
                    // result rather than the constant itself.
                    viewModelOpenHelpHelpSourceHOMEICON = com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.HelpSource.HOME_ICON;

                    if (viewModelOpenHelpHelpSourceHOMEICON != null) {

                        viewModel.openHelp(viewModelOpenHelpHelpSourceHOMEICON.getValue());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on the header pairing button calls openServices.
                    viewModel.openServices();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A tap on the beacon order card root calls orderBeacon.
                    viewModel.orderBeacon();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that the contracts header forwards to; it is replaced in each pass that
         * has bit 23 or 24 set and a non-null view model.
         */
        private com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel value;
        /**
         * Stores the value in every case, but returns null for a null view model so that no
         * listener would be attached; otherwise it returns this.
         */
        public OnClickListenerImpl setValue(com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to loadContractsList. value is non-null whenever this
            // listener is attached, because setValue hands the listener out only for a non-null
            // view model.
            value.loadContractsList(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
