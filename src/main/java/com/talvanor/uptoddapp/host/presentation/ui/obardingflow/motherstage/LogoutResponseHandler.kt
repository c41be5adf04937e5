/*
 * Maps each logout API result to UI effects: either a loading message shown through
 * showLoadingInfo, or a return to the login option screen. Error and Success are handled the same
 * way, so the user leaves the current screen whether or not logout succeeded.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.motherstage

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class LogoutResponseHandler(

    private val navController: NavController?,

    private val showLoadingInfo:MutableState<String>

) {

    fun handle(result:ApiResponseWrapper<*>){

        // The when is a statement, so any result subtype not matched here has no effect.
        when (result) {

            is ApiResponseWrapper.Error -> {

                // Clearing the text before navigating removes the loading message.
                showLoadingInfo.value = ""

                navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
            }


            is ApiResponseWrapper.Loading -> {

                // The loading payload is shown as text through its string form.
                showLoadingInfo.value = "${result.data}"

            }


            is ApiResponseWrapper.Success -> {

                showLoadingInfo.value = ""

                navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)

            }

        }

    }

}
