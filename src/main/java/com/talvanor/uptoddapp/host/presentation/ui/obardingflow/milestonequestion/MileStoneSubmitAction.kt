/*
 * Builds the submit handler for the milestone questions. The handler first checks the
 * comment-length flag, then compares the answer count with the question total, and shows a toast
 * if either check fails. For non-intro programs it only opens the bottom sheet and sends nothing.
 * For intro programs it adds the optional comment, logs an analytics event and submits right away.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.BabyDetailSubmitRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MileStoneQuestionViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg

internal fun MileStoneSubmitAction(responseList: SnapshotStateList<Response>, totalSum: Int, context: Context, viewModel: MileStoneQuestionViewModel, mileStoneResponse: MileStoneQuestionResponse?, isDevFormFilled: Boolean, commentLimitExceed: MutableState<Boolean>, showBottomSheet: MutableState<Boolean>, importanceText: MutableState<String>): () -> Unit {
    return {
        setLogCat("TAG_RESPONSE_SIDE", responseList.size.toString() + " AND " + totalSum)
        // The length check comes first, so a comment that is too long blocks submission even when
        // every question is answered.
        if (commentLimitExceed.value) {
            toastMsg(context, "Max Limit Reached")
        } else if (responseList.size != totalSum) {
            // Answers are counted, not matched to questions. With totalSum 5, four entries toast
            // here and five pass.
            toastMsg(context, "Please answer all the questions")
        } else {
            if (viewModel.programType != "INTRO_PROGRAM") {
                showBottomSheet.value = true
            } else {
                // The free-text comment is answered as the first question of the last group. It goes
                // into this request's copy of the answers only, so a retry counts and sends it once.
                val answers = responseList.toMutableList()
                if (!checkUserInput(importanceText.value)) {
                    // Throws if mileStoneResponse is null or the last group has no questions.
                    answers.add(Response(importanceText.value, mileStoneResponse!!.data.allQuestions.last().questions[0].id))
                    setLogCat("TAG_DATA_ITEM", "data_item_contains items " + answers.size)
                }
                if ( viewModel.programType == "INTRO_PROGRAM") {
                    TalvaNorActivityClass.fbLogger?.logEvent("free_program_onboarding_step3")
                }
                // A missing baby id is sent as an empty string and does not stop the request.
                viewModel.submitMileStoneResponse(BabyDetailSubmitRequest(mileStoneResponse?.data?.babyDetails?.id ?: "", answers), isDevFormFilled)
            }
        }
    }
}
