/*
 * Holds two composable lambdas as single shared instances. The second lambda shows a DorretoPopup
 * whose content is the first lambda. The first lambda builds a fresh
 * ChallengesRewardsDialogViewModel, initializes it and renders ChallengeRewardContent with it.
 * Both lambdas skip their body when the composer allows it, and they wrap their work in trace
 * events only while tracing is on.
 */
package com.dorreto.rooleconnect.common.viewmodels.driving.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.challenge.IChallengesRewardsDialogViewModel
import com.dorreto.rooleconnect.common.viewmodels.driving.views.ChallengesRewardsDialogViewModel
import com.dorreto.rooleconnect.views.driving.components.ChallengeRewardContent
import com.dorreto.rooleconnect.views.application.components.DorretoPopup

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$ChallengeDetailViewModelKt` {
    /**
     * Content lambda handed to DorretoPopup; it takes a close callback but never uses it.
     */
    @JvmField
    val `lambda-1`: Function3<@[ParameterName(name = "content")] Function0<Unit>, Composer, Int, Unit> = composableLambdaInstance(
        -1618749893,
        false,
        { it: Function0<Unit>, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.skipping) {
                // Skips the whole group when the masked flags match and the composer is skipping,
                // so no view model is created on that pass.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // The start and end markers are guarded by the same tracing check, so they
                    // stay paired.
                    traceEventStart(
                        -1618749893,
                        i,
                        -1,
                        "com.dorreto.rooleconnect.common.viewmodels.driving.fragments.ComposableSingletons\$ChallengeDetailViewModelKt.lambda-1.<anonymous> (ChallengeDetailViewModel.kt:404)",
                    )
                }

                // A new view model is constructed each time this body runs, and onInitialize must
                // run before it is handed to the content.
                val instance = ChallengesRewardsDialogViewModel()
                instance.onInitialize()

                ChallengeRewardContent(instance as IChallengesRewardsDialogViewModel, composer, 8)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<Function0<Unit>, Composer, Int, Unit>

    @JvmField
    val `lambda-2`: Function2<@[ParameterName(name = "it")] Composer, Int, Unit> = composableLambdaInstance(
        -1066944441,
        false,
        { it: Composer, i: Int ->
            if ((i and 11) == 2 && it.skipping) {
                // Skipping here also skips the popup and everything inside it.
                it.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1066944441,
                        i,
                        -1,
                        "com.dorreto.rooleconnect.common.viewmodels.driving.fragments.ComposableSingletons\$ChallengeDetailViewModelKt.lambda-2.<anonymous> (ChallengeDetailViewModel.kt:404)",
                    )
                }

                // Passes lambda-1 as the popup's content; the popup, not this code, decides when
                // that lambda is invoked.
                DorretoPopup(`lambda-1`, null, it, 6, 2)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
