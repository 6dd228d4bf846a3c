/*
 * Declares the views and the view-model variable of the animated image layout and offers the
 * static ways to get a binding for it. The inflate overloads inflate
 * R.layout.caroole_layout_caroole_animated_image, optionally under a parent, while the bind
 * overloads wrap a view that already exists. Overloads without a component argument pass
 * DataBindingUtil's default component. setViewModel is left abstract for the concrete binding,
 * which stores mViewModel and schedules the view update.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;

@SuppressWarnings("deprecation")
public abstract class CarooleLayoutCarooleAnimatedImageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView carooleImageBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout carooleImageGlobal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView carooleImageLaser;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView carooleImageStep;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView carooleImageStep3Phone;
    // variables
    @Bindable
    protected com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel mViewModel;

    /**
     * Stores the five views in the order the concrete binding hands them over; _localFieldCount is
     * the number of observable slots that binding tracks.
     */
    protected CarooleLayoutCarooleAnimatedImageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView carooleImageBack, androidx.constraintlayout.widget.ConstraintLayout carooleImageGlobal, androidx.appcompat.widget.AppCompatImageView carooleImageLaser, androidx.appcompat.widget.AppCompatImageView carooleImageStep, androidx.appcompat.widget.AppCompatImageView carooleImageStep3Phone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carooleImageBack = carooleImageBack;
        this.carooleImageGlobal = carooleImageGlobal;
        this.carooleImageLaser = carooleImageLaser;
        this.carooleImageStep = carooleImageStep;
        this.carooleImageStep3Phone = carooleImageStep3Phone;
    }
    public abstract void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel ViewModel);
    /**
     * Returns the model last stored, or null until one is set.
     */
    @Nullable
    public com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICarooleImageViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the view is not added to it.
     */
    @NonNull
    public static CarooleLayoutCarooleAnimatedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarooleLayoutCarooleAnimatedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CarooleLayoutCarooleAnimatedImageBinding>inflateInternal(inflater, R.layout.caroole_layout_caroole_animated_image, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the returned root view has no parent.
     */
    @NonNull
    public static CarooleLayoutCarooleAnimatedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CarooleLayoutCarooleAnimatedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CarooleLayoutCarooleAnimatedImageBinding>inflateInternal(inflater, R.layout.caroole_layout_caroole_animated_image, null, false, component);
    }
    /**
     * Wraps an existing view using the default component.
     */
    public static CarooleLayoutCarooleAnimatedImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result of the base bind call is cast to this type, so the view has to come from
     * caroole_layout_caroole_animated_image.
     */
    @Deprecated
    public static CarooleLayoutCarooleAnimatedImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (CarooleLayoutCarooleAnimatedImageBinding)bind(component, view, R.layout.caroole_layout_caroole_animated_image);
    }
}
