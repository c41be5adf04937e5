/*
 * Turns each logout response into UI effects. While loading, it shows the wrapper's data as text;
 * on success or error, it clears that text and goes to the login options screen via
 * navigateWithPopUpToEnd.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun logoutResponseHandler(
    navController: NavController?,
    loading: MutableState<String>
):suspend (ApiResponseWrapper<Any?>) -> Unit = {
    when (it) {
        is ApiResponseWrapper.Loading -> {
            // Null data becomes the string "null" here.
            loading.value = it.data.toString()
        }

        is ApiResponseWrapper.Success -> {
            loading.value = ""
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }

        is ApiResponseWrapper.Error -> {
            // Errors end like success, so the user leaves this screen even when logout fails.
            loading.value = ""
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }
        else -> {
            //Do Nothing.
        }
    }
}
