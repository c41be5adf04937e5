/*
 * Returns a callback that logs under "tag_quiz" and then sets the lock popup flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.setLogCat

internal fun lockPopupAction(
    lockPopupState: MutableState<Boolean>
): () -> Unit {
    return {
        setLogCat("tag_quiz","showLockPopup")
        lockPopupState.value = true
    }

}
