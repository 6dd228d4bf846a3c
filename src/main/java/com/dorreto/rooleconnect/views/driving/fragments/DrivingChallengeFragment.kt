package com.dorreto.rooleconnect.views.driving.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IChallengeDetailViewModel
import com.dorreto.rooleconnect.common.viewmodels.driving.fragments.ChallengeDetailViewModel
import com.dorreto.rooleconnect.databinding.DrivingFragmentChallengeInformationBinding
import com.melnebex.drivekit.databaseutils.entity.Challenge
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The driving challenges: the list, then one challenge's information (its binding: dates, description,
 * status, progress, rank, join and reward buttons), whose back arrow returns to the list; the last
 * answer below. The list's back button closes the screen.
 */
class DrivingChallengeFragment : Fragment(R.layout.driving_fragment_challenges) {
    /**
     * Scoped to this fragment, the view model outlives configuration changes and is cleared when
     * the fragment is finally removed.
     */
    private val viewModel: IChallengeDetailViewModel by lazy { ViewModelProvider(this)[ChallengeDetailViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The detail binding sits inside this screen's layout; without a challenge_detail view the
        // !! throws.
        val binding = DrivingFragmentChallengeInformationBinding.bind(view.findViewById(R.id.challenge_detail)!!)
        binding.viewModel = viewModel
        view.findViewById<View>(R.id.challenges_back)!!.setOnClickListener { findNavController().popBackStack() }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Any change to the list, the open challenge or the message redraws everything.
            // combine emits only once each flow has produced a value.
            combine(viewModel.challenges, viewModel.challenge, viewModel.message) { _, _, _ -> }.collect { show() }
        }
        viewModel.load()
    }

    private fun dates(challenge: Challenge): String {
        // Dates use dd/MM/yyyy in the device's time zone; a missing start or end date shows as
        // empty.
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
        return getString(R.string.driving_challenge_dates, challenge.startDate?.let(format::format).orEmpty(), challenge.endDate?.let(format::format).orEmpty())
    }

    private fun show() {
        // Returns without drawing when the view is already gone.
        val root = view ?: return
        val open = viewModel.challenge.value
        root.findViewById<View>(R.id.challenges_list_screen)!!.visibility = if (open == null) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.challenge_detail)!!.visibility = if (open == null) View.GONE else View.VISIBLE
        val list = root.findViewById<LinearLayout>(R.id.challenges_list)!!
        // The rows are rebuilt from scratch on every emission, so they never pile up.
        list.removeAllViews()
        viewModel.challenges.value.forEach { challenge ->
            val row = layoutInflater.inflate(R.layout.driving_item_trip, list, false) as TextView
            row.text = "${challenge.title.orEmpty()}\n${dates(challenge)}"
            row.setOnClickListener { viewModel.open(challenge) }
            list.addView(row)
        }
        // message holds a string resource id; null clears the text.
        root.findViewById<TextView>(R.id.challenge_message)!!.text = viewModel.message.value?.let { getString(it) }.orEmpty()
    }
}
