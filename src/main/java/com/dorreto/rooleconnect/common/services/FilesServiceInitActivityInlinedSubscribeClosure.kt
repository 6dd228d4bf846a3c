/*
 * Reacts to a GloveBoxAddPhotoEvent from an RxJava subscription: when moreStep is set the camera
 * reopens for another photo, otherwise the dialog closes and the add-document screen opens.
 */
package com.dorreto.rooleconnect.common.services

import com.dorreto.rooleconnect.common.events.GloveBoxAddPhotoEvent
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import io.reactivex.rxjava3.functions.Consumer

class FilesServiceInitActivityInlinedSubscribeClosure<T>(private val eventType: Class<T>, private val service: FilesService) : Consumer<Any> {
    override fun accept(event: Any) {
        DorretoLogger.log("DorretoLog Message receive", eventType.name )
        // Any event of another type throws ClassCastException at this cast.
        event as GloveBoxAddPhotoEvent
        if(event.moreStep){
            service.openCamera()
        } else {
            service.navigationPopupService.closeOpenedDialog()
            service.openAddDocScreen()
        }
    }
}
