/*
 * Extends the glove box item contract with one observable card tutorial model for binding.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField

import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardTutoViewModel

interface IGloveBoxTutoItemViewModel : IGloveBoxItemViewModel {

    var gloveBoxTutoViewModel   : ObservableField<ICardTutoViewModel>

}
