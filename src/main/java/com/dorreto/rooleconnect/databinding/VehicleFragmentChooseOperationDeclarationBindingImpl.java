package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChooseOperationDeclarationViewModel;
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel;

/**
 * Lists the open operations (a tap declares that one as done) and binds the "declare a new one"
 * button to its view model.
 */
public class VehicleFragmentChooseOperationDeclarationBindingImpl extends VehicleFragmentChooseOperationDeclarationBinding {

  public VehicleFragmentChooseOperationDeclarationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root 0, close 1, list 2, declare button 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private VehicleFragmentChooseOperationDeclarationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0, the root, is cleared as well as the three views.
    for (int i = 0; i < 4; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dorreto.rooleconnect.BR.viewModel == variableId) {
      setViewModel((IChooseOperationDeclarationViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable IChooseOperationDeclarationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dorreto.rooleconnect.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is observed. The list and button show the model as it stood at the last rebind.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    IChooseOperationDeclarationViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setHistoryOperationsItems(chooseOperationsRecyclerView, viewModel.getTodoOperations());
    // A null button model leaves the text and listener of the previous rebind.
    IDorretoButtonViewModel button = viewModel.getDeclareNewOperationButton().get();
    if (button != null) {
      Integer title = button.getTitle().get();
      if (title != null) {
        chooseOperationsDeclareNew.setText(title);
      }
      // The listener calls the button model read at this rebind, even if
      // getDeclareNewOperationButton later holds another.
      chooseOperationsDeclareNew.setOnClickListener(v -> button.click());
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
