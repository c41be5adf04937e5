package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.BabyDetailSubmitRequest
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MileStoneQuestionViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Submits from the bottom sheet, then hides it.
 */
internal fun MileStoneSubmitAndHideAction(responseList: SnapshotStateList<Response>, mileStoneResponse: MileStoneQuestionResponse?, viewModel: MileStoneQuestionViewModel, isDevFormFilled: Boolean, importanceText: MutableState<String>, showBottomSheet: MutableState<Boolean>): () -> Unit {
    return { ->
        // The comment goes into this request's copy of the answers only, so the shared list keeps
        // one entry per question and a second submit sends the comment once.
        val answers = responseList.toMutableList()
        if (!checkUserInput(importanceText.value)) {
            answers.add(Response(importanceText.value, mileStoneResponse!!.data.allQuestions.last().questions[0].id))
            setLogCat("TAG_DATA_ITEM", "data_item_contains items " + answers.size)
        }
        // The request is built from the answers with the comment appended.
        viewModel.submitMileStoneResponse(BabyDetailSubmitRequest(mileStoneResponse?.data?.babyDetails?.id ?: "", answers), isDevFormFilled)
        // The sheet is hidden right after the submit call, not after a result arrives.
        showBottomSheet.value = false
    }
}
