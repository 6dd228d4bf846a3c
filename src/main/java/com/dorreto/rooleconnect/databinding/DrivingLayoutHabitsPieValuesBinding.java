/*
 * Declares the typed handle for the driving_layout_habits_pie_values layout. Its views include a
 * card, a title, a help icon, a pie chart and a legend list, and it has a slot for an
 * IPieDistancesValuesViewModel. Callers get an instance through inflate or bind. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. A concrete subclass must supply setViewModel and the code
 * that copies view model values into the views.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPieDistancesValuesViewModel;

public abstract class DrivingLayoutHabitsPieValuesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView graphMonthHelpTitle;

  @NonNull
  public final CardView pieValuesCard;

  @NonNull
  public final RelativeLayout pieValuesContentRelative;

  @NonNull
  public final RecyclerView pieValuesLegend;

  @NonNull
  public final AppCompatTextView pieValuesTitle;

  @NonNull
  public final PieChart valuesPieChart;

  @NonNull
  public final ConstraintLayout valuesPieLayout;

  @Bindable
  protected IPieDistancesValuesViewModel mViewModel;

  /**
   * Receives views the subclass has already located and fixes them in final fields;
   * _localFieldCount is the number of observable listener slots that subclass will use.
   */
  public DrivingLayoutHabitsPieValuesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView graphMonthHelpTitle, CardView pieValuesCard,
      RelativeLayout pieValuesContentRelative, RecyclerView pieValuesLegend,
      AppCompatTextView pieValuesTitle, PieChart valuesPieChart,
      ConstraintLayout valuesPieLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.graphMonthHelpTitle = graphMonthHelpTitle;
    this.pieValuesCard = pieValuesCard;
    this.pieValuesContentRelative = pieValuesContentRelative;
    this.pieValuesLegend = pieValuesLegend;
    this.pieValuesTitle = pieValuesTitle;
    this.valuesPieChart = valuesPieChart;
    this.valuesPieLayout = valuesPieLayout;
  }

  public abstract void setViewModel(@Nullable IPieDistancesValuesViewModel viewModel);

  @Nullable
  public IPieDistancesValuesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DrivingLayoutHabitsPieValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrivingLayoutHabitsPieValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this wraps a view tree that already exists, which must have been inflated from
   * this same layout.
   */
  public static DrivingLayoutHabitsPieValuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrivingLayoutHabitsPieValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout params and does not add
    // the new view to it.
    return ViewDataBinding.<DrivingLayoutHabitsPieValuesBinding>inflateInternal(inflater, R.layout.driving_layout_habits_pie_values, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DrivingLayoutHabitsPieValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<DrivingLayoutHabitsPieValuesBinding>inflateInternal(inflater, R.layout.driving_layout_habits_pie_values, null, false, component);
  }

  @Deprecated
  public static DrivingLayoutHabitsPieValuesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout; the layout id is what lets
    // ViewDataBinding choose the matching binding class.
    return (DrivingLayoutHabitsPieValuesBinding)bind(component, view, R.layout.driving_layout_habits_pie_values);
  }
}
