/*
 * Connects the ask-question screen to AskQuestionRepository. Each call launches in viewModelScope,
 * collects the repository's flow and re-emits every wrapper into a shared flow that the screen
 * collects. All of this work is cancelled when the view model is cleared.
 */
package com.talvanor.uptoddapp.host.presentation.ui.askquestion.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.askquestion.submit.AskQuestionRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.AskQuestionRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The questions asked about one item (a session, a webinar, a short): the chat of the item, and
 * sending a question. A question is kept as pending (for the background upload) until the server
 * takes it.
 */
class AskQuestionViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = AskQuestionRepository(
        TalvanorSharedPreferences.getInstance(application),
        ApiService.askQuestionApi()
    )

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val _chatResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val chatResponse: SharedFlow<ApiResponseWrapper<*>> = _chatResponse

    private val _submitResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitResponse: SharedFlow<ApiResponseWrapper<*>> = _submitResponse

    /**
     * Each call starts its own collection, so calling it twice runs two collections that both feed
     * chatResponse.
     */
    fun getAskQuestionChat(sessionId: String, feature: String?) {
        viewModelScope.launch {
            repository.getAskQuestionChatResponse(sessionId, feature).collect { _chatResponse.emit(it) }
        }
    }

    fun submitQuestion(query: String, sessionId: String, feature: String) {
        viewModelScope.launch {
            // setQuery completes before the request starts, so the question is stored even if the
            // request then fails.
            repository.setQuery(query, sessionId, feature)
            repository.submitAskQuestionResponse(AskQuestionRequest(query, sessionId, feature)).collect {
                _submitResponse.emit(it)
            }
        }
    }

    /** A message's time ("yyyy-MM-ddTHH:mm:ss.SSSZ") as Indian time of day, or "" when it has none. */
    fun getMessageTime(time: String?): String =
        if (checkUserInput(time)) "" else try {
            // The timestamp is cut to its time of day before the IST conversion. Any exception
            // along the way is caught, so one bad value gives an empty label instead of crashing
            // the list.
            DateClass().convertTimeToIST(DateClass().convertDate(time!!, "HH:mm:ss"))
        } catch (e: Exception) {
            ""
        }
}
