package com.dorreto.rooleconnect.common.viewmodels.driving.views

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IChartLegendItemViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IPieDistancesValuesViewModel
import java.util.Locale

/** A pie titled [title]: the [shares] (0 to 1) of each label, in [colors], with a "label: n %" legend; [onHelp] opens the help. */
class PieDistancesValuesViewModel(title: Int, shares: List<Pair<String, Float>>, colors: List<Int>, private val onHelp: () -> Unit) :
    IPieDistancesValuesViewModel {
    private class Legend(override val text: String) : IChartLegendItemViewModel

    /**
     * LinkedHashMap keeps the order of shares, so slices match colors. With a duplicate label the
     * last share wins here, while the legend lists both.
     */
    override val distances = ObservableField(LinkedHashMap(shares.toMap()))
    override val pieColors = ObservableArrayList<Int>().apply { addAll(colors) }
    override val legends = ObservableArrayList<IChartLegendItemViewModel>().apply {
        // Locale.US; a share of 0.456 reads "label: 46 %".
        shares.forEach { (label, share) -> add(Legend(String.format(Locale.US, "%s: %.0f %%", label, share * 100))) }
    }
    override val title = ObservableField(title)
    override val isHelpVisible = ObservableField(true)

    override fun actionHelp() = onHelp()
}
