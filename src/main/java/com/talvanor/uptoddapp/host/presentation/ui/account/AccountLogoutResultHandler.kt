/*
 * Turns one logout result into screen state and navigation. A loading result shows its data as the
 * loading text. An error or a success clears the loading text, releases the poemPlayer of three
 * audio services and sends the user to the login option screen with the back stack popped.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal fun handleAccountLogoutResult(
    wrapper: ApiResponseWrapper<*>,
    navController: NavController?,
    showLoading: MutableState<String>,
    errorText: MutableState<String>
) {
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            showLoading.value = ""
            // Each service is constructed fresh just to release its poemPlayer. Unlike the success
            // branch, this branch leaves errorText as it is.
            PoemService().poemPlayer.release()
            MemoryBoosterService().poemPlayer.release()
            NeuralMusicService().poemPlayer.release()
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }

        is ApiResponseWrapper.Loading -> {
            // The data is turned into a string, so null data becomes the text null rather than an
            // empty string.
            showLoading.value = "${wrapper.data}"
        }

        is ApiResponseWrapper.Success -> {
            showLoading.value = ""
            errorText.value = ""
            PoemService().poemPlayer.release()
            MemoryBoosterService().poemPlayer.release()
            NeuralMusicService().poemPlayer.release()
            navController?.navigateWithPopUpToEnd(NavigationList.LoginOptionScreen)
        }
    }
}
