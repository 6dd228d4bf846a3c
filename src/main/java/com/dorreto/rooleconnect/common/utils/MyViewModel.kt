package com.dorreto.rooleconnect.common.utils

import kotlin.reflect.KClass

/**
 * Key of a view model kept in ViewModelsIoC.
 */
data class MyViewModel(val named: String, val instance: KClass<*>)
