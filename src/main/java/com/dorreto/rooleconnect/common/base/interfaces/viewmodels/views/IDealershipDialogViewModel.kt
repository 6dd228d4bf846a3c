package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import androidx.databinding.ObservableField
import com.bumptech.glide.load.model.GlideUrl
import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel
import com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views.IDorretoButtonViewModel

/**
 * The contract's dealership dialog: its name, its logo (when it has one) and the closing button.
 */
interface IDealershipDialogViewModel : IBaseViewModel {
    val displayName: ObservableField<String?>
    /**
     * Nullable: data binding reads a null Boolean as false, so the logo stays hidden until this is
     * set.
     */
    val hasLogo: ObservableField<Boolean?>
    val logoUri: ObservableField<GlideUrl?>
    /**
     * Nullable: the dialog may bind before its button exists.
     */
    val buttonViewModel: ObservableField<IDorretoButtonViewModel?>
}
