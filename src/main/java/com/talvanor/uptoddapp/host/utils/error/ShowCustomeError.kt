/*
 * Turns failures into user-facing messages and reports them to Firebase Crashlytics.
 * showErrorCheck maps an HTTP status code to fixed text, while ShowCustomErrorMessage maps an
 * exception type to fixed text. logCustomErrorMessage attaches the user id, the API URL and
 * whether a token was present as custom keys, then records the throwable.
 */
package com.talvanor.uptoddapp.host.utils.error

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

//show error message using error code
fun showErrorCheck(message: String?, statusCode:Int): String? {
    // Only the seven listed codes get fixed text; any other code, such as 401 or 502, returns the
    // caller's message, or the generic text when that is null, so the result is never null despite
    // the String? type.
    return when (statusCode) {
        400 -> "There was an error with your request. Please check your input and try again."
        404 -> "The requested Content was not found. Please check and try again."
        403 -> "You do not have permission to access this Content."
        408 -> "The request took too long to complete. Please try again."
        500 -> "There’s a problem with our server. Please try again later."
        503 -> "The service is temporarily unavailable. Please try again later."
        429 -> "You’re making requests too quickly. Please slow down and try again later."
        else -> message ?: "Something went wrong. Please try again later."
    }
}


//show error message using Exception
fun ShowCustomErrorMessage(error: Exception?): String {
    // Branch order matters: UnknownHostException and SocketTimeoutException are both IOException
    // subclasses, so they must come before the IOException branch; a null error falls to else.
    return when (error) {
        is UnknownHostException -> {
            "Unable to connect. Please check your internet connection."
        }
        is SocketTimeoutException -> {
            "Request timed out. Please try again later."
        }
        is IOException -> {
            "Network error occurred. Please check your connection."
        }
        is JsonParseException -> {
            "We encountered an unexpected response. Please try again."
        }
        else -> {
            "Something went wrong. Please try again later."
        }
    }
}

//send error details to Firebase Crashlytics.
fun logCustomErrorMessage(userId: String?, error: Throwable?,apiUrl:String,authToken:String?) {

    // A null error records nothing, not even the custom keys.
    if(error != null) {
        val crash = FirebaseCrashlytics.getInstance()

        crash.setCustomKey("userId", userId ?: "Not Found")

        crash.setCustomKey("apiUrl", apiUrl)

        // only record whether a token was present, never its value
        crash.setCustomKey("authToken", if (authToken == null) "Not Found" else "Present")

        crash.recordException(error)
    }
}
