/*
 * Handles a chosen translation value: it closes the translation screen, then submits the value to
 * PlayTimeViewModel as a LANGUAGE_TRANSLATION personalise request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityRequest
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel

class LanguageTranslationHandler(
    private val itemId: Long,
    private val activityViewModel: PlayTimeViewModel,
    private val showTranslationScreen: MutableState<Boolean>
) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        // The screen is hidden before the submit call, so it closes whatever the request later
        // returns.
        showTranslationScreen.value = false
        // itemId is narrowed with toInt(), so ids above Int.MAX_VALUE wrap, and the chosen value
        // is sent as its toString() text.
        val request =
            StorePersonaliseActivityRequest(
                itemId.toInt(),
                it.toString(),
                "",
                "LANGUAGE_TRANSLATION"
            )
        activityViewModel.submitQuestionResponse(request)
    }
}
