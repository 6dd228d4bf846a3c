package com.dorreto.rooleconnect.common.utils

import kotlin.reflect.KClass

/**
 * IoC Service wrapper object for IoC resolving.
 */
data class Service(val named: String = "", val instance: KClass<*>)
