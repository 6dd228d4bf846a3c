// Stand-in for Zendesk's core callback types (com.zendesk.service), from Zendesk's own repository, not served here.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse)
}

class ErrorResponse(val reason: String)
