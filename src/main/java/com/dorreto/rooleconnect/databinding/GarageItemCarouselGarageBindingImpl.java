package com.dorreto.rooleconnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageItemViewModel;

/**
 * A dealer's card of the change-garage carousel: shows the item's name, brands, address, good deals,
 * logo, background and "my garage" mark, following their fields, and hands the choose button its
 * view model.
 */
public class GarageItemCarouselGarageBindingImpl extends GarageItemCarouselGarageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 18 slots: 0 is the card, 1 holds the include, 2 is the included button, and 3 to 16 are the
    // fourteen id views.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(1, new String[] {"base_dorreto_button"}, new int[] {2},
        new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
    int[] ids = {com.dorreto.rooleconnect.R.id.garage_adress_title, com.dorreto.rooleconnect.R.id.garage_adress_town,
        com.dorreto.rooleconnect.R.id.garage_distance_info, com.dorreto.rooleconnect.R.id.garage_favorite_icon,
        com.dorreto.rooleconnect.R.id.garage_favorite_title, com.dorreto.rooleconnect.R.id.garage_favorite_title_layout,
        com.dorreto.rooleconnect.R.id.garage_gooddeals_value, com.dorreto.rooleconnect.R.id.garage_group_icon,
        com.dorreto.rooleconnect.R.id.garage_info_layout, com.dorreto.rooleconnect.R.id.garage_item_content_constraint,
        com.dorreto.rooleconnect.R.id.garage_name_marque, com.dorreto.rooleconnect.R.id.garage_name_title,
        com.dorreto.rooleconnect.R.id.vertical15, com.dorreto.rooleconnect.R.id.vertical60};
    sViewsWithIds = new SparseIntArray();
    for (int i = 0; i < ids.length; i++) {
      // ids[i] goes to slot 3 + i, so garage_adress_title is 3 and vertical60 is 16. Reordering
      // ids changes which view each cast in the constructor receives.
      sViewsWithIds.put(ids[i], 3 + i);
    }
  }

  public GarageItemCarouselGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private GarageItemCarouselGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eight local fields, matching the slots 0 to 7 registered in executeBindings.
    super(bindingComponent, root, 8
        , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        );
    setContainedBinding(this.changeButton);
    this.garageDetailItem.setTag(null);
    this.garageGlobalLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses. Any value other than zero means a full redraw.
      mDirtyFlags = 0x1L;
    }
    changeButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return changeButton.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.dorreto.rooleconnect.BR.viewModel == variableId) {
      setViewModel((IGarageItemViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable IGarageItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dorreto.rooleconnect.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    changeButton.setLifecycleOwner(lifecycleOwner);
  }

  /** Any field of the item that changes redraws the card. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no per-field bits. A change from any slot or field marks the one flag, and the
    // whole card is redrawn.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    IGarageItemViewModel viewModel = mViewModel;
    // Flags are already cleared. With no model, nothing is redrawn or registered, and the views
    // keep their last content.
    if (viewModel == null) {
      return;
    }
    // Registering on every pass follows the model's current field objects. Slots 0 to 7 must stay
    // below the eight given to the constructor.
    updateRegistration(0, viewModel.getName());
    updateRegistration(1, viewModel.getAddress());
    updateRegistration(2, viewModel.getBrands());
    updateRegistration(3, viewModel.getNbGoodDeals());
    updateRegistration(4, viewModel.getBackground());
    updateRegistration(5, viewModel.isFavorite());
    updateRegistration(6, viewModel.getIcon());
    updateRegistration(7, viewModel.getDistance());
    // Each getter must return a non-null field here, since get() is called on it without a check.
    garageNameTitle.setText(viewModel.getName().get());
    garageNameMarque.setText(viewModel.getBrands().get());
    garageAdressTitle.setText(viewModel.getAddress().get());
    garageDistanceInfo.setText(viewModel.getDistance().get());
    garageGooddealsValue.setText(viewModel.getNbGoodDeals().get());
    Integer background = viewModel.getBackground().get();
    // A null background leaves the current resource in place, so a reused card keeps its previous
    // background.
    if (background != null) {
      garageGlobalLayout.setBackgroundResource(background);
    }
    // A null favorite value counts as false and hides the "my garage" mark.
    garageFavoriteTitleLayout.setVisibility(Boolean.TRUE.equals(viewModel.isFavorite().get()) ? View.VISIBLE : View.GONE);
    if (viewModel.getIcon().get() != null) {
      // Glide ties the load to the view. A null icon clears the image, so a reused card does not
      // keep the last logo.
      Glide.with(garageGroupIcon).load(viewModel.getIcon().get()).into(garageGroupIcon);
    } else {
      garageGroupIcon.setImageDrawable(null);
    }
    com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel button = viewModel.getChangeGarageButtonViewModel().get();
    // set once per item: the button's own rebind would otherwise call this one again
    if (changeButton.getViewModel() != button) {
      changeButton.setViewModel(button);
    }
    // Runs the button's bindings after its model may have changed, so it draws in the same pass.
    executeBindingsOn(changeButton);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
