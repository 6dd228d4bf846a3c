package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

/**
 * The Caroole (tyre diagnosis) tunnel's view model, handed to the popup that opens it.
 */
interface ICarooleViewModel
