package com.dorreto.rooleconnect.views.vehicle.components

import com.dorreto.rooleconnect.common.viewmodels.vehicle.views.VehicleReportViewModel
import com.dorreto.rooleconnect.di.AppGraph

/** The view model the report's previews show: the app's own, from its Dagger graph. */
fun provideFake(): Any = AppGraph.get().viewModelFactory().create(VehicleReportViewModel::class.java)
