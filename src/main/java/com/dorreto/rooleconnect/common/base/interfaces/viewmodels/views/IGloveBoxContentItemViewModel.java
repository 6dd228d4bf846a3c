package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views;

import androidx.lifecycle.MutableLiveData;

import com.dorreto.rooleconnect.common.data.models.app.GloveBoxDocument;
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel;

/**
 * A glove-box document row: its title and date, whether its menu, date and "add" button show, and
 * the document itself. Java, so that callers may read both {@code buttonViewModel} and
 * {@code getButtonViewModel()}.
 */
public interface IGloveBoxContentItemViewModel extends IBaseViewModel {
    /**
     * These are MutableLiveData. Call setValue only on the main thread; from other threads use
     * postValue.
     */
    MutableLiveData<Boolean> getDisplayMenu();

    /** True while the document is missing: the row then offers its "add" button instead. */
    MutableLiveData<Boolean> getButtonVisibility();

    MutableLiveData<Boolean> getDisplayDate();

    MutableLiveData<String> getDocumentTitle();

    MutableLiveData<String> getDocumentDate();

    /**
     * The button's model can be swapped while the row is shown, because it sits in a LiveData.
     */
    MutableLiveData<IDorretoButtonViewModel> getButtonViewModel();

    /**
     * A plain getter, not LiveData, so the row does not observe changes to the document.
     */
    GloveBoxDocument getDocument();

    void select();

    boolean longClick();
}
