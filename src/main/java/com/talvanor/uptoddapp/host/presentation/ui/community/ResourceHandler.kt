package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Turns an answer of the profile's save into the edit screen's loading text: the Loading message
 * while the save runs, "" once it is done. A failure's message goes to [onError] (the error sheet);
 * a success closes the screen when a [navController] is given. The edit screen passes the text
 * shown so far ([loading]) and whether a field was edited ([isEditing]); neither changes the result.
 */
fun resourceHandler(
    response: ApiResponseWrapper<*>,
    showLoading: Boolean,
    loading: String,
    navController: NavController?,
    isEditing: Boolean,
    onError: (String) -> Unit
): String = when (response) {
    is ApiResponseWrapper.Loading -> if (showLoading) response.data?.toString() ?: "Loading.." else ""
    is ApiResponseWrapper.Success -> {
        navController?.popBackStack()
        ""
    }
    is ApiResponseWrapper.Error -> {
        onError(response.data?.toString()?.takeIf { it.isNotEmpty() } ?: response.exception?.message ?: "Something went wrong")
        ""
    }
}
