package com.dorreto.rooletoolkitui.viewmodels.views

import androidx.databinding.ObservableField
import com.dorreto.rooletoolkitui.R
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.ICardInfoViewModel

/** Without a background colour the card is drawn on the neutral 0 colour. */
class CardInfoViewModel(
    override val title: ObservableField<Int>,
    override val icon: ObservableField<Int>,
    override val backgroundColor: ObservableField<Int> = ObservableField(R.color.color_neutral_0),
) : ICardInfoViewModel
