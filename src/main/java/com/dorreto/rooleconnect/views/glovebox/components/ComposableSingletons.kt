/*
 * Holds three shared composable lambda instances, each wrapping a closure object and cast to a
 * function type that callers invoke with a Composer.
 */
package com.dorreto.rooleconnect.views.glovebox.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$GloveBoxTutoPopupKt` {
    /**
     * Passing false creates an untracked instance; the cast stays unchecked because of the
     * suppression above.
     */
    internal var lambda_1: (Int, Int, Composer, Int) -> Unit = composableLambdaInstance(
        1638443398,
        false,
        ComposableSingletonsGloveBoxTutoPopupKtClosure
    ) as (Int, Int, Composer, Int) -> Unit

    internal var lambda_2: (Int, Int, Composer, Int) -> Unit = composableLambdaInstance(
        -522712173,
        false,
        ComposableSingletonsGloveBoxTutoPopupKtClosure2
    ) as (Int, Int, Composer, Int) -> Unit

    /**
     * Unlike the first two, takes no leading Int pair, only the Composer and an Int.
     */
    internal var lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
        -825731476,
        false,
        ComposableSingletonsGloveBoxTutoPopupKtClosure3
    ) as (Composer, Int) -> Unit
}
