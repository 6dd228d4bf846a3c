package com.dorreto.rooleconnect.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeProgressViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengeRankingViewModel

/**
 * The blocks the challenge information includes (none was given, so they are written by hand): a
 * line of text, its view model's.
 */
abstract class DrivingLayoutChallengeTextBinding(component: DataBindingComponent?, root: View, textId: Int) : ObservedBinding(component, root) {
    /**
     * The !! throws at construction if textId is not found under root.
     */
    private val text: TextView = root.findViewById<TextView>(textId)!!

    protected abstract val shown: String?

    override fun refresh() {
        // A null value clears the text instead of keeping the old one.
        text.text = shown.orEmpty()
    }
}

/** The challenge's progress (driving_layout_challenge_progress). */
class DrivingLayoutChallengeProgressBinding(component: DataBindingComponent?, root: View) :
    DrivingLayoutChallengeTextBinding(component, root, R.id.challenge_progress_text) {
    var viewModel: IChallengeProgressViewModel? = null
        set(model) {
            // The model is stored before refresh, because refresh reads it through shown.
            field = model
            // The text is set once here. The setter registers no listener on the model, so later
            // changes to its text are not seen by it.
            refresh()
        }

    /**
     * The getter is read again on every refresh, and it yields null while no model is set.
     */
    override val shown get() = viewModel?.text
}

/** The member's rank (driving_layout_challenge_ranking). */
class DrivingLayoutChallengeRankingBinding(component: DataBindingComponent?, root: View) :
    DrivingLayoutChallengeTextBinding(component, root, R.id.challenge_ranking_text) {
    var viewModel: IChallengeRankingViewModel? = null
        set(model) {
            field = model
            refresh()
        }

    override val shown get() = viewModel?.text
}
