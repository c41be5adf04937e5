/*
 * Stays suspended while collecting the view model's submitResponse flow and passes each result to
 * handleSubmitResult. collectLatest cancels a running handler when a newer value arrives, but the
 * handler never suspends, so each call finishes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.viewmodel.QuizViewModel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeSubmitResponse(
    questionViewModel:QuizViewModel,
    navController:NavController?,
    isLoading:MutableState<String>,
    isError:MutableState<String>,
    isAttended: MutableState<Boolean>
) {
    questionViewModel.submitResponse.collectLatest {
        handleSubmitResult(it,navController,isLoading, isError, isAttended)
    }
}
