/*
 * Uploads locally stored data in the background: pending expert-chat and ask-question queries, and
 * marked short and reel ids. Each upload reads what a repository has stored, sends it, and then
 * clears the local copy. Chat queries are cleared only after a Success result. Marked ids are
 * cleared as soon as the request call returns. The expert-chat path needs a session token whose
 * date check passes for today, and the ask-question path needs a stored session id.
 */
package com.talvanor.uptoddapp.host.domain.network.service

import android.content.Context
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.chats.submitchat.SubmitChatRequest
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.AskQuestionRepository
import com.talvanor.uptoddapp.host.domain.repository.PlannerRepository
import com.talvanor.uptoddapp.host.domain.repository.inshort.InShortPagerRepository
import com.talvanor.uptoddapp.host.domain.repository.reels.ReelRepository
import com.talvanor.uptoddapp.host.usecase.ExpertChatSupport
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.yield

class ChatDataUploadBg(private val context: Context) {

    /**
     * Although lazy, this is resolved during construction, because the planner and ask-question
     * repositories take it as an argument.
     */
    private val sharedPreferences: TalvanorSharedPreferences by lazy {
        TalvanorSharedPreferences.getInstance(context)
    }

    private val repo: PlannerRepository =
        PlannerRepository(ApiService.expertApiInterface, sharedPreferences)

    private val inShortRepo: InShortPagerRepository =
        InShortPagerRepository(context, ApiService.inShortApi)

    private val reelsShortApis: ReelRepository =
        ReelRepository(context, ApiService.reelsApi, ApiService.inShortApi)

    private val askQuestionRepo: AskQuestionRepository =
        AskQuestionRepository(sharedPreferences, ApiService.askQuestionApi())

    /**
     * Read once per instance, so later calls on the same object reuse this pair even if the stored
     * token changes.
     */
    private val token: Pair<String, String> by lazy {
        sharedPreferences.expertChatSessionToken
    }

    private val dateClass = DateClass()

    suspend fun uploadChatBg() {
        // 1. Token Check
        val currentSysTime = dateClass.createdCurrentTimeData(System.currentTimeMillis(), "dd-MM-yyyy")
        val tokenPair = token
        var tokenValue: String? = null

        // The token's first element is used only if isValidTicket accepts today's dd-MM-yyyy date
        // against its second element. Otherwise tokenValue stays null and nothing is sent.
        if (ExpertChatSupport.isValidTicket(currentSysTime, tokenPair.second)) {
            tokenValue = tokenPair.first
        }


        // 2. Query Check
        val query = repo.getQuery()
        var currentQuery = ""
        // Each stored part gets a trailing space, e.g. ["hi", "there"] becomes "hi there ", and an
        // empty list gives "".
        query.forEach {
            currentQuery += "$it "
        }

        if (!checkUserInput(currentQuery) && tokenValue != null) {
            // Only leading whitespace is removed, so the trailing joining space remains in the
            // sent text.
            val finalQuery = currentQuery.trimStart()

            // 3. API Call
            sendMsg(finalQuery, repo, tokenValue)

        } else {
            setLogCat(
                "TAG_CHAT_SERVICE",
                " is Query is Empty ${checkUserInput(currentQuery)} and Session is Null or Empty? ${tokenValue == null}"
            )
        }

        // Suspends briefly so other coroutines can run and cancellation can take effect.
        yield()
    }

    private suspend fun sendMsg(
        trimStart: String,
        repo: PlannerRepository,
        tokenValue: String
    ) {
        // Submits with an empty list as the second argument. collectLatest may cancel handling of
        // an earlier emission when a newer one arrives.
        repo.submitTicket(SubmitChatRequest(trimStart, tokenValue), emptyList()).collectLatest { result ->
            when (result) {
                is ApiResponseWrapper.Error -> {
                    setLogCat(
                        "TAG_CHAT_SERVICE_RESPONSE",
                        "ERROR -- ${result.data} and Error ${result.exception?.localizedMessage ?: "Unknown Error"}"
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    setLogCat(
                        "TAG_CHAT_SERVICE_RESPONSE",
                        "LOADING -- Uploading Query ${result.data}"
                    )
                }

                is ApiResponseWrapper.Success -> {
                    setLogCat(
                        "TAG_CHAT_SERVICE_RESPONSE",
                        "SUCCESS Query ${result.data}"
                    )
                    // Clearing only on Success means an Error or Loading result leaves the query
                    // stored for the next run.
                    repo.setQuery("")
                }
            }
        }
    }

    suspend fun uploadAskQuestionChatBg() {
        val query = askQuestionRepo.getQuery()
        val sessionId = askQuestionRepo.getSessionId()
        var currentQuery = ""

        // No valid session: nothing to upload
        if (sessionId.first == "-1" || sessionId.first == "-1L" || checkUserInput(sessionId.first)) {
            return
        }

        query.forEach {
            currentQuery += "$it "
        }

        if (!checkUserInput(currentQuery)) {
            sendUploadAskQuestionMsg(
                currentQuery.trimStart(),
                askQuestionRepo,
                sessionId.first,
                sessionId.second
            )
        } else {
            setLogCat(
                "TAG_CHAT_SERVICE",
                " is Query is Empty ${checkUserInput(currentQuery)} and Session is Null or Empty?"
            )
        }

        yield()
    }

    suspend fun uploadLatestBgCalInstance() {
        // Sends the marked ids tagged SHORT, then clears them. If markedRequest throws, clearData
        // is not reached.
        inShortRepo.markedRequest(inShortRepo.getMarkIds(),"SHORT")
        inShortRepo.clearData()
    }

    suspend fun uploadLatestReelsItem() {
        // Same order as the short upload, tagged REEL.
        reelsShortApis.markedRequest(reelsShortApis.getMarkIds(),"REEL")
        reelsShortApis.clearData()
    }
}
