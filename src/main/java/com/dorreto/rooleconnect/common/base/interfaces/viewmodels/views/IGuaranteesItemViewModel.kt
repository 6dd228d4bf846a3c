package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A row of the guarantee list; [type] picks its layout (section title or guarantee card). */
interface IGuaranteesItemViewModel : IBaseViewModel {
    /**
     * Set it to agree with the row's subtype. A title row given the card type would get the card
     * layout.
     */
    var type: GuaranteeItemResourcesType
}
