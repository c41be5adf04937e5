/*
 * getQuiz and submitQuiz each launch a coroutine in viewModelScope that collects a repository flow
 * and forwards every value it yields. The quiz goes to a StateFlow that holds only the latest
 * value. Submit results go to a SharedFlow with no replay, so the screen must already be
 * collecting before it calls submitQuiz. responses and isAttended are Compose state that the
 * screen reads and writes itself, and the companion's pair lives in the process, apart from any
 * ViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.talvanor.uptoddapp.host.domain.model.quiz.submit.QuizSummitRequest
import com.talvanor.uptoddapp.host.domain.model.quiz.submit.Response
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import com.talvanor.uptoddapp.host.domain.repository.QuizApiRepository
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads one Super Daily quiz and submits its answers. The last submitted result (taken, and the
 * score as "score/total") is kept for the whole app, so the activity detail screen can show it.
 */
class QuizViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = QuizApiRepository(application, ApiService.quizApi())

    /** The answers picked on the quiz screen, one per question. */
    val responses = mutableStateListOf<Response>()

    /** True once this quiz was submitted here: the options are locked from then on. */
    val isAttended = mutableStateOf(false)

    /**
     * Null until getQuiz's flow yields its first value.
     */
    private val _quizResponse = MutableStateFlow<ApiResponseWrapper<*>?>(null)
    val quizResponse: StateFlow<ApiResponseWrapper<*>?> get() = _quizResponse

    /**
     * With no replay and no buffer, a result emitted while nobody collects is dropped, and emit
     * waits until the current collectors take it.
     */
    private val _submitResponse = MutableSharedFlow<ApiResponseWrapper<*>>()
    val submitResponse: SharedFlow<ApiResponseWrapper<*>> get() = _submitResponse

    /**
     * Each call starts another collection, so two calls leave two collectors writing the same
     * state and the latest value wins.
     */
    fun getQuiz(id: String) {
        viewModelScope.launch {
            repository.getQuizApiInterface(id).collect { _quizResponse.value = it }
        }
    }

    fun submitQuiz(response: List<Response>, id: String) {
        viewModelScope.launch {
            // toList copies the answers, so later edits to responses cannot change the request
            // being sent.
            repository.submitQuizResponse(QuizSummitRequest(id, response.toList())).collect {
                _submitResponse.emit(it)
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and kept until the process ends; it starts as not taken.
         */
        private var quizTake: Pair<Boolean, String> = Pair(false, "")

        fun setQuizTake(value: Pair<Boolean, String>) {
            quizTake = value
        }

        fun isQuizTake(): Pair<Boolean, String> = quizTake
    }
}
