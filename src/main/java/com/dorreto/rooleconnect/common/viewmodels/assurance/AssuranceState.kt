package com.dorreto.rooleconnect.common.viewmodels.assurance

/**
 * What the insurance tab shows or asks for: a page to open (Success), or a screen to go to
 * (Navigation).
 */
sealed class AssuranceState {
    data class Error(val message: String? = null) : AssuranceState()
    object Loading : AssuranceState()
    data class Navigation(val state: Route) : AssuranceState()
    data class Success(val result: SuccessType) : AssuranceState()
    /**
     * The first state, emitted on each initialization; a Success or Navigation emitted later
     * replaces it in the replay.
     */
    object Initialized : AssuranceState()

    /** The page to open: the guarantees or the disasters. */
    enum class SuccessType { INSURANCE, DISASTER }

    /** The screens the tab's buttons lead to. */
    enum class Route { DECLARATION_OF_DISASTER, VIDEO, CONTACT, CONTRACT }
}
