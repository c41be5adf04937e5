/*
 * Plain functions that the flash card screens use for their state and clicks. The getter and
 * setters only read or write the MutableState handed to them, so the screen owns every value. The
 * two click functions build a click object and run it at once. submitSuggestion and
 * handleSubmitSuggestedResponse make up the request's round trip: the first sends the form unless
 * a request is already in flight, and the second maps each response onto the loading and error
 * setters, storing the message at class level and leaving the screen on success.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityRequest
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SuggestedActivityViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

// What the two flash card screens call and hold nowhere else: the reads and writes their lambda
// files make on the state the screen hands them, and the screens' own click and response steps.

internal fun getNoOfActivity(noOfActivity: MutableState<Int?>): Int? = noOfActivity.value

/**
 * Writing any of these states recomposes every composable that reads it; null here means no count
 * has been picked.
 */
internal fun setNoOfActivity(noOfActivity: MutableState<Int?>, value: Int?) {
    noOfActivity.value = value
}

internal fun setMedicalDesc(medicalDesc: MutableState<String>, value: String) {
    medicalDesc.value = value
}

internal fun setSelectedOption(selectedOption: MutableState<String>, value: String) {
    selectedOption.value = value
}

internal fun setIsLoading(isLoading: MutableState<Boolean>, value: Boolean) {
    isLoading.value = value
}

internal fun setErrorMsg(errorMsg: MutableState<String>, value: String) {
    errorMsg.value = value
}

/** A tap on an empty part of the toys activity form: focus and keyboard go away. */
internal fun clickedWithoutRipple(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) =
    FlashCardActivityClearFocusClick(focusManager, keyboardController).invoke()

/** Suggested Activity on the flash card screen: opens the toys activity form for this toy. */
internal fun suggestedActivityClick(navController: NavController?, toy: Toy?) =
    OpenFlashCardActivityClick(navController, toy).invoke()

/**
 * Suggest Now: while a request is in flight nothing is sent; otherwise the form goes to the view
 * model as it stands (an unpicked count as 0), which checks it before sending.
 */
internal fun submitSuggestion(
    viewModel: SuggestedActivityViewModel,
    toyId: String,
    isLoading: Boolean,
    noOfActivity: Int?,
    medicalDesc: String,
    selectedOption: String,
) {
    // isLoading is the value at the moment of the tap, so a second tap while Loading is set sends
    // nothing.
    if (!isLoading) {
        // A null count is sent as 0. The arguments go in this order: selectedOption, medicalDesc,
        // the count, then toyId.
        viewModel.submitSuggestedActivity(SuggestActivityRequest(selectedOption, medicalDesc, noOfActivity ?: 0, toyId))
    }
}

/**
 * The answer to Suggest Now, in the form the form screen collects it (its own setters): loading,
 * an error to show, or the stored suggestion, whose message the flash card screen shows as a tip
 * once this screen has gone back to it.
 */
internal fun handleSubmitSuggestedResponse(
    navController: NavController?,
    setIsLoading: (Boolean) -> Unit,
    setErrorMsg: (String) -> Unit,
    response: ApiResponseWrapper<*>,
) {
    when (response) {
        is ApiResponseWrapper.Error -> {
            // Error stops the spinner and shows text built from the error body and the exception.
            setIsLoading(false)
            setErrorMsg(getErrorText(response.data, response.exception))
        }
        is ApiResponseWrapper.Loading -> {
            // Loading clears any earlier error, so the old message does not show next to the
            // spinner.
            setIsLoading(true)
            setErrorMsg("")
        }
        is ApiResponseWrapper.Success -> {
            setIsLoading(false)
            setErrorMsg("")
            // The cast expects a success to carry a StorePersonaliseActivityResponse. The message
            // goes into a field read through the class, shared by every instance, before the pop,
            // so it is already there when the earlier screen returns.
            SuggestedActivityViewModel.isActivitySuggested = (response.data as StorePersonaliseActivityResponse).data.msg
            // With a null navController the message is still stored, but this screen stays open.
            navController?.popBackStack()
        }
    }
}
