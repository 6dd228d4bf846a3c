package com.dorreto.rooleconnect

import com.dorreto.rooleconnect.common.base.interfaces.repository.ISettingsRepository
import com.dorreto.rooleconnect.common.data.models.app.AppSettings
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.BeaconDorreto
import com.dorreto.rooleconnect.common.data.models.bff.responses.content.Contract
import com.dorreto.rooleconnect.common.repository.ChallengeRepository
import com.dorreto.rooleconnect.common.utils.IoC
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    @Test
    fun launchConfigurationStandsInForTheNetworkDuringItsRefreshRate() {
        val settings: ISettingsRepository = IoC.get()
        // The launch time is in seconds. With a rate of 24, a launch 3 600 s ago still allows
        // offline data. A launch 25 × 3 600 = 90 000 s ago no longer does.
        val now = System.currentTimeMillis() / 1000
        settings.setAppSettings(AppSettings().apply { applicationRefreshRate = 24; applicationLaunchTime = now - 3600 })
        assertTrue(settings.canUseOfflineData())
        settings.setAppSettings(AppSettings().apply { applicationRefreshRate = 24; applicationLaunchTime = now - 25 * 3600 })
        assertFalse(settings.canUseOfflineData())
    }

    @Test
    fun challengesNeedDrivingAnalysisAndAPairedBeacon() {
        // Here "paired" means the contract carries a beacon with a pairing date. The last case has
        // the same membership and no beacon.
        val paired = Contract(membershipId = "M1", beacon = BeaconDorreto(pairingDate = Date()))
        assertTrue(ChallengeRepository.canUseChallenge(true, paired))
        assertFalse(ChallengeRepository.canUseChallenge(false, paired))
        assertFalse(ChallengeRepository.canUseChallenge(true, Contract(membershipId = "M1")))
    }
}
