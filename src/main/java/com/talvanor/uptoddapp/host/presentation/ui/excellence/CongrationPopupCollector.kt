/*
 * Maps each API response wrapper onto the popup state. Error and Loading clear it, and Success
 * fills it with the payload cast to a Triple of an Int-Color pair and two strings.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

internal class CongrationPopupCollector(
    private val showCongrationPopup: MutableState<Triple<Pair<Int, Color>, String, String>?>,
) {

    suspend fun collect(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                showCongrationPopup.value = null
            }

            is ApiResponseWrapper.Loading -> {
                showCongrationPopup.value = null
            }

            is ApiResponseWrapper.Success<*> -> {
                // Only a null state is filled, so a later Success leaves the current popup value
                // in place until an Error or Loading clears it.
                if (showCongrationPopup.value == null) {
                    val dataConfig: Triple<Pair<Int, Color>, String, String>
                    // A payload that is not a Triple throws here. The generic parts are unchecked,
                    // so a mismatch in them fails only when the values are used.
                    @Suppress("UNCHECKED_CAST")
                    dataConfig = wrapper.data as Triple<Pair<Int, Color>, String, String>

                    showCongrationPopup.value = dataConfig
                }
            }
        }
    }

}
