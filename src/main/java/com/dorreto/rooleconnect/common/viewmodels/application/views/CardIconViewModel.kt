package com.dorreto.rooleconnect.common.viewmodels.application.views

import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ICardIconViewModel

class CardIconViewModel : ICardIconViewModel {
    override val icon: ObservableField<Int> = ObservableField()
    override val content: ObservableField<String> = ObservableField()
}
