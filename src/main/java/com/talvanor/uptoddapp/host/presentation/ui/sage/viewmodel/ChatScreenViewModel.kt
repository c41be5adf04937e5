/*
 * Backs a chat screen by loading a chat's history into chatResponse, keeping the visible message
 * list in chats and sending user queries to the repository. sendQuery builds a request and hands
 * it to createChat. createChat appends the user's message, buffers the text, emits Loading on
 * submitResponse and then calls pushChatQuery, which submits the buffered text together with the
 * current list. The two buffers, queryString and requestString, persist across calls and are
 * emptied only when the list starts empty or a submit ends in Success or Error. updateSessionID
 * stores a session under preference keys chosen by the screen type.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.askquestion.Suggestion
import com.talvanor.uptoddapp.host.domain.model.chats.chat.Message
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.PlannerRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.isNetworkAvailable
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatScreenViewModel(application: Application) :
    AndroidViewModel(application) {

    private val app: Application by lazy { application }

    private val repo: PlannerRepository = PlannerRepository(
        ApiService.expertApiInterface,
        TalvanorSharedPreferences.getInstance(application)
    )

    /**
     * Built with no replay, so anything emitted while no collector is subscribed is dropped rather
     * than delivered later.
     */
    private val _chatResponse =
        MutableSharedFlow<ApiResponseWrapper<*>>()
    val chatResponse: SharedFlow<ApiResponseWrapper<*>>
        get() = _chatResponse

    private val _suggestActivity =
        MutableStateFlow<List<Suggestion>>(emptyList())
    val suggested: StateFlow<List<Suggestion>> = _suggestActivity

    private val _chats = MutableStateFlow<List<Message>>(emptyList())
    val chats: StateFlow<List<Message>> = _chats

    /**
     * Starts as null, then receives Loading from createChat and finally Success("") or Error("")
     * from pushChatQuery, so its payload carries no data.
     */
    private val _submitResponse =
        MutableStateFlow<ApiResponseWrapper<String>?>(null)
    val submitResponse: StateFlow<ApiResponseWrapper<String>?>
        get() = _submitResponse

    fun getSubscriptionType() = repo.getSubscriptionType()

    fun setPersonalizedRequest(suggestions: List<Suggestion>) {
        viewModelScope.launch {
            _suggestActivity.value = suggestions
        }
    }

    /**
     * When the network is up, every wrapper from the repository flow is forwarded; otherwise
     * exactly one Error is emitted. The inner launch does the collecting, so the outer coroutine
     * finishes right away.
     */
    fun fetchChatMessage(sessionsId: String?, isOldTicket: Boolean, chatScree: String?) {
        viewModelScope.launch {
            if (app.isNetworkAvailable()) {
                viewModelScope.launch {
                    repo.getChatResponse(
                        sessionsId, isOldTicket, chatScree
                    ).collectLatest {
                        _chatResponse.emit(it)
                    }
                }
            } else {
                _chatResponse.emit(ApiResponseWrapper.Error("No Internet Connection Found"))
            }
        }
    }

    val query: List<String>
        get() = repo.getQuery()

    private val dateTime: DateClass by lazy { DateClass() }

    /**
     * Returns an empty string when checkUserInput flags the input or when any exception is thrown,
     * including from the !! assertion. Otherwise the time and the pattern "HH:mm:ss" go to
     * convertDate, and that result goes to convertTimeToIST.
     */
    fun getMessageTime(time: String?): String {
        return if (checkUserInput(time)) {
            ""
        } else {
            try {
                val sdf = dateTime.convertDate(time!!, "HH:mm:ss")
                dateTime.convertTimeToIST(sdf)
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Accumulates across createChat calls until a submit finishes, so back-to-back queries go out
     * together.
     */
    private val queryString = StringBuilder()
    private var sessionId = ""

    fun createChat(request: SubmitChatRequest, isOldChat: Boolean) {
        viewModelScope.launch {
            setLogCat("TAG_REQUSET", "$request item")
            val date = DateClass().convertTimestampUTC(System.currentTimeMillis())
            val chatsList = mutableListOf<Message>()
            chatsList.addAll(_chats.value)
            // An empty list means a fresh conversation, so leftover text from an earlier one is
            // discarded.
            if (chatsList.isEmpty())
                requestString.clear()
            // Only new chats record text here. For example, queries "a" then "b" with no finished
            // submit in between give "a@@b@@", which is persisted through setQuery.
            if (!isOldChat) {
                requestString.append("${request.query}@@")
                repo.setQuery(requestString.toString())
            }
            val chatUsr = Message(date, request.query, "USER", emptyList())
            chatsList.add(chatUsr)

            // Overwritten on every call, and pushChatQuery reads whichever value is latest when it
            // runs.
            sessionId = request.sessionID
            // queryString holds the queries since the last finished submit, joined with spaces.
            queryString.append("${request.query} ")
            // The list is published before pushChatQuery runs, so the snapshot it submits includes
            // this user message.
            _chats.value = chatsList
            // Old chats get a Loading with empty text, so no typing indicator text is shown for
            // them.
            _submitResponse.emit(
                ApiResponseWrapper.Loading(if (isOldChat) "" else "Typing..")
            )
            pushChatQuery(request.feature)
        }
    }

    /**
     * Runs in its own coroutine and hands the repository the value _chats holds at call time.
     */
    private fun pushChatQuery(feature: String?) {
        viewModelScope.launch {
            repo.submitTicket(
                SubmitChatRequest(
                    queryString.toString(),
                    sessionId, feature
                ), _chats.value,
            ).collectLatest {
                // Success and Error both end the pending round: queryString and requestString are
                // cleared and any list the repository returns replaces the local one. Loading
                // leaves them alone.
                if (it is ApiResponseWrapper.Success || it is ApiResponseWrapper.Error) {
                    queryString.clear()
                    requestString.clear()
                    it.data?.let { _chats.value = it }
                    setLogCat("TAG_SUBMIT", "MAIN LIST IS Empty ${_chats.value.size}")
                }
                // The repository's own payload is not forwarded; only an empty-string Error or
                // Success reaches submitResponse, and Loading is never relayed.
                if (it is ApiResponseWrapper.Error)
                    _submitResponse.emit(
                        ApiResponseWrapper.Error("")
                    )
                if (it is ApiResponseWrapper.Success)
                    _submitResponse.emit(
                        ApiResponseWrapper.Success("")
                    )
            }

        }
    }

    /**
     * A chatScree value flagged by checkUserInput becomes a null feature, and the query is always
     * treated as a new chat.
     */
    fun sendQuery(query: String, sessionsId: String, chatScree: String?) {
        viewModelScope.launch {
            val sub = SubmitChatRequest(
                query = query,
                sessionID = sessionsId,
                feature = if (checkUserInput(chatScree)) null else chatScree
            )
            createChat(sub, false)
        }
    }

    /**
     * Replaces the list outright, and the next createChat builds on this list.
     */
    fun setChatResponse(messages: List<Message>) {
        _chats.value = messages
    }

    /**
     * Holds the "@@"-separated query text that createChat mirrors to the repository.
     */
    private val requestString = StringBuilder()

    companion object {
        val desc = "1. Only one message query feasible in 15 Minutes time frame\n" +
                "\n" +
                "2. No need for greetings, ask your question right away.\n" +
                "\n" +
                "3. Please ensure your entire question is contained within a single message. More details you provide, better we can help you\n" +
                "\n" +
                "4. Expect Quick Responses within 12-18minutes, so you won't be waiting long forthe help you need.\n"
    }

    /**
     * Picks the pair of preference keys from the screen type: flagged input uses the sage keys,
     * "NEW_RECIPE" and "GRANDMAA_TIP" use their own, and any other value stores nothing.
     */
    fun updateSessionID(sessionID: String, chatScreen: String?) {
        if (checkUserInput(chatScreen)) {
            repo.updateSessionID(
                sessionID, "Expert_CHAT_SESISON_FOR_SAGE",
                "Expert_CHAT_SESISON_SAGE_EXPRIY"
            )
        } else if (chatScreen == "NEW_RECIPE") {
            repo.updateSessionID(
                sessionID, "Expert_CHAT_SESISON_FOR_NUTRATION",
                "Expert_CHAT_SESISON_FOR_NUTRATION_EXIPRIY"
            )
        } else if (chatScreen == "GRANDMAA_TIP") {
            repo.updateSessionID(
                sessionID, "Expert_CHAT_SESISON_FOR_GRANDMAA",
                "Expert_CHAT_SESISON_GRANDMAA_EXPRIY"
            )
        }
    }


}
