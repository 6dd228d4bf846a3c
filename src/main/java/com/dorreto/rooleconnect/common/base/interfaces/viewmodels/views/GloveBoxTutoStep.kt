/*
 * Two steps, FIRST and SECOND, held in the image view model's gloveBoxImageType.
 */
package com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views

enum class GloveBoxTutoStep {
    FIRST,
    SECOND
}
