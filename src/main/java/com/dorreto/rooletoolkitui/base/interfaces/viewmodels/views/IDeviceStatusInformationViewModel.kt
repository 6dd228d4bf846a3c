package com.dorreto.rooletoolkitui.base.interfaces.viewmodels.views

/** The device-status block of the diagnostic screen; its callers read no member of it yet. */
interface IDeviceStatusInformationViewModel
