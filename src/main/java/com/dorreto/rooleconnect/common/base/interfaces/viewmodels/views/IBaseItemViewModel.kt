package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

import com.dorreto.rooletoolkitui.base.interfaces.base.IBaseViewModel

/** A row of the account menus (account, contract, about): a title and what a tap does. */
interface IBaseItemViewModel : IBaseViewModel
