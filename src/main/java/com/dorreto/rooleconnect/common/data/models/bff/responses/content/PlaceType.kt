package com.dorreto.rooleconnect.common.data.models.bff.responses.content

/**
 * Where an operation is done, as the backend spells it.
 */
enum class PlaceType { GARAGEMARQUE, GARAGEPREFERE, NONDEFINI }
