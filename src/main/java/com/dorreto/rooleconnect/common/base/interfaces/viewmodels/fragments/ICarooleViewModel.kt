package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** The Caroole diagnosis tunnel (only its type is used so far: the popup service's parameter). */
interface ICarooleViewModel : IBaseViewModel
