package com.dorreto.rooleconnect.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.AddDocumentViewModel;
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoEditViewModel;
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoSpinnerViewModel;

import java.util.Arrays;
import java.util.Objects;

/**
 * Binding of glovebox_fragment_add_document (none was given, so it is written by hand): the type
 * spinner, the title field, the refusal messages and the send button, kept in step with the
 * AddDocumentViewModel through its observable fields.
 */
public class GloveboxFragmentAddDocumentBinding extends ViewDataBinding {
    public final ImageView bottomSheetDialogClose;
    public final TextView addDocumentTitle;
    public final Spinner addDocumentTypeSpinner;
    public final TextView addDocumentTypeError;
    public final EditText addDocumentTitleEdit;
    public final Button addDocumentSend;

    @Nullable
    private AddDocumentViewModel mViewModel;

    private final Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Posting runs refresh on the root's UI thread after the current change returns. Each
            // change queues its own refresh.
            getRoot().post(GloveboxFragmentAddDocumentBinding.this::refresh);
        }
    };

    public GloveboxFragmentAddDocumentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // No local fields: observables are hooked directly with the refresh callback. For that
        // reason, onFieldChange, executeBindings and hasPendingBindings do nothing.
        super(bindingComponent, root, 0);
        root.setTag(null);
        bottomSheetDialogClose = root.findViewById(R.id.bottom_sheet_dialog_close);
        addDocumentTitle = root.findViewById(R.id.add_document_title);
        addDocumentTypeSpinner = root.findViewById(R.id.add_document_type_spinner);
        addDocumentTypeError = root.findViewById(R.id.add_document_type_error);
        addDocumentTitleEdit = root.findViewById(R.id.add_document_title_edit);
        addDocumentSend = root.findViewById(R.id.add_document_send);
        addDocumentSend.setOnClickListener(v -> {
            // A click before any model is set is ignored.
            if (mViewModel != null) mViewModel.sendDocument();
        });
        addDocumentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DorretoSpinnerViewModel spinner = mViewModel == null ? null : mViewModel.getDocTypeSpinner().get();
                // The guard breaks the loop with refresh. setSelection there fires this listener,
                // and setting an equal index is skipped.
                if (spinner != null && !Objects.equals(spinner.getSpinnerIndex().get(), position)) spinner.getSpinnerIndex().set(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addDocumentTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DorretoEditViewModel edit = mViewModel == null ? null : mViewModel.getDocTitleEdit().get();
                // Same guard for text: setText in refresh fires this watcher, and equal text is
                // not sent back.
                if (edit != null && !s.toString().equals(edit.getValue().get())) edit.onTextChanged(s.toString());
            }
        });
    }

    public void setViewModel(@Nullable AddDocumentViewModel viewModel) {
        // Detach the old model first, so its fields no longer trigger refresh on this binding.
        if (mViewModel != null) detach(mViewModel);
        mViewModel = viewModel;
        if (viewModel != null) {
            for (Observable field : Arrays.<Observable>asList(viewModel.getDocTypeSpinner(), viewModel.getDocumentTitleVisibility(),
                    viewModel.getTypeError(), viewModel.isSending())) {
                field.addOnPropertyChangedCallback(refresh);
            }
            DorretoEditViewModel edit = viewModel.getDocTitleEdit().get();
            if (edit != null) {
                edit.getValue().addOnPropertyChangedCallback(refresh);
                edit.isError().addOnPropertyChangedCallback(refresh);
            }
        }
        // Draws at once. With a null model, refresh returns early and the views keep their last
        // state.
        refresh();
    }

    private void detach(AddDocumentViewModel viewModel) {
        for (Observable field : Arrays.<Observable>asList(viewModel.getDocTypeSpinner(), viewModel.getDocumentTitleVisibility(),
                viewModel.getTypeError(), viewModel.isSending())) {
            field.removeOnPropertyChangedCallback(refresh);
        }
        DorretoEditViewModel edit = viewModel.getDocTitleEdit().get();
        if (edit != null) {
            edit.getValue().removeOnPropertyChangedCallback(refresh);
            edit.isError().removeOnPropertyChangedCallback(refresh);
        }
        // The spinner index callback is added in refresh, not in setViewModel, so it is removed
        // here. Clearing boundSpinner makes the next refresh build the adapter again.
        if (boundSpinner != null) boundSpinner.getSpinnerIndex().removeOnPropertyChangedCallback(refresh);
        boundSpinner = null;
    }

    @Override
    public void unbind() {
        super.unbind();
        // Only the callbacks are removed. mViewModel stays set.
        if (mViewModel != null) detach(mViewModel);
    }

    @Nullable
    public AddDocumentViewModel getViewModel() {
        return mViewModel;
    }

    private DorretoSpinnerViewModel boundSpinner;

    private void refresh() {
        AddDocumentViewModel viewModel = mViewModel;
        if (viewModel == null) return;
        DorretoSpinnerViewModel spinner = viewModel.getDocTypeSpinner().get();
        addDocumentTypeSpinner.setVisibility(spinner == null ? View.GONE : View.VISIBLE);
        // The adapter is rebuilt only when a different spinner model appears, so ordinary
        // refreshes do not reset the list or the selection.
        if (spinner != null && spinner != boundSpinner) {
            boundSpinner = spinner;
            Integer arrayRes = spinner.getArrayRes().get();
            // Entries from arrayRes replace the spinner's entries. When it is null, the existing
            // entries are used.
            if (arrayRes != null) spinner.setEntries(Arrays.asList(getRoot().getResources().getStringArray(arrayRes)));
            addDocumentTypeSpinner.setAdapter(new ArrayAdapter<>(getRoot().getContext(), android.R.layout.simple_spinner_dropdown_item, spinner.getEntries()));
            spinner.getSpinnerIndex().addOnPropertyChangedCallback(refresh);
        }
        if (spinner != null) {
            Integer index = spinner.getSpinnerIndex().get();
            // Selection is set only when it differs, since setSelection fires the item listener.
            if (index != null && index != addDocumentTypeSpinner.getSelectedItemPosition()) addDocumentTypeSpinner.setSelection(index);
        }
        addDocumentTypeError.setVisibility(Boolean.TRUE.equals(viewModel.getTypeError().get()) ? View.VISIBLE : View.GONE);
        addDocumentTitleEdit.setVisibility(Boolean.TRUE.equals(viewModel.getDocumentTitleVisibility().get()) ? View.VISIBLE : View.GONE);
        DorretoEditViewModel edit = viewModel.getDocTitleEdit().get();
        if (edit != null) {
            // A null value shows as empty text. setText runs only on a difference, so the watcher
            // is not fired again with the same text.
            String text = edit.getValue().get() == null ? "" : edit.getValue().get();
            if (!text.equals(addDocumentTitleEdit.getText().toString())) addDocumentTitleEdit.setText(text);
            Integer error = edit.getErrorMessage().get();
            // The error text shows only when isError is true and a message id is set. Otherwise it
            // is cleared.
            addDocumentTitleEdit.setError(Boolean.TRUE.equals(edit.isError().get()) && error != null ? getRoot().getResources().getString(error) : null);
        }
        // Send is disabled while sending is true. A null value counts as not sending.
        addDocumentSend.setEnabled(!Boolean.TRUE.equals(viewModel.isSending().get()));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the same id used for the viewModel variable in the other bindings.
        if (variableId == 10) {
            setViewModel((AddDocumentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // Redraws at once instead of scheduling a pass, so nothing is ever left pending.
        refresh();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
