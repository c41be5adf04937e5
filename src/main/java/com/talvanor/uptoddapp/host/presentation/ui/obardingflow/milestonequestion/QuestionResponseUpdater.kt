/*
 * Builds a handler that records the captured answer in the shared list, keeping one entry per
 * question id for the submit count check.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Question
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response

// Replaces any earlier answer to the question with the selected one.
internal fun QuestionResponseUpdater(responseList: SnapshotStateList<Response>, questionList: Question, answer: String): (String) -> Unit {
    // The lambda's String argument is ignored; only the captured answer is stored.
    return { it: String ->
        responseList.removeIf { it.questionName == questionList.id }
        responseList.add(Response(answer, questionList.id ?: ""))
    }
}
