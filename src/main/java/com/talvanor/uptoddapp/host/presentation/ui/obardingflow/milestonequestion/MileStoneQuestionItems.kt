/*
 * Lays out the milestone questionnaire as lazy list items and wires its buttons and fields to
 * action objects. The items come in order: the header, one item per entry in allQuestions, then a
 * closing item with the free-text question and Submit. The inline field shows only when
 * programType is "INTRO_PROGRAM" and checkUserInput on the question text is false. The sheet is
 * composed whenever showBottomSheet is true, and MileStoneSubmitAction is handed that state.
 * responseList, importanceText, commentLimitExceed and showBottomSheet are shared by every piece,
 * so the inline field, the sheet and both submits work on the same answers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.markFeature.MarkFeatureData
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.MileStoneQuestionResponse
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.Question
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.milestone.question.Response
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.DoLogoutViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.MileStoneQuestionViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

// The milestone question list and the helpers its pieces call: the header, one block per question
// section, then the "Others" question answered in free text and the submit button. The paid
// programs take that free-text answer in a sheet after Submit; the free program inline.

internal fun LazyListScope.milestoneQuestionItems(
    response: MileStoneQuestionResponse?,
    isDevFormFilled: Boolean,
    showMenu: MutableState<Boolean>,
    doLogoutViewModel: DoLogoutViewModel,
    dataItemContains: MutableState<String>,
    responseList: SnapshotStateList<Response>,
    totalSum: Int,
    importanceText: MutableState<String>,
    commentLimitExceed: MutableState<Boolean>,
    loadingState: MutableState<String>,
    context: Context,
    viewModel: MileStoneQuestionViewModel,
    showBottomSheet: MutableState<Boolean>
) {
    item { MileStoneQuestionItem(response, isDevFormFilled, showMenu, doLogoutViewModel) }
    // One item per question section. With no response or no question list the count is 0, so only
    // the header and the closing item show.
    items(response?.data?.allQuestions?.size ?: 0) { index ->
        MileStoneQuestionItemContent(response, dataItemContains, responseList).invoke(this, index)
    }
    item {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Both conditions must hold: the program type is compared as an exact string, and the
            // question text from dataItemContains goes through checkUserInput.
            if (viewModel.programType == "INTRO_PROGRAM" && !dataItemContains.value.checkUserInput()) {
                ImportanceQuestion(dataItemContains, importanceText, commentLimitExceed)
            }
            // The button shows as loading when checkUserInput on the loading text is false. Its
            // four numeric arguments match those of the sheet's Submit.
            BlueButtonWidget(
                "Submit", 0, 0, 24, 32,
                isLoading = !loadingState.value.checkUserInput(),
                listener = MileStoneSubmitAction(
                    responseList, totalSum, context, viewModel, response, isDevFormFilled,
                    commentLimitExceed, showBottomSheet, importanceText
                )
            )
            // The sheet is part of the composition only while showBottomSheet is true.
            // DismissBottomSheetAction receives that same state for the sheet's dismiss request.
            if (showBottomSheet.value) {
                ModalBottomSheet(onDismissRequest = DismissBottomSheetAction(showBottomSheet)) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        ImportanceQuestion(dataItemContains, importanceText, commentLimitExceed)
                        // This Submit passes no isLoading and uses MileStoneSubmitAndHideAction,
                        // which is also handed showBottomSheet.
                        BlueButtonWidget(
                            "Submit", 0, 0, 24, 32,
                            listener = MileStoneSubmitAndHideAction(
                                responseList, response, viewModel, isDevFormFilled, importanceText, showBottomSheet
                            )
                        )
                    }
                }
            }
        }
    }
}

/** The "Others" section's question, answered in at most 120 characters. */
@Composable
private fun ImportanceQuestion(
    dataItemContains: MutableState<String>,
    importanceText: MutableState<String>,
    commentLimitExceed: MutableState<Boolean>
) {
    // The question text comes from dataItemContains, so the inline field and the sheet show the
    // same question.
    Text(
        text = dataItemContains.value,
        style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight.W500, fontFamily = mediumDmSans)
    )
    // Every edit goes through ImportanceTextChangeHandler with both states, which decides what is
    // stored and whether the limit flag is set. The field takes its error look while
    // commentLimitExceed is true.
    OutlinedTextField(
        value = importanceText.value,
        onValueChange = ImportanceTextChangeHandler(importanceText, commentLimitExceed),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        isError = commentLimitExceed.value,
        shape = RoundedCornerShape(12.dp)
    )
}

/**
 * Each click builds a MileStoneQuestionAnswerAction inside the lambda, whereas the second and
 * third helpers return their action object itself as the click handler.
 */
internal fun firstOptionClick(responses: SnapshotStateList<Response>, question: Question): () -> Unit =
    { MileStoneQuestionAnswerAction(responses, question) }

internal fun secondOptionClick(responses: SnapshotStateList<Response>, question: Question): () -> Unit =
    MileStoneSelectOption1(responses, question)

internal fun thirdOptionClick(responses: SnapshotStateList<Response>, question: Question): () -> Unit =
    MileStoneSelectOption2(responses, question)

/**
 * Binds a question and one option text into a handler that then takes a String on each call.
 */
internal fun onOptionClick(responses: SnapshotStateList<Response>, question: Question, option: String): (String) -> Unit =
    QuestionResponseUpdater(responses, question, option)

@Composable
internal fun RowScope.firstOptionLabel(question: Question, responses: SnapshotStateList<Response>) =
    MileStoneOptionText0(question, responses)

@Composable
internal fun RowScope.secondOptionLabel(question: Question, responses: SnapshotStateList<Response>) =
    MileStoneOptionText1(question, responses)

@Composable
internal fun RowScope.thirdOptionLabel(question: Question, responses: SnapshotStateList<Response>) =
    MileStoneOptionText2(question, responses)

/**
 * Loading is held as a String, not a Boolean. The Submit button derives its loading look from it
 * through checkUserInput.
 */
internal fun setLoading(loading: MutableState<String>, value: String) {
    loading.value = value
}

internal fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

internal fun getError(error: MutableState<String>): String = error.value

/**
 * A null value clears the feature dialog's data.
 */
internal fun setMarkFeatureDialog(markFeatureDialog: MutableState<MarkFeatureData?>, value: MarkFeatureData?) {
    markFeatureDialog.value = value
}

internal fun setIsLateDialog(isLateDialog: MutableState<Boolean>, value: Boolean) {
    isLateDialog.value = value
}
