package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A photo was taken for a document: moreStep when the member wants to add another page.
 */
class GloveBoxAddPhotoEvent(val moreStep: Boolean) : IMessageEvent
