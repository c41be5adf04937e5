/*
 * Maps one story-creation API result onto the screen's state. Loading turns the spinner on. An
 * error turns it off and stores a message. Success turns it off, shows a toast and pops the
 * current back-stack entry.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class CreateStoriesResultHandler(
    private val context: Context,
    private val navController: NavController?,
    private val isLoading: MutableState<Boolean>,
    private val error: MutableState<String>
) {

    /**
     * Any ApiResponseWrapper subtype other than Error, Loading and Success leaves both states
     * untouched.
     */
    fun handle(result: ApiResponseWrapper<*>) {
        when (result) {
            is ApiResponseWrapper.Error -> {
                isLoading.value = false
                // getErrorText builds the message from the response payload and the exception, and
                // the result replaces any earlier error text.
                error.value = getErrorText(result.data, result.exception)
            }
            is ApiResponseWrapper.Loading -> {
                isLoading.value = true
            }
            is ApiResponseWrapper.Success -> {
                isLoading.value = false
                context.toastMsg("Story Created Successfully")
                // navController is nullable, so with no controller the toast still appears but the
                // screen stays where it is.
                navController?.popBackStack()
            }
            else -> {}
        }
    }
}
