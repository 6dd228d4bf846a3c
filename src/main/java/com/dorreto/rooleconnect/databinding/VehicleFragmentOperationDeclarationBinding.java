/*
 * Keeps the operation declaration view in step with an IOperationDeclarationViewModel by hand.
 * setViewModel stores the view model and calls refresh. refresh re-reads the fields it needs,
 * rebuilds the category, invoice and deal rows, and registers a shared callback on each field or
 * list it watches. A later change to any watched field posts another full refresh to the root
 * view. The watched list records every subscription, so release can remove them all when the view
 * model changes or the binding is unbound. The date and time fields open platform pickers whose
 * results go back to the picker view models.
 */
package com.dorreto.rooleconnect.databinding;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IOperationDeclarationViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxItemViewModel;
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperationType;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoChipsViewModel;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoDatePickerViewModel;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoTimePickerViewModel;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ITagItemViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBindingImpl;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBinding;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBindingImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Binding of vehicle_fragment_operation_declaration (none was given, so it is written by hand): the
 * category chips, the date and time fields, the mileage, price and description fields, the place,
 * the invoices and active deals, and the send button, kept in step with the view model through its
 * observable fields.
 */
public class VehicleFragmentOperationDeclarationBinding extends ViewDataBinding {
    /**
     * Looked up once from the root in the constructor; the three edit fields and the button are
     * nested bindings with view models of their own.
     */
    public final ImageButton bottomSheetDialogClose;
    public final ImageButton garageMenu;
    public final TextView operationDeclarationTitle;
    public final LinearLayout operationDeclarationCategories;
    public final TextView operationDeclarationCategoriesError;
    public final TextView operationDeclarationDateTitle;
    public final TextView operationDeclarationDate;
    public final TextView operationDeclarationDateError;
    public final TextView operationDeclarationTime;
    public final TextView operationDeclarationTimeError;
    public final BaseDorretoEditBinding operationDeclarationKm;
    public final BaseDorretoEditBinding operationDeclarationPrice;
    public final BaseDorretoEditBinding operationDeclarationDescription;
    /**
     * Container whose visibility follows getCanSelectPlace.
     */
    public final View operationDeclarationPlace;
    public final TextView operationDeclarationGarage;
    public final LinearLayout operationDeclarationInvoices;
    public final LinearLayout operationDeclarationDeals;
    public final BaseDorretoButtonBinding operationDeclarationButton;
    public final ProgressBar operationDeclarationProgress;

    /**
     * While this is null, refresh and both pickers do nothing.
     */
    @Nullable
    private IOperationDeclarationViewModel mViewModel;
    /**
     * Every Observable or ObservableList that has been given a callback. refresh runs many times,
     * so watch and watchList check this list before adding a callback again.
     */
    private final List<Object> watched = new ArrayList<>();

