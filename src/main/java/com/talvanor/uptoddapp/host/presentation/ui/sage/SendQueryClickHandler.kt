/*
 * Click handler that validates the typed query and then either shows the validation result as a
 * toast or hands the query, the session id and the screen name to the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.ChatScreenViewModel
import com.talvanor.uptoddapp.host.usecase.ExpertChatSupport
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

class SendQueryClickHandler(
    private val context: Context,
    private val viewModel: ChatScreenViewModel,
    private val chatScreen: String,
    private val chatQuery: MutableState<String>,
    private val sessionIdMain: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        val error = ExpertChatSupport.isValidQuery(chatQuery.value)
        // Whenever checkUserInput() on the result returns false, the result string is shown as a
        // toast and sending stops.
        if (!error.checkUserInput()) {
            context.toastMsg(error)
            return
        }
        // Both states are read at click time, so the latest query text and session id are sent.
        viewModel.sendQuery(chatQuery.value, sessionIdMain.value, chatScreen)

    }
}
