/*
 * Text-change callback that stores each new handle text into the shared state holder that backs
 * the field.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

private class InstaGramHandleChanged(private val instaGramHandleText: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        writeInstaGramHandleText(instaGramHandleText, it)
    }

}
