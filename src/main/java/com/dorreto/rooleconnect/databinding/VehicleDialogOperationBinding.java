/*
 * Holds typed references to each view with an ID in the vehicle_dialog_operation layout, plus the
 * operation view model that the layout binds against. The static inflate and bind methods create
 * or attach an instance through ViewDataBinding, which resolves the layout by
 * R.layout.vehicle_dialog_operation and returns an object that is cast to this type. The
 * constructor then stores each view in a final field. The model sits in the protected mViewModel
 * field: it is read through getViewModel and set through the abstract setViewModel, so callers
 * first inflate or bind and then hand over a model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IOperationViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;

/**
  * Intermediate class for the data binding. Provides access to all the views with an ID in the associated layout.
  */
public abstract class VehicleDialogOperationBinding extends ViewDataBinding {
	/**
	 * Each view field is assigned exactly once in the constructor and is annotated as never null,
	 * so callers can touch these views directly without checks.
	 */
	@NonNull
	public final RecyclerView activateDealsList;

	@NonNull
	public final LinearLayoutCompat activatedDealsLayout;

	@NonNull
	public final AppCompatImageButton bottomSheetDialogClose;

	@NonNull
	public final AppCompatImageView calendarImage;

	@NonNull
	public final AppCompatTextView descriptionOperation;

	@NonNull
	public final AppCompatImageView editOperationImage;

	@NonNull
	public final AppCompatImageView euroImage;

	@NonNull
	public final RelativeLayout garageLayout;

	@NonNull
	public final AppCompatImageView garageLocationIcon;

	@NonNull
	public final AppCompatImageView imageAlarm;

	@NonNull
	public final RecyclerView invoiceRecyclerView;

	@NonNull
	public final AppCompatTextView labelAssociatedDeals;

	@NonNull
	public final AppCompatTextView labelGarageAddress;

	@NonNull
	public final AppCompatTextView labelGarageCity;

	@NonNull
	public final AppCompatTextView labelGarageName;

	@NonNull
	public final LinearLayoutCompat layoutDate;

	@NonNull
	public final LinearLayoutCompat layoutKilometers;

	@NonNull
	public final LinearLayoutCompat layoutPrice;

	@NonNull
	public final NestedScrollView nestedScrollViewId;

	@NonNull
	public final AppCompatTextView numberOfRemindersTextview;

	@NonNull
	public final AppCompatImageView odometerImage;

	/**
	 * This field and the next hold nested binding objects rather than plain views, so the button's
	 * inner views are reached through that binding.
	 */
	@NonNull
	public final BaseDorretoButtonBinding operationButtonDeclare;

	@NonNull
	public final BaseDorretoButtonBinding operationButtonNoteAppointment;

	@NonNull
	public final CardView operationNbDealsCard;

	@NonNull
	public final AppCompatImageView operationNbDealsCardImage;

	@NonNull
	public final AppCompatTextView operationNbDealsCardTextview;

	@NonNull
	public final CardView remindersCard;

	@NonNull
	public final AppCompatTextView remindersTextview;

	@NonNull
	public final AppCompatTextView serviceDate;

	@NonNull
	public final AppCompatTextView serviceKilometers;

	@NonNull
	public final AppCompatTextView servicePrice;

	@NonNull
	public final AppCompatTextView titleOperation;

	@Bindable
	protected IOperationViewModel mViewModel;

	/**
	 * Abstract, so the concrete object returned by inflate or bind decides how a new model is
	 * stored and how the views refresh. The annotation permits null.
	 */
	public abstract void setViewModel(@Nullable IOperationViewModel viewModel);

