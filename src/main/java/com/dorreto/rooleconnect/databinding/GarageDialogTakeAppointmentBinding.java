/*
 * Declares the six view fields and the IAppointmentModalViewModel variable for the
 * garage_dialog_take_appointment layout, and leaves setViewModel to a subclass that does the
 * binding. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type, and bind does the same for a
 * view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GarageDialogTakeAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appointmentDescriptionTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appointmentImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appointmentTitleTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteAppointmentDescriptionTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView noteAppointmentImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteAppointmentTitleTextView;
    @Bindable
    protected com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel mViewModel;

    /**
     * Stores the six views that the subclass picks out of its mapped slots. _localFieldCount is
     * the number of observed objects that subclass tracks, and
     * GarageDialogTakeAppointmentBindingImpl passes 0.
     */
    public GarageDialogTakeAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appointmentDescriptionTextView
        , androidx.appcompat.widget.AppCompatImageView appointmentImageView
        , androidx.appcompat.widget.AppCompatTextView appointmentTitleTextView
        , androidx.appcompat.widget.AppCompatTextView noteAppointmentDescriptionTextView
        , androidx.appcompat.widget.AppCompatImageView noteAppointmentImageView
        , androidx.appcompat.widget.AppCompatTextView noteAppointmentTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appointmentDescriptionTextView = appointmentDescriptionTextView;
        this.appointmentImageView = appointmentImageView;
        this.appointmentTitleTextView = appointmentTitleTextView;
        this.noteAppointmentDescriptionTextView = noteAppointmentDescriptionTextView;
        this.noteAppointmentImageView = noteAppointmentImageView;
        this.noteAppointmentTitleTextView = noteAppointmentTitleTextView;
    }
    /**
     * The implementation stores the value in mViewModel, which getViewModel returns.
     */
    public abstract void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel viewModel);
    @Nullable
    public com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IAppointmentModalViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static GarageDialogTakeAppointmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarageDialogTakeAppointmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GarageDialogTakeAppointmentBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.garage_dialog_take_appointment, root, attachToRoot, component);
    }
    @NonNull
    public static GarageDialogTakeAppointmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GarageDialogTakeAppointmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (GarageDialogTakeAppointmentBinding) ViewDataBinding.inflateInternal(inflater, com.dorreto.rooleconnect.R.layout.garage_dialog_take_appointment, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static GarageDialogTakeAppointmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GarageDialogTakeAppointmentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (GarageDialogTakeAppointmentBinding)bind(component, view, com.dorreto.rooleconnect.R.layout.garage_dialog_take_appointment);
    }
}
