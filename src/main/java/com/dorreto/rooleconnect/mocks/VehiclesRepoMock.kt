package com.dorreto.rooleconnect.mocks

/**
 * The vehicles' data of the Compose previews: none, so a preview shows its screen's empty state.
 */
class VehiclesRepoMock
