package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.common.base.IBaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealCardViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IDealsAutoCarouselViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGarageInfoViewModel

/** The garage page of the vehicle tab: the member's dealership and its auto deals. */
interface IGarageViewModel : IBaseAppViewModel {
    /**
     * Nullable: the bound view must cope with no garage info yet.
     */
    val garageInfoViewModel: ObservableField<IGarageInfoViewModel?>
    val progressBarVisibility: ObservableField<Boolean>
    /**
     * Nullable like garageInfoViewModel: the block may have nothing to bind.
     */
    val autoDealsCardViewModel: ObservableField<IDealsAutoCarouselViewModel?>
    /**
     * A Compose snapshot list, unlike the ObservableFields here: composables reading it recompose
     * when it changes.
     */
    val dealsAuto: SnapshotStateList<IDealCardViewModel>
    val anyActivatedDealAuto: ObservableField<Boolean>
    val anyEligibleToActivateDealAuto: ObservableField<Boolean>
    val conditionsVisible: ObservableField<Boolean>
    val isDealsAutoEnabled: ObservableField<Boolean>
}
