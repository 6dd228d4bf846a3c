package com.dorreto.rooleconnect.common.events

import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.IMessageEvent

/**
 * A glove-box document was stored (encrypted) and recorded by the backend: the glove box lists it.
 */
class GloveBoxFileSentEvent(val file: GloveBoxFile) : IMessageEvent
