package com.dorreto.rooleconnect.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAddOperationViewModel;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardAddOperationViewModel;

/**
 * Fills each card (binding_1..3: icon, title, description) from its card view model; a tap on a
 * card opens its declaration.
 */
public class VehicleFragmentAddOperationBindingImpl extends VehicleFragmentAddOperationBinding {
  /**
   * Cards in layout order: 0 alarm, 1 appointment, 2 past maintenance. They come from binding
   * slots 1 to 3.
   */
  private final ViewGroup[] cards = new ViewGroup[3];

  public VehicleFragmentAddOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root 0, cards 1 to 3, close button 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private VehicleFragmentAddOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    for (int i = 0; i < 3; i++) {
      cards[i] = (ViewGroup) bindings[i + 1];
      cards[i].setTag(null);
    }
    bottomSheetDialogClose.setTag(null);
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
      setViewModel((IAddOperationViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable IAddOperationViewModel viewModel) {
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
   * The card view models are read once per rebind and none is observed. A later change to one
   * shows only after setViewModel or invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    IAddOperationViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    bindCard(cards[0], viewModel.getCreateAlarmViewModel().get());
    bindCard(cards[1], viewModel.getCreateAppointmentViewModel().get());
    bindCard(cards[2], viewModel.getCreatePastMaintenanceViewModel().get());
  }

  /**
   * A card needs an ImageView at child 0 and, at child 1, a ViewGroup holding two TextViews. Any
   * other shape throws ClassCastException. A null icon, title or description leaves that view's
   * previous value.
   */
  private static void bindCard(ViewGroup card, @Nullable ICardAddOperationViewModel cardViewModel) {
    if (cardViewModel == null) {
      return;
    }
    Integer icon = cardViewModel.getIcon().get();
    if (icon != null) {
      ((ImageView) card.getChildAt(0)).setImageResource(icon);
    }
    Integer title = cardViewModel.getTitle().get();
    Integer description = cardViewModel.getDescription().get();
    ViewGroup texts = (ViewGroup) card.getChildAt(1);
    if (title != null) {
      ((TextView) texts.getChildAt(0)).setText(title);
    }
    if (description != null) {
      ((TextView) texts.getChildAt(1)).setText(description);
    }
    // Replaces any previous listener, so rebinding never stacks clicks.
    card.setOnClickListener(v -> cardViewModel.openAddOperation());
  }

  /**
   * Field initializers run after super(...) and before the rest of the constructor, so placing
   * this last does not matter to invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
