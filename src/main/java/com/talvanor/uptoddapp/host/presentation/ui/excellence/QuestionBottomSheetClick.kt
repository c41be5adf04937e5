/*
 * Opens the question bottom sheet for one excellence item by writing its question, options and id
 * into a shared state triple.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Excellence
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option

private class QuestionBottomSheetClick(
    private val excellence: Excellence?,
    private val showBottomSheet: MutableState<Triple<String, List<Option>, Int>?>
) : () -> Unit {
    override fun invoke() {
        // A null excellence still gives a non-null triple, made of an empty question, an empty
        // list and id -1.
        showBottomSheet.value =
            Triple(
                excellence?.question ?: "",
                excellence?.options ?: emptyList(),
                excellence?.id ?: -1
            )
    }
}
