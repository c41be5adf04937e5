/*
 * Focus-change callback that copies the focus flag it is given into the shared handle-focus state
 * holder.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

private class InstaGramFocusChanged(private val instaGramHandleTextFocused: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        writeInstaGramHandleTextFocused(instaGramHandleTextFocused, it)
    }

}
