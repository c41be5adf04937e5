/*
 * Applies one post-creation result to the screen's Compose state. Loading raises the busy flag.
 * Success drops the flag, empties the attached media and text, shows a toast and leaves the
 * screen. Error drops the flag and stores a message for display.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg

// ---------- Post response handling ----------

internal fun handlePostResponse(
    response: ApiResponseWrapper<*>?,
    addVideoUrl: SnapshotStateList<Uri>,
    addImageUrl: SnapshotStateList<Uri>,
    context: Context,
    navController: NavController?,
    isLoading: MutableState<Boolean>,
    error: MutableState<String>,
    text: MutableState<String>
) {
    // A null response, before anything has been emitted, changes no state.
    response?.let {
        when (it) {
            is ApiResponseWrapper.Loading -> {
                isLoading.value = true
            }

            is ApiResponseWrapper.Success -> {
                isLoading.value = false
                val data = it.data
                if (data is MarkFeatureResponse) {
                }
                // The composer is reset before navigating back, so a screen that stays on the back
                // stack never shows the submitted content again.
                addVideoUrl.clear()
                addImageUrl.clear()
                text.value = ""
                context.toastMsg("Post Updated!!")
                navController?.popBackStack()
            }

            is ApiResponseWrapper.Error -> {
                isLoading.value = false
                // The error message is built from both the error payload and the exception, so
                // either one may be missing.
                error.value = getErrorText(it.data, it.exception)
            }
        }
    }
}
