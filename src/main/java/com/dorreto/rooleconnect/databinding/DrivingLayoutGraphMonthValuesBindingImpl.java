/*
 * Binds a card layout holding a monthly score chart and its texts to an IGraphMonthValuesViewModel
 * whose values are ObservableFields. Each field has a local id and a dirty bit. When a field
 * fires, onFieldChange sets that bit and the base class schedules a rebind; setViewModel and
 * invalidateAll instead set high bits that force every field to be reread. executeBindings
 * snapshots and clears the mask under the lock, rereads and re-registers only the fields whose
 * masks match, and pushes the results into views through binding adapters. A click on the help
 * title reaches the view model's openEcoDrivingHelp through _internalCallbackOnClick.
 */
package com.dorreto.rooleconnect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.load.model.GlideUrl;
import com.dorreto.rooleconnect.R;
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGraphMonthValuesViewModel;
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.WeekPosition;
import com.dorreto.rooleconnect.generated.callback.OnClickListener;
import com.dorreto.rooleconnect.views.application.bindings.ChartBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.ImageViewBindingsKt;
import com.dorreto.rooleconnect.views.application.bindings.TextViewBindingsKt;
import com.dorreto.rooletoolkitui.views.bindings.ToolKitUiBindingsKt;

import java.util.HashMap;

/**
 * Implementing the callback Listener lets the OnClickListener built in the constructor route
 * clicks back to _internalCallbackOnClick with its source id.
 */
