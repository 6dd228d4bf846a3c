package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * One media card: its type, title, text and link as string resources, and the opening of its
 * link. A card may also carry its own title and link as text; cards built from resources have
 * none (empty), and show their text.
 */
interface IVehicleMediaCardViewModel {
    val mediaType: MutableState<Int>
    val mediaTitle: MutableState<Int>
    val mediaContent: MutableState<Int>
    val mediaUrlLink: MutableState<Int>
    /**
     * Each read of these default getters builds a new state, so a value written into it is not
     * kept. Cards that carry their own text override them.
     */
    val mediaTitleString: MutableState<String> get() = mutableStateOf("")
    val mediaUrlLinkString: MutableState<String> get() = mutableStateOf("")
    val showContent: MutableState<Boolean> get() = mutableStateOf(true)
    fun select(url: String, source: String)
}
