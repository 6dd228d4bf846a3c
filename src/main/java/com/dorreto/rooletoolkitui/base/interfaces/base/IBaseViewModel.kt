package com.dorreto.rooletoolkitui.base.interfaces.base

/**
 * What every view model of the toolkit offers its screen: a one-time setup and a release.
 */
interface IBaseViewModel {
    fun onInitialize()
    /**
     * The operation dialog calls this on dismiss, and BaseViewModel also calls it from onCleared.
     */
    fun cleanup()
}