public class DrivingLayoutGraphMonthValuesBindingImpl extends DrivingLayoutGraphMonthValuesBinding implements com.dorreto.rooleconnect.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of child views that carry an id but no binding expression to their slots, 15 to
        // 26. These follow the 15 expression views in slots 0 to 14, giving the 27 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.graph_month_values_content_constraint, 15);
        sViewsWithIds.put(R.id.graph_month_values_content_select_constraint, 16);
        sViewsWithIds.put(R.id.graph_month_values_graphs_score_select, 17);
        sViewsWithIds.put(R.id.graph_month_values_graphs_axisx, 18);
        sViewsWithIds.put(R.id.graph_month_values_graphs_score, 19);
        sViewsWithIds.put(R.id.vertical_50, 20);
        sViewsWithIds.put(R.id.graph_month_values_graphs_eco_score, 21);
        sViewsWithIds.put(R.id.graph_month_values_graphs_score_ic, 22);
        sViewsWithIds.put(R.id.graph_month_values_graphs_info_text, 23);
        sViewsWithIds.put(R.id.graph_month_values_graphs_communautary_score, 24);
        sViewsWithIds.put(R.id.graph_month_values_graphs_communautary_score_ic, 25);
        sViewsWithIds.put(R.id.graph_month_values_graphs_communautary_info_text, 26);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root once and fills the 27-slot array with views found by tag
     * or by the id table above. The private constructor then casts each slot into its base class
     * field.
     */
    public DrivingLayoutGraphMonthValuesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DrivingLayoutGraphMonthValuesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 14 is the count of observable local ids (0 to 13) that updateRegistration
        // may use. The view arguments must stay in the exact order the base class constructor
        // declares, each cast from its own slot.
        super(bindingComponent, root, 14
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            );
        // Clears the layout tags that mapBindings used to find each expression view. setRootTag
        // then records this binding on the root view so it can be looked up from there.
        this.drivingGraphMessage.setTag(null);
        this.drivingGraphMessageIcon.setTag(null);
        this.drivingGraphMessageText.setTag(null);
        this.graphMonthHelpTitle.setTag(null);
        this.graphMonthSelectCommunautyText.setTag(null);
        this.graphMonthSelectText.setTag(null);
        this.graphMonthTitle.setTag(null);
        this.graphMonthValuesCard.setTag(null);
        this.graphMonthValuesContentSelectCard.setTag(null);
        this.graphMonthValuesGraphsAxisxLeft.setTag(null);
        this.graphMonthValuesGraphsAxisxRight.setTag(null);
        this.graphMonthValuesGraphsChart.setTag(null);
        this.graphMonthValuesGraphsCommunautaryScoreText.setTag(null);
        this.graphMonthValuesGraphsScoreSelectBottom.setTag(null);
        this.graphMonthValuesGraphsScoreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with just the full-invalidation bit.
        // The first pass therefore reads every field and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs the mask. That is enough because every read mask in
        // executeBindings includes 0x8000, so this single bit makes all values be reread.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules the pass; the bit was already set under the lock, so the pass is sure to see
        // it.
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, meaning a change was recorded that executeBindings has
     * not consumed yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is known here, and it maps to the view model. Any other id returns
        // false so the caller can tell the variable is not part of this layout. A value of the
        // wrong type fails the cast.
        if (10 == variableId) {
            setViewModel((IGraphMonthValuesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IGraphMonthValuesViewModel ViewModel) {
        // After storing the model, bit 14 (0x4000) is set; it belongs to every read mask. The next
        // pass therefore rereads all fields and moves each registration from the old model's
        // fields to the new model's.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 10 changed, using the same id setVariable
        // accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable fires. localFieldId is the index given to
        // updateRegistration in executeBindings (0 to 13), so each case casts to the field type
        // registered under that index. An unknown id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsValueDisplay((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDateToDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIconUrl((androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl>) object, fieldId);
            case 4 :
                return onChangeViewModelDisplayLocalScore((androidx.databinding.ObservableField<java.util.HashMap<com.dorreto.rooleconnect.common.viewmodels.driving.fragments.WeekPosition, java.lang.Float>>) object, fieldId);
            case 5 :
                return onChangeViewModelMyMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEcoScore((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 7 :
                return onChangeViewModelNextMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNeedEcoMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMessageVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelCommunautaryScore((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 11 :
                return onChangeViewModelShouldDisplayEcoMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelMaxX((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelValueToDisplay((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id an ObservableField reports when its
     * whole value changes. It ORs its own bit from the flag mapping at the end of the class and
     * returns true so the base class requests a rebind; any other fieldId leaves the mask
     * unchanged.
     */
    private boolean onChangeViewModelIsValueDisplay(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsValueDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateToDisplay(androidx.databinding.ObservableField<java.lang.String> ViewModelDateToDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(androidx.databinding.ObservableField<com.bumptech.glide.load.model.GlideUrl> ViewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of 0xd410, so a new map of week scores redraws the chart together with maxX
     * and the community score.
     */
    private boolean onChangeViewModelDisplayLocalScore(androidx.databinding.ObservableField<java.util.HashMap<com.dorreto.rooleconnect.common.viewmodels.driving.fragments.WeekPosition, java.lang.Float>> ViewModelDisplayLocalScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelMyMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEcoScore(androidx.databinding.ObservableField<java.lang.Double> ViewModelEcoScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelNextMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedEcoMessage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedEcoMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is part of both 0xd410 and 0xc400, so a community score change redraws the chart
     * and also rewrites two score texts.
     */
    private boolean onChangeViewModelCommunautaryScore(androidx.databinding.ObservableField<java.lang.Double> ViewModelCommunautaryScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is part of 0xc900, so a change here reruns the needEcoMessage block and the branch
     * that reads this field.
     */
    private boolean onChangeViewModelShouldDisplayEcoMessage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldDisplayEcoMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is part of 0xd410, so a new axis maximum is passed to the chart along with its
     * data.
     */
    private boolean onChangeViewModelMaxX(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMaxX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 belongs only to 0xe000, which rewrites the selected score text.
     */
    private boolean onChangeViewModelValueToDisplay(androidx.databinding.ObservableField<java.lang.Double> ViewModelValueToDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI side once a rebind is scheduled. It reads the fields whose masks match the
     * snapshot, re-registers them, then writes each view whose mask matches. Reads and writes use
     * the same mask for each value, so untouched views are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a field that fires during this
        // pass sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. When the view model or one of its fields is null,
        // the reads are skipped and the views receive these defaults; safeUnbox turns a null
        // Boolean into false.
        Double viewModelCommunautaryScoreGet = null;
        String viewModelMessageGet = null;
        HashMap<WeekPosition, Float> viewModelDisplayLocalScoreGet = null;
        ObservableField<Boolean> viewModelIsValueDisplay = null;
        IGraphMonthValuesViewModel viewModel = mViewModel;
        String viewModelDateToDisplayGet = null;
        Double viewModelValueToDisplayGet = null;
        Integer viewModelMaxXGet = null;
        GlideUrl viewModelIconUrlGet = null;
        ObservableField<Boolean> viewModelShouldDisplayEcoMessage = null;
        ObservableField<Boolean> viewModelNeedEcoMessage = null;
        String viewModelMyMonthGet = null;
        String viewModelNextMonthGet = null;
        Double viewModelEcoScoreGet = null;
        ObservableField<Boolean> viewModelMessageVisibility = null;
        Boolean viewModelMessageVisibilityGet = null;
        ObservableField<String> viewModelMessage = null;
        ObservableField<String> viewModelDateToDisplay = null;
        ObservableField<GlideUrl> viewModelIconUrl = null;
        ObservableField<HashMap<WeekPosition, Float>> viewModelDisplayLocalScore = null;
        ObservableField<Double> viewModelCommunautaryScore = null;
        ObservableField<Integer> viewModelMaxX = null;
        ObservableField<String> viewModelMyMonth = null;
        ObservableField<Double> viewModelEcoScore = null;
        ObservableField<String> viewModelNextMonth = null;
        ObservableField<Double> viewModelValueToDisplay = null;
        Boolean viewModelIsValueDisplayGet = null;
        boolean viewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet = false;
        boolean viewModelIsValueDisplayGetViewGoneNull = false;
        boolean viewModelIsValueDisplayGetViewVisibleNullViewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet = false;
        boolean viewModelIsValueDisplayGetViewVisibleNull = false;
        Boolean viewModelNeedEcoMessageGet = null;
        boolean viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisible = false;
        Boolean viewModelShouldDisplayEcoMessageGet = null;
        boolean viewModelShouldDisplayEcoMessageGetBooleanViewGoneViewModelShouldDisplayEcoMessageGetViewVisible = false;
        boolean viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisibleSafeUnboxViewModelShouldDisplayEcoMessageGetBooleanViewGoneViewModelShouldDisplayEcoMessageGetViewVisible = false;

        // 0xffff covers bits 0 to 15. Bits 16 and 17 are only added to the local copy later in
        // this pass.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each mask is the field's own bit plus 0x4000 and 0x8000, e.g. 0xc001 = 0x8000 |
            // 0x4000 | 0x1. A field change rereads just that field, while a new view model or a
            // full invalidation rereads them all.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isValueDisplay
                        viewModelIsValueDisplay = viewModel.isValueDisplay();
                    }
                    // Drops the listener on whatever field was held at index 0 and listens to the
                    // new one. Passing null, as happens with no view model, only removes the old
                    // listener.
                    updateRegistration(0, viewModelIsValueDisplay);


                    if (viewModelIsValueDisplay != null) {
                        // read viewModel.isValueDisplay.get()
                        viewModelIsValueDisplayGet = viewModelIsValueDisplay.get();
                    }

                // read safeUnbox(viewModel.isValueDisplay.get())
                viewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet = ViewDataBinding.safeUnbox(viewModelIsValueDisplayGet);
                // The same unboxed value drives two views in opposite senses: it goes as-is to the
                // select card and negated to the month title, so exactly one of them receives
                // true.
                viewModelIsValueDisplayGetViewGoneNull = viewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet;
                // read !safeUnbox(viewModel.isValueDisplay.get())
                viewModelIsValueDisplayGetViewVisibleNullViewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet = !((viewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet));
                viewModelIsValueDisplayGetViewVisibleNull = viewModelIsValueDisplayGetViewVisibleNullViewModelIsValueDisplayGetViewGoneNullViewModelIsValueDisplayGet;
            }
            if ((dirtyFlags & 0xc002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Index 1 here matches case 1 in onFieldChange, so a later change to this
                    // field sets bit 0x2.
                    updateRegistration(1, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.dateToDisplay
                        viewModelDateToDisplay = viewModel.getDateToDisplay();
                    }
                    updateRegistration(2, viewModelDateToDisplay);


                    if (viewModelDateToDisplay != null) {
                        // read viewModel.dateToDisplay.get()
                        viewModelDateToDisplayGet = viewModelDateToDisplay.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    updateRegistration(3, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.get()
                        viewModelIconUrlGet = viewModelIconUrl.get();
                    }
            }
            // 0xd410 groups displayLocalScore (0x10), communautaryScore (0x400) and maxX (0x1000)
            // with the two high bits because setGraphData takes all three fields. All three are
            // fetched and re-registered whenever any one of them changes.
            if ((dirtyFlags & 0xd410L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.displayLocalScore
                        viewModelDisplayLocalScore = viewModel.getDisplayLocalScore();
                        // read viewModel.communautaryScore
                        viewModelCommunautaryScore = viewModel.getCommunautaryScore();
                        // read viewModel.maxX
                        viewModelMaxX = viewModel.getMaxX();
                    }
                    updateRegistration(4, viewModelDisplayLocalScore);
                    updateRegistration(10, viewModelCommunautaryScore);
                    updateRegistration(12, viewModelMaxX);


                    // Only the fields whose own bit or a high bit is set are unwrapped. For
                    // example, after a change to maxX alone (0x1000), the masks 0xc010 and 0xc400
                    // fail and only maxX.get() runs.
                    if ((dirtyFlags & 0xc010L) != 0) {

                            if (viewModelDisplayLocalScore != null) {
                                // read viewModel.displayLocalScore.get()
                                viewModelDisplayLocalScoreGet = viewModelDisplayLocalScore.get();
                            }
                    }
                    if ((dirtyFlags & 0xc400L) != 0) {

                            if (viewModelCommunautaryScore != null) {
                                // read viewModel.communautaryScore.get()
                                viewModelCommunautaryScoreGet = viewModelCommunautaryScore.get();
                            }
                    }
                    if ((dirtyFlags & 0xd000L) != 0) {

                            if (viewModelMaxX != null) {
                                // read viewModel.maxX.get()
                                viewModelMaxXGet = viewModelMaxX.get();
                            }
                    }
            }
            // myMonth feeds the left x-axis label below and nextMonth the right one; each is
            // reread only under its own mask.
            if ((dirtyFlags & 0xc020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.myMonth
                        viewModelMyMonth = viewModel.getMyMonth();
                    }
                    updateRegistration(5, viewModelMyMonth);


                    if (viewModelMyMonth != null) {
                        // read viewModel.myMonth.get()
                        viewModelMyMonthGet = viewModelMyMonth.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ecoScore
                        viewModelEcoScore = viewModel.getEcoScore();
                    }
                    updateRegistration(6, viewModelEcoScore);


                    if (viewModelEcoScore != null) {
                        // read viewModel.ecoScore.get()
                        viewModelEcoScoreGet = viewModelEcoScore.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nextMonth
                        viewModelNextMonth = viewModel.getNextMonth();
                    }
                    updateRegistration(7, viewModelNextMonth);


                    if (viewModelNextMonth != null) {
                        // read viewModel.nextMonth.get()
                        viewModelNextMonthGet = viewModelNextMonth.get();
                    }
            }
            // 0xc900 includes both needEcoMessage (0x100) and shouldDisplayEcoMessage (0x800)
            // because the message card's visibility depends on both.
            if ((dirtyFlags & 0xc900L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.needEcoMessage
                        viewModelNeedEcoMessage = viewModel.getNeedEcoMessage();
                    }
                    updateRegistration(8, viewModelNeedEcoMessage);


                    if (viewModelNeedEcoMessage != null) {
                        // read viewModel.needEcoMessage.get()
                        viewModelNeedEcoMessageGet = viewModelNeedEcoMessage.get();
                    }

                // read safeUnbox(viewModel.needEcoMessage.get())
                viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisible = ViewDataBinding.safeUnbox(viewModelNeedEcoMessageGet);
                // Records the branch taken in bit 17 (true) or bit 16 (false) of the local copy
                // only. This repeated check uses the enclosing block's mask, so it always passes
                // here.
                if((dirtyFlags & 0xc900L) != 0) {
                    if(viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Bit 0x200 alone with the high bits; the field object itself, not its value, is
            // handed to writeMyMessageScore below.
            if ((dirtyFlags & 0xc200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.messageVisibility
                        viewModelMessageVisibility = viewModel.getMessageVisibility();
                    }
                    updateRegistration(9, viewModelMessageVisibility);


                    if (viewModelMessageVisibility != null) {
                        // read viewModel.messageVisibility.get()
                        viewModelMessageVisibilityGet = viewModelMessageVisibility.get();
                    }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, so valueToDisplay is reread on its own change or
            // on a full refresh.
            if ((dirtyFlags & 0xe000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.valueToDisplay
                        viewModelValueToDisplay = viewModel.getValueToDisplay();
                    }
                    updateRegistration(13, viewModelValueToDisplay);


                    if (viewModelValueToDisplay != null) {
                        // read viewModel.valueToDisplay.get()
                        viewModelValueToDisplayGet = viewModelValueToDisplay.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // Runs only when needEcoMessage unboxed to true in this pass, so
                // shouldDisplayEcoMessage is read and registered at index 11 only in that case.
                // When needEcoMessage is false, the local stays null and is not consulted.
                if (viewModel != null) {
                    // read viewModel.shouldDisplayEcoMessage
                    viewModelShouldDisplayEcoMessage = viewModel.getShouldDisplayEcoMessage();
                }
            // Index 11 matches case 11 in onFieldChange, which sets bit 0x800 and so reruns the
            // 0xc900 block.
            updateRegistration(11, viewModelShouldDisplayEcoMessage);


                if (viewModelShouldDisplayEcoMessage != null) {
                    // read viewModel.shouldDisplayEcoMessage.get()
                    viewModelShouldDisplayEcoMessageGet = viewModelShouldDisplayEcoMessage.get();
                }

            // read safeUnbox(viewModel.shouldDisplayEcoMessage.get())
            viewModelShouldDisplayEcoMessageGetBooleanViewGoneViewModelShouldDisplayEcoMessageGetViewVisible = ViewDataBinding.safeUnbox(viewModelShouldDisplayEcoMessageGet);
        }
        // Combines the two flags with a short-circuit. With needEcoMessage false the result is
        // false without reading the second field; true with false gives false; only true with true
        // gives true.
        if ((dirtyFlags & 0xc900L) != 0) {

                // read safeUnbox(safeUnbox(viewModel.needEcoMessage.get()) ? safeUnbox(viewModel.shouldDisplayEcoMessage.get()) : false)
            viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisibleSafeUnboxViewModelShouldDisplayEcoMessageGetBooleanViewGoneViewModelShouldDisplayEcoMessageGetViewVisible = ViewDataBinding.safeUnbox(viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisible ? viewModelShouldDisplayEcoMessageGetBooleanViewGoneViewModelShouldDisplayEcoMessageGetViewVisible : false);
        }
        if ((dirtyFlags & 0xc900L) != 0) {
                // The combined result alone decides whether the message card is shown.
                ToolKitUiBindingsKt.visibleOrGone(this.drivingGraphMessage, viewModelNeedEcoMessageGetBooleanViewGoneViewModelNeedEcoMessageGetViewVisibleSafeUnboxViewModelShouldDisplayEcoMessageGetBooleanViewGoneViewModelShouldDisplayEcoMessageGetViewVisible);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
                // The adapter receives the ObservableField itself rather than its unwrapped value.
                // The same applies to messageVisibility, the score fields and the chart below.
                ImageViewBindingsKt.setImageDrawable(this.drivingGraphMessageIcon, viewModelIconUrl);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
                // A null message, e.g. when there is no view model, is passed on as null text.
                TextViewBindingAdapter.setText(this.drivingGraphMessageText, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
                TextViewBindingsKt.writeMyMessageScore(this.drivingGraphMessageText, viewModelMessageVisibility);
        }
        // Only a full invalidation (0x8000) sets the listener, not a view model swap. The callback
        // reads mViewModel at click time, so it needs no rebinding when the model changes.
        if ((dirtyFlags & 0x8000L) != 0) {
                this.graphMonthHelpTitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
                // The select card's community text and the graph's community text take the same
                // field and change together under 0xc400.
                TextViewBindingsKt.writeMyScoreSelect(this.graphMonthSelectCommunautyText, viewModelCommunautaryScore);
                TextViewBindingsKt.writeCommunautaryScore(this.graphMonthValuesGraphsCommunautaryScoreText, viewModelCommunautaryScore);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
                // Shares writeMyScoreSelect with the community text above but is fed
                // valueToDisplay, under its own mask 0xe000.
                TextViewBindingsKt.writeMyScoreSelect(this.graphMonthSelectText, viewModelValueToDisplay);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // Opposite values from isValueDisplay: the month title gets the negation and the
            // select card gets the value itself.
            ToolKitUiBindingsKt.visibleOrGone(this.graphMonthTitle, viewModelIsValueDisplayGetViewVisibleNull);
            ToolKitUiBindingsKt.visibleOrGone(this.graphMonthValuesContentSelectCard, viewModelIsValueDisplayGetViewGoneNull);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
                // A null month string from a missing field reaches the axis label as null text.
                TextViewBindingAdapter.setText(this.graphMonthValuesGraphsAxisxLeft, viewModelMyMonthGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
                TextViewBindingAdapter.setText(this.graphMonthValuesGraphsAxisxRight, viewModelNextMonthGet);
        }
        if ((dirtyFlags & 0xd410L) != 0) {
                // Passes the three observable fields plus the view model itself, and runs whenever
                // any of the three changes.
                ChartBindingsKt.setGraphData(this.graphMonthValuesGraphsChart, viewModelDisplayLocalScore, viewModelMaxX, viewModelCommunautaryScore, viewModel);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
                TextViewBindingAdapter.setText(this.graphMonthValuesGraphsScoreSelectBottom, viewModelDateToDisplayGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
                // Only the ecoScore field object reaches writeMyScore, under mask 0xc040.
                TextViewBindingsKt.writeMyScore(this.graphMonthValuesGraphsScoreText, viewModelEcoScore);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        IGraphMonthValuesViewModel viewModel = mViewModel;
        // sourceId is not consulted because mCallback1, created with id 1, is the only callback.
        boolean viewModelJavaLangObjectNull = false;



        // The view model was copied to a local, so a concurrent setViewModel cannot swap it
        // between this check and the call. If no model is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openEcoDrivingHelp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): ViewModelIsValueDisplay
        flag 1 (0x2L): ViewModelMessage
        flag 2 (0x4L): ViewModelDateToDisplay
        flag 3 (0x8L): ViewModelIconUrl
        flag 4 (0x10L): ViewModelDisplayLocalScore
        flag 5 (0x20L): ViewModelMyMonth
        flag 6 (0x40L): ViewModelEcoScore
        flag 7 (0x80L): ViewModelNextMonth
        flag 8 (0x100L): ViewModelNeedEcoMessage
        flag 9 (0x200L): ViewModelMessageVisibility
        flag 10 (0x400L): ViewModelCommunautaryScore
        flag 11 (0x800L): ViewModelShouldDisplayEcoMessage
        flag 12 (0x1000L): ViewModelMaxX
        flag 13 (0x2000L): ViewModelValueToDisplay
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): safeUnbox(viewModel.needEcoMessage.get()) is false
        flag 17 (0x20000L): safeUnbox(viewModel.needEcoMessage.get()) is true
    flag mapping end*/
}
