/*
 * Invoking an instance saves the third option of a milestone question into the shared response
 * list; being a () -> Unit, it can serve directly as a click callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Question
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response

class MileStoneSelectOption2(
    private val response: SnapshotStateList<Response>,
    private val questionList: Question,
) : () -> Unit {

    // Replaces any earlier answer to this question with the third option.
    override fun invoke() {
        // Because the SnapshotStateList is Compose state, both this removal and the add below
        // notify composables that read the list.
        response.removeIf { it.questionName == questionList.id }
        response.add(
            Response(
                questionName = questionList.id ?: "",
                answer = questionList.options[2] as String
            )
        )
    }
}
