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
import com.melnebex.drivekit.databaseutils.entity.Challenge
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The driving challenges: the list, then one challenge's detail (dates, description, status, rank)
 * with its join and reward buttons. Back closes the detail, then the screen.
 */
class DrivingChallengeFragment : Fragment(R.layout.driving_fragment_challenges) {
    private val viewModel: IChallengeDetailViewModel by lazy { ViewModelProvider(this)[ChallengeDetailViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.challenges_back)!!.setOnClickListener {
            if (viewModel.challenge.value != null) viewModel.close() else findNavController().popBackStack()
        }
        view.findViewById<View>(R.id.challenge_join)!!.setOnClickListener { viewModel.join() }
        view.findViewById<View>(R.id.challenge_reward)!!.setOnClickListener { viewModel.claimReward() }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            combine(viewModel.challenges, viewModel.challenge, viewModel.detail, viewModel.message) { _, _, _, _ -> }.collect { show() }
        }
        viewModel.load()
    }

    private fun dates(challenge: Challenge): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
        return getString(R.string.driving_challenge_dates, challenge.startDate?.let(format::format).orEmpty(), challenge.endDate?.let(format::format).orEmpty())
    }

    private fun show() {
        val root = view ?: return
        val open = viewModel.challenge.value
        val list = root.findViewById<LinearLayout>(R.id.challenges_list)!!
        list.visibility = if (open == null) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.challenge_detail)!!.visibility = if (open == null) View.GONE else View.VISIBLE
        list.removeAllViews()
        viewModel.challenges.value.forEach { challenge ->
            val row = layoutInflater.inflate(R.layout.driving_item_trip, list, false) as TextView
            row.text = "${challenge.title.orEmpty()}\n${dates(challenge)}"
            row.setOnClickListener { viewModel.open(challenge) }
            list.addView(row)
        }
        if (open == null) return
        val detail = viewModel.detail.value
        root.findViewById<TextView>(R.id.challenge_title)!!.text = open.title
        root.findViewById<TextView>(R.id.challenge_text)!!.text = listOfNotNull(
            dates(open), open.description,
            getString(if (open.isRegistered) R.string.driving_challenge_registered else R.string.driving_challenge_not_registered),
            detail?.takeIf { it.rank > 0 }?.let { getString(R.string.driving_challenge_rank, it.rank, it.nbDriverRanked) }
        ).joinToString("\n")
        root.findViewById<View>(R.id.challenge_join)!!.visibility = if (ChallengeDetailViewModel.canJoin(open)) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.challenge_reward)!!.visibility =
            if (ChallengeDetailViewModel.canClaimReward(open, detail)) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.challenge_message)!!.text = viewModel.message.value?.let { getString(it) }.orEmpty()
    }
}