    /**
     * Posts instead of calling refresh directly, so the rebuild runs after the notifying code
     * returns. Each change queues its own full refresh.
     */
    private final Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getRoot().post(VehicleFragmentOperationDeclarationBinding.this::refresh);
        }
    };

    /**
     * Any kind of list change, whether an insert, move, removal or replacement, queues the same
     * full refresh.
     */
    @SuppressWarnings("rawtypes")
    private final ObservableList.OnListChangedCallback listRefresh = new ObservableList.OnListChangedCallback<ObservableList<Object>>() {
        @Override public void onChanged(ObservableList<Object> sender) { post(); }
        @Override public void onItemRangeChanged(ObservableList<Object> sender, int start, int count) { post(); }
        @Override public void onItemRangeInserted(ObservableList<Object> sender, int start, int count) { post(); }
        @Override public void onItemRangeMoved(ObservableList<Object> sender, int from, int to, int count) { post(); }
        @Override public void onItemRangeRemoved(ObservableList<Object> sender, int start, int count) { post(); }
        private void post() { getRoot().post(VehicleFragmentOperationDeclarationBinding.this::refresh); }
    };

    public VehicleFragmentOperationDeclarationBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Zero locally observed fields are passed to the base class; tracking is done by watch and
        // watchList instead.
        super(bindingComponent, root, 0);
        root.setTag(null);
        bottomSheetDialogClose = root.findViewById(R.id.bottom_sheet_dialog_close);
        garageMenu = root.findViewById(R.id.garage_menu);
        operationDeclarationTitle = root.findViewById(R.id.operation_declaration_title);
        operationDeclarationCategories = root.findViewById(R.id.operation_declaration_categories);
        operationDeclarationCategoriesError = root.findViewById(R.id.operation_declaration_categories_error);
        operationDeclarationDateTitle = root.findViewById(R.id.operation_declaration_date_title);
        operationDeclarationDate = root.findViewById(R.id.operation_declaration_date);
        operationDeclarationDateError = root.findViewById(R.id.operation_declaration_date_error);
        operationDeclarationTime = root.findViewById(R.id.operation_declaration_time);
        operationDeclarationTimeError = root.findViewById(R.id.operation_declaration_time_error);
        // Nested edit bindings are built over the included views; refresh later hands each its
        // view model.
        operationDeclarationKm = new BaseDorretoEditBindingImpl(bindingComponent, root.findViewById(R.id.operation_declaration_km));
        operationDeclarationPrice = new BaseDorretoEditBindingImpl(bindingComponent, root.findViewById(R.id.operation_declaration_price));
        operationDeclarationDescription = new BaseDorretoEditBindingImpl(bindingComponent, root.findViewById(R.id.operation_declaration_description));
        operationDeclarationPlace = root.findViewById(R.id.operation_declaration_place);
        operationDeclarationGarage = root.findViewById(R.id.operation_declaration_garage);
        operationDeclarationInvoices = root.findViewById(R.id.operation_declaration_invoices);
        operationDeclarationDeals = root.findViewById(R.id.operation_declaration_deals);
        operationDeclarationButton = new BaseDorretoButtonBindingImpl(bindingComponent, root.findViewById(R.id.operation_declaration_button));
        operationDeclarationProgress = root.findViewById(R.id.operation_declaration_progress);
        // The listeners are set once and read mViewModel only when clicked, so they follow later
        // setViewModel calls.
        operationDeclarationDate.setOnClickListener(v -> pickDate());
        operationDeclarationTime.setOnClickListener(v -> pickTime());
    }

    /** The date field opens a date picker; only the dates the field allows are taken. */
    private void pickDate() {
        // The view model is copied to a local so the dismiss listener closes the same view model
        // it opened, even if setViewModel replaces it while the dialog is up.
        IOperationDeclarationViewModel viewModel = mViewModel;
        IDorretoDatePickerViewModel date = viewModel == null ? null : viewModel.getDateDisplay().get();
        // With no date view model there is no dialog and no openDate call, so openDate and
        // closeDate stay paired.
        if (date == null) return;
        // Dismiss fires after both a confirmed pick and a cancel, so each openDate gets exactly
        // one closeDate.
        viewModel.openDate();
        // The dialog starts on today, and this same moment is the reference passed to isAllowed.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getRoot().getContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Only year, month and day change; the time of day stays as it was. Both the picker
            // and Calendar count months from 0, so November arrives and is set as 10.
            picked.set(year, month, day);
            // A date that isAllowed rejects is dropped without a message, and the field keeps its
            // previous value.
            if (date.isAllowed(picked.getTime(), now.getTime())) date.pick(picked.getTime());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setOnDismissListener(d -> viewModel.closeDate());
        dialog.show();
    }

    private void pickTime() {
        // Unlike the date picker, this makes no open or close calls on the view model.
        IDorretoTimePickerViewModel time = mViewModel == null ? null : mViewModel.getTimeDisplay().get();
        if (time == null) return;
        Calendar now = Calendar.getInstance();
        // The dialog uses 24-hour mode, so pick receives an hour from 0 to 23 and the minute as
        // chosen.
        new TimePickerDialog(getRoot().getContext(), (picker, hour, minute) -> time.pick(hour, minute),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    public void setViewModel(@Nullable IOperationDeclarationViewModel viewModel) {
        // Subscriptions are kept when the same instance is set again. Setting null releases them,
        // and refresh then returns early, leaving the views as last drawn.
        if (viewModel != mViewModel) release();
        mViewModel = viewModel;
        refresh();
    }

    /** Stops watching the view model's fields when the view goes, so they no longer hold it. */
    @Override
    public void unbind() {
        super.unbind();
        // Called after the base unbind, so the view model's fields stop referring to this binding.
        release();
    }

    @SuppressWarnings("unchecked")
    private void release() {
        // The list callback and the property callback are different types, so each watched item is
        // removed through the matching method.
        for (Object item : watched) {
            if (item instanceof ObservableList) ((ObservableList<?>) item).removeOnListChangedCallback(listRefresh);
            else ((Observable) item).removeOnPropertyChangedCallback(refresh);
        }
        // After clearing, the next refresh subscribes from scratch.
        watched.clear();
    }

    @Nullable
    public IOperationDeclarationViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null fields are skipped, so a view model that answers null for a field simply goes
     * unwatched.
     */
    private void watch(@Nullable Observable field) {
        if (field != null && !watched.contains(field)) {
            watched.add(field);
            field.addOnPropertyChangedCallback(refresh);
        }
    }

    @SuppressWarnings("unchecked")
    private void watchList(ObservableList<?> list) {
        if (!watched.contains(list)) {
            watched.add(list);
            list.addOnListChangedCallback(listRefresh);
        }
    }

    /**
     * Null or 0 means no string resource and gives empty text; for example, a null title shows as
     * blank.
     */
    private String text(@Nullable Integer res) {
        return res == null || res == 0 ? "" : getRoot().getResources().getString(res);
    }

    /**
     * Redraws the whole view on every call, rather than only the part that changed.
     */
    private void refresh() {
        IOperationDeclarationViewModel vm = mViewModel;
        if (vm == null) return;
        // Subscribing on each call is harmless because watch ignores fields it already holds.
        for (Observable field : new Observable[]{vm.getType(), vm.getTitle(), vm.getOperationDateTitle(), vm.getCanSelectPlace(),
                vm.getDeclareButton(), vm.getProgressBarVisibility(), vm.getGarageName(), vm.getGarageAddress(), vm.getDealsAutoEnabled()}) {
            watch(field);
        }
        // The type decides the layout: APPOINTMENT shows the time field, MAINTENANCEDONE shows
        // mileage, price and invoices, and any other type shows neither.
        MaintenanceOperationType type = vm.getType().get();
        operationDeclarationTitle.setText(text(vm.getTitle().get()));

        IDorretoChipsViewModel chips = vm.getChipsViewModel().get();
        // The checkboxes are rebuilt on every refresh. A click calls chips.select, and because
        // each tag's checked field is watched, the resulting change redraws the boxes.
        operationDeclarationCategories.removeAllViews();
        if (chips != null) {
            watch(chips.isError());
            watchList(chips.getTags());
            for (ITagItemViewModel tag : chips.getTags()) {
                watch(tag.getChecked());
                CheckBox box = new CheckBox(getRoot().getContext());
                box.setText(tag.getTitle().get());
                // A null checked value draws as unchecked.
                box.setChecked(Boolean.TRUE.equals(tag.getChecked().get()));
                box.setOnClickListener(v -> chips.select(tag));
                operationDeclarationCategories.addView(box);
            }
            showError(operationDeclarationCategoriesError, chips.isError().get(), chips.getErrorMessage().get());
        }

        operationDeclarationDateTitle.setText(text(vm.getOperationDateTitle().get()));
        IDorretoDatePickerViewModel date = vm.getDateDisplay().get();
        if (date != null) {
            watch(date.getDateDisplay());
            watch(date.isError());
            operationDeclarationDate.setText(date.getDateDisplay().get());
            operationDeclarationDate.setHint(date.getHintResource().get());
            showError(operationDeclarationDateError, date.isError().get(), date.getErrorMessage().get());
        }
        IDorretoTimePickerViewModel time = vm.getTimeDisplay().get();
        boolean appointment = type == MaintenanceOperationType.APPOINTMENT;
        operationDeclarationTime.setVisibility(appointment ? View.VISIBLE : View.GONE);
        if (time != null) {
            watch(time.getTimeDisplay());
            watch(time.isError());
            operationDeclarationTime.setText(time.getTimeDisplay().get());
            operationDeclarationTime.setHint(time.getHintResource().get());
            // A time error shows only for appointments: with MAINTENANCEDONE and isError TRUE, the
            // error text stays hidden.
            showError(operationDeclarationTimeError, appointment && Boolean.TRUE.equals(time.isError().get()), time.getErrorMessage().get());
        }

        boolean done = type == MaintenanceOperationType.MAINTENANCEDONE;
        operationDeclarationKm.getRoot().setVisibility(done ? View.VISIBLE : View.GONE);
        operationDeclarationPrice.getRoot().setVisibility(done ? View.VISIBLE : View.GONE);
        // The three nested view models are handed over only when the instance differs, so an
        // unchanged one is not set again on each refresh.
        if (operationDeclarationKm.getViewModel() != vm.getKilometerValue().get()) operationDeclarationKm.setViewModel(vm.getKilometerValue().get());
        if (operationDeclarationPrice.getViewModel() != vm.getPriceValue().get()) operationDeclarationPrice.setViewModel(vm.getPriceValue().get());
        if (operationDeclarationDescription.getViewModel() != vm.getDescriptionValue().get()) operationDeclarationDescription.setViewModel(vm.getDescriptionValue().get());

        // A null canSelectPlace hides the place section.
        operationDeclarationPlace.setVisibility(Boolean.TRUE.equals(vm.getCanSelectPlace().get()) ? View.VISIBLE : View.GONE);
        // The address goes on its own line only when it is non-empty: a name X with a null address
        // shows X, and with address Y it shows X, a line break, then Y.
        String garage = vm.getGarageName().get() == null ? "" : vm.getGarageName().get();
        String address = vm.getGarageAddress().get();
        operationDeclarationGarage.setText(address == null || address.isEmpty() ? garage : garage + "\n" + address);

        watchList(vm.getInvoices());
        operationDeclarationInvoices.removeAllViews();
        // Invoice rows are built for every type but are only visible for MAINTENANCEDONE.
        operationDeclarationInvoices.setVisibility(done ? View.VISIBLE : View.GONE);
        for (IGloveBoxItemViewModel invoice : vm.getInvoices()) {
            // Items that are not content items get no row.
            if (!(invoice instanceof IGloveBoxContentItemViewModel)) continue;
            IGloveBoxContentItemViewModel item = (IGloveBoxContentItemViewModel) invoice;
            TextView row = new TextView(getRoot().getContext());
            // Each row copies the garage text's minimum height.
            row.setMinHeight(operationDeclarationGarage.getMinHeight());
            row.setText(item.getDocumentTitle().getValue());
            row.setOnClickListener(v -> item.select());
            row.setOnLongClickListener(v -> item.longClick());
            operationDeclarationInvoices.addView(row);
        }

        watchList(vm.getActiveDeals());
        operationDeclarationDeals.removeAllViews();
        // Deal rows are rebuilt and shown whatever the type.
        for (ICardIconViewModel deal : vm.getActiveDeals()) {
            TextView row = new TextView(getRoot().getContext());
            row.setText(deal.getContent().get());
            operationDeclarationDeals.addView(row);
        }

        // The same identity check as the edit fields applies, so the button's view model is handed
        // over only when it changes.
        if (operationDeclarationButton.getViewModel() != vm.getDeclareButton().get()) operationDeclarationButton.setViewModel(vm.getDeclareButton().get());
        operationDeclarationProgress.setVisibility(Boolean.TRUE.equals(vm.getProgressBarVisibility().get()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The message is set only while the error is shown, and hiding the view clears its text.
     */
    private void showError(TextView view, @Nullable Boolean isError, @Nullable Integer message) {
        boolean shown = Boolean.TRUE.equals(isError);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        view.setText(shown ? text(message) : "");
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered with the base class, so it has nothing to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variableId 10 is accepted, as the view model; any other id is refused with false.
        if (variableId == 10) {
            setViewModel((IOperationDeclarationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Redraws immediately instead of scheduling the redraw.
        refresh();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing waits here, because every change runs or posts refresh directly.
        return false;
    }
}
