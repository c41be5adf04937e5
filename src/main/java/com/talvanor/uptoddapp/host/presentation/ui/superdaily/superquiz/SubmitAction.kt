/*
 * Returns a click callback that sends the answer list and quiz id to submitQuiz. It keeps a
 * reference to the list, so answers changed after the callback is built are still sent.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.quiz.submit.Response
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.viewmodel.QuizViewModel

internal fun submitAction(
    questionViewModel: QuizViewModel,
    response:SnapshotStateList<Response>,
    id:String
): () -> Unit {
    return {
        questionViewModel.submitQuiz(response,id)
    }
}
