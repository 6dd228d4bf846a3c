/*
 * Keeps a service-book kilometer header view in step with an IServiceBookKmHeaderViewModel. Five
 * observable fields of the view model drive two text views, the logo image, the visibility of a
 * frame, and the kilometer value and its colour, while clicks on the header layout call
 * onHeaderClicked. The shared state is the bitmask mDirtyFlags: bits 0 to 4 stand for each field,
 * bit 5 for a new view model and bit 6 for a full refresh. setViewModel, onFieldChange and
 * invalidateAll only set bits and ask for a rebind; executeBindings then takes the mask, rereads
 * and re-observes the marked fields, and updates only the views they feed.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.R;

public class VehicleLayoutServiceBookKmHeaderBindingImpl extends VehicleLayoutServiceBookKmHeaderBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but take no bound value are found by id and stored in slots 6 to 9
        // of the bindings array; slots 0 to 5 hold the views that receive a value or the click
        // listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_book_header_km_layout_content, 6);
        sViewsWithIds.put(R.id.logo_cardview, 7);
        sViewsWithIds.put(R.id.service_book_header_km_arrow_imageview, 8);
        sViewsWithIds.put(R.id.guideline_vertical_50, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundLogoImageView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public VehicleLayoutServiceBookKmHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, one per indexed view; the private constructor casts each slot to
        // its view type, so the slot numbers here and in sViewsWithIds must agree with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VehicleLayoutServiceBookKmHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the base class is the number of observable fields this binding may
        // watch, matching the registration slots 0 to 4 used by updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[1];
        // mapBindings finds untagged-id views through their tags, which are cleared once each view
        // is held in a field.
        this.boundFrameLayout.setTag(null);
        this.boundLogoImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.boundLogoImageView.setTag(null);
        this.serviceBookHeaderKmImmatriculation.setTag(null);
        this.serviceBookHeaderKmLayout.setTag(null);
        this.serviceBookHeaderKmModel.setTag(null);
        this.serviceBookHeaderKmValue.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.dorreto.rooleconnect.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 rather than OR-ing is enough, because every field mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains 0x40, so a full refresh
                // rereads all five fields.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id this binding accepts, the same id sent by
        // notifyPropertyChanged in setViewModel; any other id leaves the binding unchanged and
        // returns false.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of all five field masks, so a new view model, or null, makes
            // executeBindings reread and re-register every field; the click listener, under 0x40
            // alone, is not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 model, 1
        // logoUri, 2 kilometer, 3 haveReport, 4 immatriculation; each handler marks its own bit
        // and returns true only for a relevant change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLogoUri((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
            case 2 :
                return onChangeViewModelKilometer((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelHaveReport((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelImmatriculation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(androidx.databinding.ObservableField<java.lang.String> ViewModelModel, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; any other id
        // marks nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogoUri(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelLogoUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKilometer(androidx.databinding.ObservableField<java.lang.Integer> ViewModelKilometer, int fieldId) {
        // Example: a kilometer change sets 0x4; the next executeBindings matches 0x7f and 0x64 but
        // none of the other field masks, so only the kilometer field is reread and only the value
        // view is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHaveReport(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHaveReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImmatriculation(androidx.databinding.ObservableField<java.lang.String> ViewModelImmatriculation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or false, and those defaults reach the views when there is no
        // view model or a field is null.
        java.lang.String viewModelModelGet = null;
        java.lang.String viewModelImmatriculationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModel = null;
        com.bumptech.glide.load.model.GlideUrl viewModelLogoUriGet = null;
        androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> viewModelLogoUri = null;
        java.lang.Integer viewModelKilometerGet = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel viewModel = mViewModel;
        boolean viewModelHaveReportGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelKilometer = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHaveReport = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImmatriculation = null;

        // 0x7f covers all seven bits; this first phase only reads and re-observes fields, and the
        // phase below writes the views.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    // updateRegistration runs even when the field is null, so observation moves
                    // from the old field to the new one, or is dropped when there is no view
                    // model.
                    updateRegistration(0, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        viewModelModelGet = viewModelModel.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoUri
                        viewModelLogoUri = viewModel.getLogoUri();
                    }
                    updateRegistration(1, viewModelLogoUri);


                    if (viewModelLogoUri != null) {
                        // read viewModel.logoUri.get()
                        viewModelLogoUriGet = viewModelLogoUri.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kilometer
                        viewModelKilometer = viewModel.getKilometer();
                    }
                    updateRegistration(2, viewModelKilometer);


                    if (viewModelKilometer != null) {
                        // read viewModel.kilometer.get()
                        viewModelKilometerGet = viewModelKilometer.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.haveReport
                        viewModelHaveReport = viewModel.getHaveReport();
                    }
                    updateRegistration(3, viewModelHaveReport);


                    if (viewModelHaveReport != null) {
                        // read viewModel.haveReport.get()
                        viewModelHaveReportGet = safeUnbox(viewModelHaveReport.get());
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.immatriculation
                        viewModelImmatriculation = viewModel.getImmatriculation();
                    }
                    updateRegistration(4, viewModelImmatriculation);


                    if (viewModelImmatriculation != null) {
                        // read viewModel.immatriculation.get()
                        viewModelImmatriculationGet = viewModelImmatriculation.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view update reuses the mask of the field it shows, so a view is written only
            // when its field or the view model changed, or on a full refresh.
            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.boundFrameLayout, viewModelHaveReportGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The ObservableField itself is passed here, not the viewModelLogoUriGet read above;
            // both kilometer calls below likewise receive the field rather than its value.
            com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setImageDrawable(this.boundLogoImageView, viewModelLogoUri);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceBookHeaderKmImmatriculation, viewModelImmatriculationGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only bit 0x40 attaches the listener, so it is set on a full refresh and left alone
            // when the view model changes.
            this.serviceBookHeaderKmLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceBookHeaderKmModel, viewModelModelGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setKilometerValue(this.serviceBookHeaderKmValue, viewModelKilometer);
            com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt.setColorDependingOnKilometerValue(this.serviceBookHeaderKmValue, viewModelKilometer);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IServiceBookKmHeaderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call use the same object
        // even if setViewModel runs in between; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onHeaderClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.model
        flag 1 (0x2L): viewModel.logoUri
        flag 2 (0x4L): viewModel.kilometer
        flag 3 (0x8L): viewModel.haveReport
        flag 4 (0x10L): viewModel.immatriculation
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
