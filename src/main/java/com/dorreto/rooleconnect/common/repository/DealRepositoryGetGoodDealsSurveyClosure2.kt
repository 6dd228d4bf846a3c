/*
 * A stateless singleton that can be passed wherever an (IReview) -> Unit callback is required.
 */
package com.dorreto.rooleconnect.common.repository

import com.dorreto.rooleconnect.common.base.interfaces.models.IReview

internal object DealRepositoryGetGoodDealsSurveyClosure2: (IReview) -> Unit {
    override fun invoke(review: IReview) {
        // The review is ignored.
    }

}
