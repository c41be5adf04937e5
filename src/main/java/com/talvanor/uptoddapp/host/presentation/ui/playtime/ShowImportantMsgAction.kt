/*
 * Opens the tips bottom sheet showing the activity's important message.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcast

internal class ShowImportantMsgAction(
    private val value: ActivityPodcast,
    private val showTipsBottomSheetDelegate: MutableState<Pair<String, Boolean>>
) : () -> Unit {
    override fun invoke() {
        // The message and the visible flag are set together, so the sheet never opens with stale
        // text.
        showTipsBottomSheetDelegate.value = Pair(value.importantMsg, true)
    }
}
