/*
 * Comparator ordering MaintenanceOperation items by date timestamp, ascending; compareValues puts
 * null dates before any non-null date.
 */
package com.dorreto.rooleconnect.common.viewmodels.vehicle.views

import com.dorreto.rooleconnect.common.data.models.bff.responses.content.MaintenanceOperation

class ServiceBookCardViewModelInitServiceBookCardInvokeSuspendLambdaInlinedSortedByClosure1x3x1<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as MaintenanceOperation).date?.time, (second as MaintenanceOperation).date?.time)
    }

}
