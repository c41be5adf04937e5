/*
 * A base class holds an optional payload and exception, and three subclasses pass values up to it;
 * callers tell the states apart by type, not by the fields.
 */
package com.talvanor.uptoddapp.host.utils

/**
 * State of one API call as the repositories emit it: Loading (data holds a note or cached rows),
 * Success (data holds the body) and Error (data holds the message or cached rows, exception the
 * failure if one was caught).
 */
sealed class ApiResponseWrapper<out T>(val data: T? = null, val exception: Exception? = null) {
    /**
     * Success passes no exception up, so its exception is always null.
     */
    class Success<T>(data: T?) : ApiResponseWrapper<T>(data)
    class Loading<T>(data: T? = null) : ApiResponseWrapper<T>(data)
    class Error<T>(data: T? = null, exception: Exception? = null) : ApiResponseWrapper<T>(data, exception)
}
