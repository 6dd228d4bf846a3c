/*
 * Three user states, whose ordinal values follow the order Free, Premium, Inactif.
 */
package com.dorreto.rooleconnect.common.data.models.bff.responses.content

enum class UserDorretoState {Free, Premium, Inactif}
