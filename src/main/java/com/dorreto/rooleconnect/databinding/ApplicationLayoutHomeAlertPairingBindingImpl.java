/*
 * Keeps the home pairing alert card in step with its view model. It maps the layout's views once,
 * then watches four observable fields of the model plus the included button binding, and rewrites
 * the card's visibility, icon, title and description when they change. Each source owns one bit of
 * mDirtyFlags: 0x1 title, 0x2 icon, 0x4 card visibility, 0x8 button, 0x10 description, 0x20 the
 * view model itself and 0x40 a full invalidation. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later reads and clears the mask under the object's lock and
 * updates only the views whose bits are set.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.BR;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel;

public class ApplicationLayoutHomeAlertPairingBindingImpl extends ApplicationLayoutHomeAlertPairingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // sIncludes describes 7 binding slots and places the included base_dorreto_button layout
    // inside slot 1, with its binding at slot 5. sViewsWithIds adds the arrow image, found by its
    // id, at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"base_dorreto_button"},
            new int[] {5},
            new int[] {com.dorreto.rooletoolkitui.R.layout.base_dorreto_button});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.home_card_alert_pairing_arrow, 6);
  }

  public ApplicationLayoutHomeAlertPairingBindingImpl(
    @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills an array of 7 entries, one per slot described
    // by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ApplicationLayoutHomeAlertPairingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 5 matches observable ids 0 to 4 in onFieldChange. Array slots map
    // as follows: 0 card, 1 content constraint, 2 icon, 3 title, 4 description, 5 button binding,
    // 6 arrow.
    super(bindingComponent, root, 5
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Clears the tags of the views in slots 0 to 4; the arrow at slot 6 is left as it is.
    this.homeCardAlertPairing.setTag(null);
    // Registers the included button binding with this binding as its container.
    setContainedBinding(this.homeCardAlertPairingButton);
    this.homeCardAlertPairingContentConstraint.setTag(null);
    this.homeCardAlertPairingIcon.setTag(null);
    this.homeCardAlertPairingSuggestionDescription.setTag(null);
    this.homeCardAlertPairingSuggestionTitle.setTag(null);
    setRootTag(root);
    // Starts with a full refresh, so the first executeBindings fills every view even before any
    // view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-refresh bit, and every mask in executeBindings contains it, so all
        // blocks run. The included button keeps its own flags, so it is invalidated separately.
        mDirtyFlags = 0x40L;
    }
    homeCardAlertPairingButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included button tracks its own pending state, so it is asked separately; a pending
    // change there counts as pending here.
    if (homeCardAlertPairingButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the view model's variable id, the same id setViewModel passes to
    // notifyPropertyChanged. Any other id returns false, telling the caller the variable does not
    // belong to this layout.
    if (10 == variableId) {
      setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable IHomeAlertPairingViewModel ViewModel) {
    // Only the model bit 0x20 is set here. Each mask in executeBindings includes 0x20, so a new
    // model, null included, refreshes every bound view.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included button uses the same lifecycle owner.
    homeCardAlertPairingButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a source was registered under; an id without a case returns false
    // and causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitleValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelIconValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelCardVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeHomeCardAlertPairingButton((com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding) object, fieldId);
      case 4 :
        return onChangeViewModelDescValue((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitleValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleValue, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind; any
    // other property id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIconValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIconValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCardVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCardVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHomeCardAlertPairingButton(com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBinding HomeCardAlertPairingButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x8 is in none of the masks in executeBindings; the button's own views are
          // refreshed through executeBindingsOn at the end.
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescValue(androidx.databinding.ObservableField<java.lang.Integer> ViewModelDescValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared inside the lock. A change that arrives while the views are
      // being written then sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelTitleValueGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelIconValue = null;
    boolean viewModelCardVisibilityInverse = false;
    java.lang.Integer viewModelIconValueGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelCardVisibility = null;
    com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.tutorial.IHomeAlertPairingViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleValue = null;
    java.lang.Boolean viewModelCardVisibilityGet = null;
    java.lang.Integer viewModelDescValueGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelDescValue = null;

    // 0x77 covers every bit except the button's 0x8, so a change in the button alone reads no
    // model value.
    if ((dirtyFlags & 0x77L) != 0) {


      // 0x61 = full refresh 0x40 + model 0x20 + title 0x1. Example: after setViewModel the mask is
      // 0x20, and 0x20 & 0x61 is non-zero, so the title field is read again.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.titleValue
          viewModelTitleValue = viewModel.getTitleValue();
        }
        // Registers the title field under local id 0, which routes its changes to case 0 of
        // onFieldChange and so to bit 0x1. With a null model, null is passed.
        updateRegistration(0, viewModelTitleValue);


        if (viewModelTitleValue != null) {
          // read viewModel.titleValue.get()
          viewModelTitleValueGet = viewModelTitleValue.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.iconValue
          viewModelIconValue = viewModel.getIconValue();
        }
        // Local id 1 ties icon changes to bit 0x2.
        updateRegistration(1, viewModelIconValue);


        if (viewModelIconValue != null) {
          // read viewModel.iconValue.get()
          viewModelIconValueGet = viewModelIconValue.get();
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read viewModel.cardVisibility
          viewModelCardVisibility = viewModel.getCardVisibility();
        }
        // Local id 2 ties card visibility changes to bit 0x4; id 3 is the button's case in
        // onFieldChange.
        updateRegistration(2, viewModelCardVisibility);


        if (viewModelCardVisibility != null) {
          // read viewModel.cardVisibility.get()
          viewModelCardVisibilityGet = viewModelCardVisibility.get();
        }


        // unbox viewModel.cardVisibility.get(), null becoming false
        viewModelCardVisibilityInverse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardVisibilityGet);
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.descValue
          viewModelDescValue = viewModel.getDescValue();
        }
        // Local id 4 ties description changes to bit 0x10.
        updateRegistration(4, viewModelDescValue);


        if (viewModelDescValue != null) {
          // read viewModel.descValue.get()
          viewModelDescValueGet = viewModelDescValue.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x64L) != 0) {

      // Receives the unboxed value unchanged, not negated; a null model or null field gives false.
      com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.homeCardAlertPairing, viewModelCardVisibilityInverse);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // The icon receives the field's current value, which is null when the model or the field is
      // null.
      com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt.setDrawable(this.homeCardAlertPairingIcon, viewModelIconValueGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      // Unlike the icon, the text views receive the ObservableField itself rather than its value.
      com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.homeCardAlertPairingSuggestionDescription, viewModelDescValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.textRessource(this.homeCardAlertPairingSuggestionTitle, viewModelTitleValue);
    }
    // Runs the included button's pending bindings after this layout's own views.
    executeBindingsOn(homeCardAlertPairingButton);
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
