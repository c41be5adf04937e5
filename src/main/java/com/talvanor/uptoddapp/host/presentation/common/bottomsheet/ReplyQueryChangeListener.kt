/*
 * Writes each new text value into replyQuery exactly as received, with no trimming or length check
 * here.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

internal class ReplyQueryChangeListener(
    private val replyQuery: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(newValue: String) {
        this.replyQuery.value = newValue
    }
}
