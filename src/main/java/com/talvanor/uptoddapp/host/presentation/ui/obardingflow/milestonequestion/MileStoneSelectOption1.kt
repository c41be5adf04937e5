/*
 * Records the second option as the answer to a milestone question when invoked, giving a
 * no-argument callback that can be passed wherever a () -> Unit is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Question
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response

class MileStoneSelectOption1(
    private val response: SnapshotStateList<Response>,
    private val questionList: Question,
) : () -> Unit {

    // Replaces any earlier answer to this question with the second option.
    override fun invoke() {
        // Removing before adding leaves one entry for a question with a non-null id; the new entry
        // stores the id, or an empty string when it is null.
        response.removeIf { it.questionName == questionList.id }
        response.add(
            Response(
                questionName = questionList.id ?: "",
                answer = questionList.options[1] as String
            )
        )
    }
}
