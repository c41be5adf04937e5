/*
 * Only Success carries data; Loading and Error extend ApiResultState<Nothing>, so covariance lets
 * either stand for any ApiResultState<T>.
 */
package com.talvanor.uptoddapp.host.utils

/**
 * A request's state as a screen shows it: loading, its result, or the message of its failure.
 */
sealed class ApiResultState<out T> {
    object Loading : ApiResultState<Nothing>()
    class Success<T>(val data: T) : ApiResultState<T>()
    class Error(val message: String) : ApiResultState<Nothing>()
}
