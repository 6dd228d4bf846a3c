package com.dorreto.rooleconnect.views.account

import android.view.View
import android.widget.EditText
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.texts
import com.dorreto.rooleconnect.views.account.AccountScreen.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the account's forms rest on: what is refused before anything goes to the backend. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @Test
    fun referralRefusesAnEmptyListAndABadAddress() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_menu_referral_title)
        // Sending with nothing entered must give the empty-list error.
        root.findViewById<View>(R.id.referral_send)!!.performClick()
        waitFor { texts(root).contains(screen.string(R.string.referral_error_empty)) }
        // One valid and one invalid address: the invalid one alone is enough to get the invalid
        // error.
        root.findViewById<EditText>(R.id.referral_emails)!!.setText("sam@example.com, not-an-address")
        root.findViewById<View>(R.id.referral_send)!!.performClick()
        waitFor { texts(root).contains(screen.string(R.string.referral_error_invalid)) }
        // Neither attempt may record a referral.
        assertEquals(0, screen.backend.read("contracts/M1001/referrals")!!.asJsonArray.size())
    }

    @Test
    fun addressNeedsAFiveDigitPostalCode() = AccountScreen.show { screen ->
        val root = screen.openRow(R.string.account_myprofile_title)
        waitFor { texts(root).contains("75001") }
        // Four digits must be refused.
        root.findViewById<EditText>(R.id.account_profile_postal_code)!!.setText("7500")
        root.findViewById<View>(R.id.account_profile_save)!!.performClick()
        waitFor { texts(root).contains(screen.string(R.string.account_profile_address_bad_postal_code)) }
        root.findViewById<EditText>(R.id.account_profile_postal_code)!!.setText("75002")
        // A street of a single space must count as missing.
        root.findViewById<EditText>(R.id.account_profile_line1)!!.setText(" ")
        root.findViewById<View>(R.id.account_profile_save)!!.performClick()
        waitFor { texts(root).contains(screen.string(R.string.account_profile_address_missing_street)) }
        // The backend still holds the loaded postal code, so neither refused form was saved.
        assertEquals("75001", screen.backend.read("account/contracts[membershipId=M1001]/member/address/postalCode")!!.asString)
    }
}
