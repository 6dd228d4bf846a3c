package com.dorreto.rooleconnect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialViewModel;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBindingImpl;

/**
 * Binding of application_fragment_tutorial (none was given, so it is written by hand): the title,
 * subtitle, the steps (picture and text) and the button of a tutorial.
 */
public class ApplicationFragmentTutorialBinding extends ViewDataBinding {
    public final TextView tutorialTitle;
    public final TextView tutorialSubtitle;
    public final LinearLayout tutorialSteps;
    public final BaseDorretoButtonBinding tutorialNextStepButton;

    @Nullable
    private ITutorialViewModel mViewModel;

    /**
     * Each change posts a refresh to the root, so views are updated on the UI thread. Several
     * changes in a row post several full refreshes.
     */
    private final Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getRoot().post(ApplicationFragmentTutorialBinding.this::refresh);
        }
    };

    /**
     * Any change to the steps list, whatever its range, rebuilds every row.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<ITutorialItemViewModel>> stepsChanged = new ObservableList.OnListChangedCallback<ObservableList<ITutorialItemViewModel>>() {
        @Override public void onChanged(ObservableList<ITutorialItemViewModel> sender) { getRoot().post(ApplicationFragmentTutorialBinding.this::refresh); }
        @Override public void onItemRangeChanged(ObservableList<ITutorialItemViewModel> sender, int start, int count) { onChanged(sender); }
        @Override public void onItemRangeInserted(ObservableList<ITutorialItemViewModel> sender, int start, int count) { onChanged(sender); }
        @Override public void onItemRangeMoved(ObservableList<ITutorialItemViewModel> sender, int from, int to, int count) { onChanged(sender); }
        @Override public void onItemRangeRemoved(ObservableList<ITutorialItemViewModel> sender, int start, int count) { onChanged(sender); }
    };

    public ApplicationFragmentTutorialBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        tutorialTitle = root.findViewById(R.id.tutorial_title);
        tutorialSubtitle = root.findViewById(R.id.tutorial_subtitle);
        tutorialSteps = root.findViewById(R.id.tutorial_steps);
        tutorialNextStepButton = new BaseDorretoButtonBindingImpl(bindingComponent, root.findViewById(R.id.tutorial_next_step_button));
    }

    public void setViewModel(@Nullable ITutorialViewModel viewModel) {
        // Setting the same model again does nothing, so its callbacks are never added twice.
        if (mViewModel == viewModel) return;
        // The old model is unhooked first, so its later changes no longer refresh this binding.
        if (mViewModel != null) {
            mViewModel.getTitle().removeOnPropertyChangedCallback(refresh);
            mViewModel.getSubtitle().removeOnPropertyChangedCallback(refresh);
            mViewModel.getNextStepButton().removeOnPropertyChangedCallback(refresh);
            mViewModel.getSteps().removeOnListChangedCallback(stepsChanged);
        }
        mViewModel = viewModel;
        if (viewModel != null) {
            viewModel.getTitle().addOnPropertyChangedCallback(refresh);
            viewModel.getSubtitle().addOnPropertyChangedCallback(refresh);
            viewModel.getNextStepButton().addOnPropertyChangedCallback(refresh);
            viewModel.getSteps().addOnListChangedCallback(stepsChanged);
        }
        refresh();
    }

    @Nullable
    public ITutorialViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null or 0 gives an empty string, because 0 is not a valid resource id and getString would
     * throw on it.
     */
    private String text(@Nullable Integer res) {
        return res == null || res == 0 ? "" : getRoot().getResources().getString(res);
    }

    private void refresh() {
        ITutorialViewModel vm = mViewModel;
        // With no model the whole tutorial is hidden.
        getRoot().setVisibility(vm == null ? View.GONE : View.VISIBLE);
        if (vm == null) return;
        tutorialTitle.setText(text(vm.getTitle().get()));
        tutorialSubtitle.setText(text(vm.getSubtitle().get()));
        // Rows are rebuilt from scratch on every refresh, so clearing first keeps steps from being
        // duplicated.
        tutorialSteps.removeAllViews();
        for (ITutorialItemViewModel step : vm.getSteps()) {
            LinearLayout row = new LinearLayout(getRoot().getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            ImageView image = new ImageView(getRoot().getContext());
            Integer picture = step.getImageRessource().get();
            // A null or 0 picture leaves the image empty but keeps its space in the row.
            if (picture != null && picture != 0) image.setImageResource(picture);
            // This is 48dp in pixels, truncated. For example, density 2.0 gives 96 px and density
            // 2.625 gives 126 px.
            int size = (int) (48 * getRoot().getResources().getDisplayMetrics().density);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView message = new TextView(getRoot().getContext());
            message.setText(text(step.getMessageText().get()));
            row.addView(message);
            tutorialSteps.addView(row);
        }
        // The button's model is passed on only when it changed, so an unchanged button is not
        // rebound.
        if (tutorialNextStepButton.getViewModel() != vm.getNextStepButton().get()) tutorialNextStepButton.setViewModel(vm.getNextStepButton().get());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            // The cast throws ClassCastException if id 10 is given anything other than an
            // ITutorialViewModel.
            setViewModel((ITutorialViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // This redraws at once instead of scheduling executeBindings, which does nothing here.
        refresh();
    }

    @Override
    public boolean hasPendingBindings() {
        // Updates run through refresh, either directly or posted, so nothing waits on
        // executeBindings.
        return false;
    }
}
