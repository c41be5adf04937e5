/*
 * When invoked, writes a Triple of the Excellence's question, options and id into the given state
 * holder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Excellence
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option

private class BottomSheetOpener(
    private val data: Excellence?,
    private val showBottomSheet: MutableState<Triple<String, List<Option>, Int>?>,
) : () -> Unit {

    override fun invoke() {
        // Each part falls back on its own when data or that field is null: an empty string, an
        // empty list, or -1.
        showBottomSheet.value = Triple(data?.question ?: "", data?.options ?: listOf(), data?.id ?: -1)
    }

}
