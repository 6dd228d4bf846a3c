package com.dorreto.rooleconnect.common.utils

/**
 * State of data loaded into a flow: loading, the data, or the error message.
 */
sealed class FlowUiState<out T> {
    /**
     * Loading and Error are FlowUiState<Nothing>, and `out T` lets them stand for any
     * FlowUiState<T>.
     */
    object Loading : FlowUiState<Nothing>()
    /**
     * data may be null. value's unchecked cast does not catch that for a non-null T; it fails
     * where the value is used.
     */
    data class Success<T>(val data: T?) : FlowUiState<T>() {
        /** The data under the name the screens read it by. */
        @Suppress("UNCHECKED_CAST")
        val value: T get() = data as T
    }

    /** [messageId]: optional string resource telling the screen which error text to show. */
    data class Error(val message: String, val messageId: Int? = null) : FlowUiState<Nothing>()
}
