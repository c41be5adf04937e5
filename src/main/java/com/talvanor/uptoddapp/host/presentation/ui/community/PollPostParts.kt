/*
 * Adapts the poll composer's state and callbacks to the pieces that do the work. Each function
 * either wraps a handler object (PollPostCreateResultHandler, PopBackStackAction,
 * ShareButtonLabel, PollPostLazyColumnContent) or reads or writes one Compose state. The
 * MutableState and SnapshotStateList objects are shared: the form writes the question, options and
 * duration, and the SHARE label and NewPollAction read those same objects. A send goes through
 * NewPollAction, and its outcome comes back through the lambda that pollResponseHandler returns,
 * which writes isLoading and error.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimationState
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

// The poll composer's (CreatePollPostScreen) handlers and state access, under the names its
// pieces call them by; each hands on to the piece that does the work.

/** The answer to creating a poll, handed to PollPostCreateResultHandler. */
internal fun pollResponseHandler(
    context: Context,
    controller: NavController?,
    isLoading: MutableState<Boolean>,
    error: MutableState<String>
): suspend (ApiResponseWrapper<*>?) -> Unit {
    // The handler is built once and shared by every response the returned lambda receives.
    val handler = PollPostCreateResultHandler(context, controller, isLoading, error)
    // A null response is dropped without touching isLoading or error, so a loading flag set before
    // the request stays as it is.
    return { response -> if (response != null) handler(response) }
}

/** The composer's back arrow. */
internal fun backClickHandler(controller: NavController?): () -> Unit = PopBackStackAction(controller)

/** The composer's SHARE label: blue once the poll can be sent. */
@Composable
internal fun RowScope.newPollButtonContent(
    textFields: SnapshotStateList<String>,
    askQuestion: MutableState<String>,
    duration: MutableState<String>
) = ShareButtonLabel(textFields, askQuestion, duration)(this)

/** The composer's form: description, question, options, add option, duration. */
internal fun pollListContent(
    editDescriptionText: MutableState<String>,
    isEditDescriptionFocused: MutableState<Boolean>,
    askQuestionText: MutableState<String>,
    isAskQuestionFocused: MutableState<Boolean>,
    optionSize: MutableIntState,
    itemButton: SnapshotStateList<String>,
    isFocused: MutableIntState,
    context: Context,
    durationSelected: MutableState<String>,
    durationSelectedFocused: MutableState<Boolean>
): LazyListScope.() -> Unit = PollPostLazyColumnContent(
    editDescriptionText, isEditDescriptionFocused, askQuestionText, isAskQuestionFocused, optionSize,
    itemButton, isFocused, context, durationSelected, durationSelectedFocused
)

/**
 * The composer's SHARE: sends the poll only when its label is blue (the question, every option and
 * the duration filled in), and not while one is being sent.
 */
internal class NewPollAction(
    private val viewModel: CommunityProfileViewModel,
    private val editDescriptionText: MutableState<String>,
    private val askQuestionText: MutableState<String>,
    private val itemButton: SnapshotStateList<String>,
    private val durationSelected: MutableState<String>,
    private val isLoading: MutableState<Boolean>
) : () -> Unit {
    // The states are read at tap time, so the check sees the form's current contents, not their
    // contents at construction.
    override fun invoke() {
        // NewPollAction reads isLoading but never sets it, so a second tap is refused only once
        // something else has set the flag to true.
        if (isLoading.value) return
        // checkUserInput must be false for the question, for every option and for the duration. If
        // any one option fails, nothing is sent. An empty option list passes the middle test,
        // because none on an empty list is true.
        if (!checkUserInput(askQuestionText.value) && itemButton.none { checkUserInput(it) } &&
            !checkUserInput(durationSelected.value)
        ) {
            // toList copies the snapshot list, so the view model gets a plain list that later
            // edits to the form cannot change.
            viewModel.createPostPoll(editDescriptionText.value, askQuestionText.value, itemButton.toList(), durationSelected.value)
        }
    }
}

/** How many option rows the form draws. */
internal fun createPollPostScreenLambda15(optionSize: MutableIntState): Int = optionSize.intValue

/** The loading animation's progress. */
internal fun createPollPostScreenLambda1(progress: LottieAnimationState): Float = progress.value

/**
 * Writing a MutableState recomposes every composable that read it. This setter and the ones below
 * do nothing else.
 */
internal fun setIsLoading(isLoading: MutableState<Boolean>, value: Boolean) {
    isLoading.value = value
}

internal fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

/**
 * Reading value inside composition subscribes the reader to later writes.
 */
internal fun getEditDescriptionText(state: MutableState<String>): String = state.value

internal fun getEditDescriptionFocused(state: MutableState<Boolean>): Boolean = state.value

/**
 * This is an extension form of the same write, called on the state itself.
 */
internal fun MutableState<String>.setEditDescriptionText(value: String) {
    this.value = value
}

internal fun MutableState<Boolean>.setEditDescriptionFocused(value: Boolean) {
    this.value = value
}

internal fun getAskQuestionText(state: MutableState<String>): String = state.value

internal fun getAskQuestionFocused(state: MutableState<Boolean>): Boolean = state.value

internal fun MutableState<String>.setAskQuestionText(value: String) {
    this.value = value
}

internal fun MutableState<Boolean>.setAskQuestionFocused(value: Boolean) {
    this.value = value
}

/**
 * The duration is read as stored, with no check. NewPollAction does its own check before sending.
 */
internal fun getDurationSelected(state: MutableState<String>): String = state.value
