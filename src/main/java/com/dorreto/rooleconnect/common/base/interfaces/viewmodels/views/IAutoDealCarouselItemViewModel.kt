package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

/** One card of the dealership's auto deals carousel: an auto deal card. */
interface IAutoDealCarouselItemViewModel : IDealAutoItemViewModel
