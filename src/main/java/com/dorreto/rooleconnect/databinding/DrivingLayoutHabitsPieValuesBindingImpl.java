/*
 * Keeps the pie-values card in step with an IPieDistancesValuesViewModel. Setting the view model,
 * or a change in any of its five observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads only the parts whose bits are set and pushes them into the help
 * icon, legend list, title and pie chart. Each observable is watched through a numbered listener
 * slot from 0 to 4, which onFieldChange maps back to its flag. Clicks on the help icon go through
 * mCallback19 to _internalCallbackOnClick, which calls actionHelp on the current view model.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;

public class DrivingLayoutHabitsPieValuesBindingImpl extends DrivingLayoutHabitsPieValuesBinding implements OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each mapped to the array slot it
     * fills: the relative content layout to slot 5 and the constraint layout to slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pie_values_content_relative, 5);
        sViewsWithIds.put(R.id.values_pie_layout, 6);
    }
    /**
     * Built once in the constructor with source id 1 and never replaced, which is why it only
     * needs attaching on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    /**
     * Bit set of pending changes, following the flag mapping at the end of the class, read and
     * written only while holding this. Starting at -1 sets every bit, so a rebind is pending even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public DrivingLayoutHabitsPieValuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array with the layout's views, by tag for slots 0 to 4 and
        // by id for slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DrivingLayoutHabitsPieValuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable slots: distances, legends, title, isHelpVisible and
        // pieColors. The array indices must match the positions mapBindings assigned, for example
        // 0 for the card and 3 for the chart.
        super(bindingComponent, root, 5,
                (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.cardview.widget.CardView) bindings[0], (android.widget.RelativeLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (com.github.mikephil.charting.charts.PieChart) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]);
        // Clears the tags mapBindings read to locate these views; the root instead gets the
        // binding itself as its tag.
        this.graphMonthHelpTitle.setTag(null);
        this.pieValuesCard.setTag(null);
        this.pieValuesLegend.setTag(null);
        this.pieValuesTitle.setTag(null);
        this.valuesPieChart.setTag(null);
        setRootTag(root);
        mCallback19 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings reads every view model value and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidateAll bit alone suffices, because every mask tested in executeBindings
            // contains 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 is the view model variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (10 == variableId) {
            setViewModel((com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPieDistancesValuesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPieDistancesValuesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x20 alone refreshes every view model value, since each section mask in
            // executeBindings includes it.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear of the change at once, but the views themselves only
        // change when executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; an id outside 0
        // to 4 is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDistances((androidx.databinding.ObservableField<java.util.LinkedHashMap<java.lang.String,java.lang.Float>>) object, fieldId);
            case 1:
                return onChangeViewModelLegends((androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IChartLegendItemViewModel>) object, fieldId);
            case 2:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelIsHelpVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelPieColors((androidx.databinding.ObservableArrayList<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDistances(androidx.databinding.ObservableField<java.util.LinkedHashMap<java.lang.String,java.lang.Float>> ViewModelDistances, int fieldId) {
        // Only fieldId 0, a change of the whole observable, counts; it sets flag 0x1 so the next
        // pass redraws the pie.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLegends(androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IChartLegendItemViewModel> ViewModelLegends, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHelpVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHelpVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x10 shares the pie chart section with distances, so a colour change also re-reads the
     * current distances.
     */
    private boolean onChangeViewModelPieColors(androidx.databinding.ObservableArrayList<java.lang.Integer> ViewModelPieColors, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving while views
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.LinkedHashMap<java.lang.String,java.lang.Float>> viewModelDistances = null;
        int viewModelTitlePojoViewMode = 0;
        androidx.databinding.ObservableArrayList<java.lang.Integer> viewModelPieColors = null;
        androidx.databinding.ObservableArrayList<com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IChartLegendItemViewModel> viewModelLegends = null;
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPieDistancesValuesViewModel viewModel = mViewModel;
        java.util.LinkedHashMap<java.lang.String,java.lang.Float> viewModelDistancesGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitle = null;
        java.lang.Integer viewModelTitlePojo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHelpVisible = null;
        java.lang.Boolean viewModelIsHelpVisiblePojo = null;
        boolean viewModelIsHelpVisiblePojoViewMode = false;

        // 0x7f covers all seven flags. Skipped sections leave their locals at the null, 0 or false
        // defaults above.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x71 groups distances, pieColors, the view model and invalidateAll, because both
            // observables feed one setPieData call. A colour change alone gives 0x10 & 0x71 =
            // 0x10, so both are re-read, while 0x10 & 0x61 = 0 skips the distances.get() read.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distances
                        viewModelDistances = viewModel.getDistances();
                        // read viewModel.pieColors
                        viewModelPieColors = viewModel.getPieColors();
                    }
                    // Registering the freshly read objects moves each slot's listener off the
                    // previous view model's observables; with a null view model both locals stay
                    // null.
                    updateRegistration(0, viewModelDistances);
                    updateRegistration(4, viewModelPieColors);


                if((dirtyFlags & 0x61L) != 0) {

                        if (viewModelDistances != null) {
                            // read viewModel.distances.get()
                            viewModelDistancesGet = viewModelDistances.get();
                        }
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.legends
                        viewModelLegends = viewModel.getLegends();
                    }
                    updateRegistration(1, viewModelLegends);
            }
            // With a null view model or an empty title field, safeUnbox turns the missing Integer
            // into 0, which then reaches setText as the resource id.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitlePojo = viewModelTitle.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.title.get())
                    viewModelTitlePojoViewMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlePojo);
            }
            // Like the title section, a null view model or null value unboxes to false before it
            // reaches the help icon.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHelpVisible
                        viewModelIsHelpVisible = viewModel.isHelpVisible();
                    }
                    updateRegistration(3, viewModelIsHelpVisible);


                    if (viewModelIsHelpVisible != null) {
                        // read viewModel.isHelpVisible.get()
                        viewModelIsHelpVisiblePojo = viewModelIsHelpVisible.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHelpVisible.get())
                    viewModelIsHelpVisiblePojoViewMode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHelpVisiblePojo);
            }
        }
        // The view updates reuse the masks of the reads above, so each view is only touched when
        // the values it shows were just read.
        if ((dirtyFlags & 0x68L) != 0) {

            com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt.visibleOrGone(this.graphMonthHelpTitle, viewModelIsHelpVisiblePojoViewMode);
        }
        // Only a full invalidation attaches the listener; a new view model needs no reattach
        // because the click handler looks up mViewModel when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.graphMonthHelpTitle.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.dorreto.rooleconnect.views.application.bindings.RecycleViewBindingsKt.setChartLegendItems(this.pieValuesLegend, viewModelLegends);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.pieValuesTitle.setText(viewModelTitlePojoViewMode);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // Passes the observable field itself, not the map read from it, along with the colour
            // list; the last two arguments are always null here.
            com.dorreto.rooleconnect.views.application.bindings.ChartBindingsKt.setPieData(this.valuesPieChart, viewModelDistances, viewModelPieColors, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so a view model set after binding still receives actionHelp; with no
        // view model the click does nothing.
        com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPieDistancesValuesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.actionHelp();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.distances
        flag 1 (0x2L): viewModel.legends
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.isHelpVisible
        flag 4 (0x10L): viewModel.pieColors
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
