package com.dorreto.rooleconnect.views.account

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.layOut
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.texts
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.waitFor
import com.dorreto.rooleconnect.views.account.fragments.AccountFragment
import com.dorreto.rooleconnect.views.account.fragments.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the account home (XML): the member, the pack and its validity, the menu rows, each opening its screen. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    @Test
    fun showsTheMemberAndOpensTheProfile() = AccountScreen.show { screen ->
        val account = screen.current as AccountFragment
        val root = account.requireView()
        // The member loads asynchronously. The validity line is matched by its prefix only, since
        // a date follows it.
        waitFor { texts(root).contains("Alex Martin") && texts(root).any { it.startsWith("actif jusqu'au") } }
        assertTrue(texts(root).contains("Contrat Essential"))
        val rows = root.findViewById<RecyclerView>(R.id.profile_recycler_view)!!
        // A missing adapter counts as no rows.
        waitFor { rows.adapter?.itemCount ?: 0 > 0 }
        // Rows have no child views until the list is measured and laid out.
        rows.layOut()
        // A row's first text is its title.
        val titles = (0 until rows.childCount).map { texts(rows.getChildAt(it))[0] }
        assertEquals(screen.string(R.string.account_myprofile_title), titles[0])
        assertTrue(titles.contains(screen.string(R.string.account_about_title)))

        // Child 0 is the profile row, as asserted just above.
        rows.getChildAt(0).performClick()
        waitFor { screen.current is ProfileFragment }
        waitFor { texts(screen.current!!.requireView()).contains("1 Example Street") }
    }
}
