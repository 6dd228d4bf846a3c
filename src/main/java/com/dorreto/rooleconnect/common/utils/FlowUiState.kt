package com.dorreto.rooleconnect.common.utils

/**
 * State of data loaded into a flow: loading, the data, or the error message.
 */
sealed class FlowUiState<out T> {
    object Loading : FlowUiState<Nothing>()
    data class Success<T>(val data: T?) : FlowUiState<T>()
    data class Error(val message: String) : FlowUiState<Nothing>()
}