	@NonNull
	public static VehicleDialogOperationBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Supplies the default binding component from DataBindingUtil and delegates to the
		// two-argument overload, so the result has no parent.
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VehicleDialogOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
		// A null parent with attachToParent false means no parent layout params are applied to the
		// root. The cast holds because inflateInternal builds the binding for this layout ID.
		return (VehicleDialogOperationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vehicle_dialog_operation, null, false, bindingComponent);
	}

	@NonNull
	public static VehicleDialogOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
		// Follows the same path but lets the caller give a parent. With attachToParent true, the
		// inflated root is added to viewGroup at once, and the binding is still returned.
		return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VehicleDialogOperationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
		return (VehicleDialogOperationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.vehicle_dialog_operation, viewGroup, attachToParent, bindingComponent);
	}

	public static VehicleDialogOperationBinding bind(@NonNull View view) {
		// Attaches to a view that is already inflated instead of inflating a new one, again using
		// the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VehicleDialogOperationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The binding is looked up by this layout ID, so the view passed in is expected to be the
		// root of vehicle_dialog_operation.
		return (VehicleDialogOperationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vehicle_dialog_operation);
	}

	/**
	 * localFieldCount tells the base class how many observable fields it must track. The view
	 * arguments are positional and follow alphabetical order of their IDs, so each must be passed
	 * in exactly this sequence to land in the matching field.
	 */
	public VehicleDialogOperationBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView activateDealsList, LinearLayoutCompat activatedDealsLayout, AppCompatImageButton bottomSheetDialogClose, AppCompatImageView calendarImage, AppCompatTextView descriptionOperation, AppCompatImageView editOperationImage, AppCompatImageView euroImage, RelativeLayout garageLayout, AppCompatImageView garageLocationIcon, AppCompatImageView imageAlarm, RecyclerView invoiceRecyclerView, AppCompatTextView labelAssociatedDeals, AppCompatTextView labelGarageAddress, AppCompatTextView labelGarageCity, AppCompatTextView labelGarageName, LinearLayoutCompat layoutDate, LinearLayoutCompat layoutKilometers, LinearLayoutCompat layoutPrice, NestedScrollView nestedScrollViewId, AppCompatTextView numberOfRemindersTextview, AppCompatImageView odometerImage, BaseDorretoButtonBinding operationButtonDeclare, BaseDorretoButtonBinding operationButtonNoteAppointment, CardView operationNbDealsCard, AppCompatImageView operationNbDealsCardImage, AppCompatTextView operationNbDealsCardTextview, CardView remindersCard, AppCompatTextView remindersTextview, AppCompatTextView serviceDate, AppCompatTextView serviceKilometers, AppCompatTextView servicePrice, AppCompatTextView titleOperation) {
		// Java requires the super call first. It stores the component and the root view before the
		// field assignments below run.
		super(bindingComponent, view, localFieldCount);
		this.activateDealsList = activateDealsList;
		this.activatedDealsLayout = activatedDealsLayout;
		this.bottomSheetDialogClose = bottomSheetDialogClose;
		this.calendarImage = calendarImage;
		this.descriptionOperation = descriptionOperation;
		this.editOperationImage = editOperationImage;
		this.euroImage = euroImage;
		this.garageLayout = garageLayout;
		this.garageLocationIcon = garageLocationIcon;
		this.imageAlarm = imageAlarm;
		this.invoiceRecyclerView = invoiceRecyclerView;
		this.labelAssociatedDeals = labelAssociatedDeals;
		this.labelGarageAddress = labelGarageAddress;
		this.labelGarageCity = labelGarageCity;
		this.labelGarageName = labelGarageName;
		this.layoutDate = layoutDate;
		this.layoutKilometers = layoutKilometers;
		this.layoutPrice = layoutPrice;
		this.nestedScrollViewId = nestedScrollViewId;
		this.numberOfRemindersTextview = numberOfRemindersTextview;
		this.odometerImage = odometerImage;
		this.operationButtonDeclare = operationButtonDeclare;
		this.operationButtonNoteAppointment = operationButtonNoteAppointment;
		this.operationNbDealsCard = operationNbDealsCard;
		this.operationNbDealsCardImage = operationNbDealsCardImage;
		this.operationNbDealsCardTextview = operationNbDealsCardTextview;
		this.remindersCard = remindersCard;
		this.remindersTextview = remindersTextview;
		this.serviceDate = serviceDate;
		this.serviceKilometers = serviceKilometers;
		this.servicePrice = servicePrice;
		this.titleOperation = titleOperation;
	}

	@Nullable
	public IOperationViewModel getViewModel() {
		// Returns the current mViewModel, which stays null until a model has been set, hence the
		// @Nullable annotation.
		return this.mViewModel;
	}
}
