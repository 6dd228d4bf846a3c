/*
 * Wraps a view model's scan stop as a no-argument function value that can be passed as a callback.
 */
package com.dorreto.rooleconnect.views.connectedservices.components

import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.connectedservices.IFenrarioDebugViewModel

/**
 * Repeated invocations each call stopScan again, with no guard here.
 */
internal class FenrarioDebugViewFenrarioDebugViewClosure1x1x4(private val viewModel: IFenrarioDebugViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.stopScan()
    }
}
