/*
 * Abstract data-binding class for the monthly graph values layout: it exposes each view of
 * driving_layout_graph_month_values as a final, typed field and keeps one bindable
 * IGraphMonthValuesViewModel. The constructor receives every view already located by a concrete
 * subclass and stores it once. setViewModel is left abstract, so that subclass decides what a new
 * model triggers, while getViewModel just returns the stored field. The static inflate and bind
 * overloads all resolve through ViewDataBinding with this layout's resource id, using
 * DataBindingUtil's default component when none is given.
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

import com.github.mikephil.charting.charts.LineChart;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGraphMonthValuesViewModel;

public abstract class DrivingLayoutGraphMonthValuesBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order of name; none may be null per the annotation, and each is
   * assigned exactly once in the constructor.
   */
  @NonNull
  public final androidx.cardview.widget.CardView drivingGraphMessage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView drivingGraphMessageIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView drivingGraphMessageText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView graphMonthHelpTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthSelectCommunautyText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthSelectText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthTitle;

  /**
   * Container views such as this card are exposed as fields too, not only the texts and icons
   * inside them.
   */
  @NonNull
  public final androidx.cardview.widget.CardView graphMonthValuesCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesContentConstraint;

  @NonNull
  public final androidx.cardview.widget.CardView graphMonthValuesContentSelectCard;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesContentSelectConstraint;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsAxisx;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsAxisxLeft;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsAxisxRight;

  /**
   * The one chart widget, a LineChart from the imported charting library; this class only exposes
   * it and puts no data on it.
   */
  @NonNull
  public final LineChart graphMonthValuesGraphsChart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsCommunautaryInfoText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsCommunautaryScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView graphMonthValuesGraphsCommunautaryScoreIc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsCommunautaryScoreText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsEcoScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsInfoText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView graphMonthValuesGraphsScoreIc;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat graphMonthValuesGraphsScoreSelect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsScoreSelectBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsScoreText;

  /**
   * A ConstraintLayout Guideline, kept as a field like the other views even though it draws
   * nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline vertical50;

  @Bindable
  protected IGraphMonthValuesViewModel mViewModel;

  /**
   * Takes the 27 views by position after the three ViewDataBinding arguments, so two views of the
   * same type passed in swapped order would still compile but land in the wrong fields.
   */
  public DrivingLayoutGraphMonthValuesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView drivingGraphMessage,
      androidx.appcompat.widget.AppCompatImageView drivingGraphMessageIcon,
      androidx.appcompat.widget.AppCompatTextView drivingGraphMessageText,
      androidx.appcompat.widget.AppCompatImageView graphMonthHelpTitle,
      androidx.appcompat.widget.AppCompatTextView graphMonthSelectCommunautyText,
      androidx.appcompat.widget.AppCompatTextView graphMonthSelectText,
      androidx.appcompat.widget.AppCompatTextView graphMonthTitle, androidx.cardview.widget.CardView graphMonthValuesCard,
      androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesContentConstraint,
      androidx.cardview.widget.CardView graphMonthValuesContentSelectCard,
      androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesContentSelectConstraint,
      androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsAxisx,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsAxisxLeft,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsAxisxRight,
      LineChart graphMonthValuesGraphsChart,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsCommunautaryInfoText,
      androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsCommunautaryScore,
      androidx.appcompat.widget.AppCompatImageView graphMonthValuesGraphsCommunautaryScoreIc,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsCommunautaryScoreText,
      androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsEcoScore,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsInfoText,
      androidx.constraintlayout.widget.ConstraintLayout graphMonthValuesGraphsScore,
      androidx.appcompat.widget.AppCompatImageView graphMonthValuesGraphsScoreIc,
      androidx.appcompat.widget.LinearLayoutCompat graphMonthValuesGraphsScoreSelect,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsScoreSelectBottom,
      androidx.appcompat.widget.AppCompatTextView graphMonthValuesGraphsScoreText,
      androidx.constraintlayout.widget.Guideline vertical50) {
    // Runs before any field assignment, so the parent constructor cannot see these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingGraphMessage = drivingGraphMessage;
    this.drivingGraphMessageIcon = drivingGraphMessageIcon;
    this.drivingGraphMessageText = drivingGraphMessageText;
    this.graphMonthHelpTitle = graphMonthHelpTitle;
    this.graphMonthSelectCommunautyText = graphMonthSelectCommunautyText;
    this.graphMonthSelectText = graphMonthSelectText;
    this.graphMonthTitle = graphMonthTitle;
    this.graphMonthValuesCard = graphMonthValuesCard;
    this.graphMonthValuesContentConstraint = graphMonthValuesContentConstraint;
    this.graphMonthValuesContentSelectCard = graphMonthValuesContentSelectCard;
    this.graphMonthValuesContentSelectConstraint = graphMonthValuesContentSelectConstraint;
    this.graphMonthValuesGraphsAxisx = graphMonthValuesGraphsAxisx;
    this.graphMonthValuesGraphsAxisxLeft = graphMonthValuesGraphsAxisxLeft;
    this.graphMonthValuesGraphsAxisxRight = graphMonthValuesGraphsAxisxRight;
    this.graphMonthValuesGraphsChart = graphMonthValuesGraphsChart;
    this.graphMonthValuesGraphsCommunautaryInfoText = graphMonthValuesGraphsCommunautaryInfoText;
    this.graphMonthValuesGraphsCommunautaryScore = graphMonthValuesGraphsCommunautaryScore;
    this.graphMonthValuesGraphsCommunautaryScoreIc = graphMonthValuesGraphsCommunautaryScoreIc;
    this.graphMonthValuesGraphsCommunautaryScoreText = graphMonthValuesGraphsCommunautaryScoreText;
    this.graphMonthValuesGraphsEcoScore = graphMonthValuesGraphsEcoScore;
    this.graphMonthValuesGraphsInfoText = graphMonthValuesGraphsInfoText;
    this.graphMonthValuesGraphsScore = graphMonthValuesGraphsScore;
    this.graphMonthValuesGraphsScoreIc = graphMonthValuesGraphsScoreIc;
    this.graphMonthValuesGraphsScoreSelect = graphMonthValuesGraphsScoreSelect;
    this.graphMonthValuesGraphsScoreSelectBottom = graphMonthValuesGraphsScoreSelectBottom;
    this.graphMonthValuesGraphsScoreText = graphMonthValuesGraphsScoreText;
    this.vertical50 = vertical50;
  }

  /**
   * null is accepted; the concrete subclass supplies the body, so what setting a new model
   * triggers is decided there.
   */
  public abstract void setViewModel(@Nullable IGraphMonthValuesViewModel viewModel);

  @Nullable
  public IGraphMonthValuesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrivingLayoutGraphMonthValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths share one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrivingLayoutGraphMonthValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds the binding for it; with
    // attachToRoot false the result is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<DrivingLayoutGraphMonthValuesBinding>inflateInternal(inflater, R.layout.driving_layout_graph_month_values, root, attachToRoot, component);
  }

  @NonNull
  public static DrivingLayoutGraphMonthValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant, routed through the two-argument form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrivingLayoutGraphMonthValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and the caller must
    // attach it.
    return ViewDataBinding.<DrivingLayoutGraphMonthValuesBinding>inflateInternal(inflater, R.layout.driving_layout_graph_month_values, null, false, component);
  }

  public static DrivingLayoutGraphMonthValuesBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; uses the default component like the other convenience
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrivingLayoutGraphMonthValuesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is driving_layout_graph_month_values; bind is given that
    // resource id to pick the matching binding.
    return (DrivingLayoutGraphMonthValuesBinding)bind(component, view, R.layout.driving_layout_graph_month_values);
  }
}
