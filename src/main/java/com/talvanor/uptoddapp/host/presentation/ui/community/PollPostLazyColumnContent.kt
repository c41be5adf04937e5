/*
 * Appends the poll form's rows to a LazyColumn in a fixed top-to-bottom order and hands each row
 * the Compose states it needs. The option rows and the add-option row both get itemButton and
 * optionSize, so they work on the same option state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Fills the poll form list: description and question, the option rows,
 * the add-option row, the duration picker and the trailing static rows.
 */
internal class PollPostLazyColumnContent(
    private val editDescriptionText: androidx.compose.runtime.MutableState<String>,
    private val isEditDescriptionFocused: androidx.compose.runtime.MutableState<Boolean>,
    private val askQuestionText: androidx.compose.runtime.MutableState<String>,
    private val isAskQuestionFocused: androidx.compose.runtime.MutableState<Boolean>,
    private val optionSize: androidx.compose.runtime.MutableIntState,
    private val itemButton: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    private val isFocused: androidx.compose.runtime.MutableIntState,
    private val context: Context,
    private val durationSelected: androidx.compose.runtime.MutableState<String>,
    private val durationSelectedFocused: androidx.compose.runtime.MutableState<Boolean>
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    /**
     * LazyColumn calls this with its scope whenever the list content is rebuilt, and the order of
     * the calls below is the order the rows appear.
     */
    override fun invoke(lazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        // The fields item is built inside the lambda and applied straight away to this item scope.
        lazyColumn.item(
            content = {
                PollPostFieldsItem(
                    editDescriptionText,
                    isEditDescriptionFocused,
                    askQuestionText,
                    isAskQuestionFocused
                )(this)
            }
        )
        lazyColumn.item(content = PollPostScreenComposableSingletons.lambda1)
        // The first argument, made from optionSize by createPollPostScreenLambda15, sets the
        // option rows. Each row gets its own it along with the shared list, focus index and
        // context.
        lazyColumn.items(
            createPollPostScreenLambda15(optionSize),
            itemContent = {
                PollOptionItem(itemButton, isFocused, context, optionSize)(this, it)
            }
        )
        lazyColumn.item(
            content = {
                with(PollAddOptionItem(itemButton, optionSize)) { Content() }
            }
        )
        lazyColumn.item(
            content = {
                with(PollDurationItem(durationSelected, durationSelectedFocused)) { Content() }
            }
        )
        lazyColumn.item(content = PollPostScreenComposableSingletons.lambda3)
    }
}
