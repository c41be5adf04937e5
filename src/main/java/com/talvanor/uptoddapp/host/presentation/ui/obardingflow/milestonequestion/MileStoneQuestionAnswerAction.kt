/*
 * Writes a default answer for one milestone question into an observable Compose list, so readers
 * of the list recompose.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Question
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response

// Replaces any earlier answer to this question with its first option
internal fun MileStoneQuestionAnswerAction(responses: SnapshotStateList<Response>, questionList: Question,
) {
    // Removing all earlier matches first stops answers to this question from piling up.
    responses.removeIf { it.questionName == questionList.id }
    responses.add(Response(questionList.options[0], questionList.id.orEmpty()))
}
