/*
 * Renders the two free-text inputs of the poll form, a description box and a question box, inside
 * one lazy list item. The text and focus of each field live in MutableState objects passed in, so
 * the caller owns them and can read them when submitting. Each EditTextInProfile gets its values
 * through the get helpers and reports changes through setter extensions bound to those same state
 * objects. The description comes first and has a minimum height of 100dp.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PollPostFieldsItem(
    private val editDescriptionText: MutableState<String>,
    private val isEditDescriptionFocused: MutableState<Boolean>,
    private val askQuestionText: MutableState<String>,
    private val isAskQuestionFocused: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        lazyItemScope.run {
            EditTextInProfile(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth(),
                getEditDescriptionText(editDescriptionText),
                "Poll Description.",
                getEditDescriptionFocused(isEditDescriptionFocused),
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp,
                    )
                    .heightIn(min = 100.dp),
                onFocusChanged = isEditDescriptionFocused::setEditDescriptionFocused,
                onValueChanged = editDescriptionText::setEditDescriptionText
            )

            // The question field uses the same outer padding but, unlike the description, sets no
            // minimum height.
            EditTextInProfile(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    )
                    .fillMaxWidth(),
                getAskQuestionText(askQuestionText),
                "Ask a Question.",
                getAskQuestionFocused(isAskQuestionFocused),
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 8.dp,
                        end = 0.dp
                    ),
                onFocusChanged = isAskQuestionFocused::setAskQuestionFocused,
                onValueChanged = askQuestionText::setAskQuestionText
            )
        }
    }
}
