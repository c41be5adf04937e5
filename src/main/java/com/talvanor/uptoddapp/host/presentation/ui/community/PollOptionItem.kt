/*
 * Draws one row of a poll's option list inside a lazy list: a single-line field bound to the
 * string at optionIndex, a close button that deletes that option, and a length counter below it.
 * The options list and optionSizeState are the same objects that AddOptionAction and
 * RemoveOptionAction change, so additions, edits and removals all recompose rows from one shared
 * state. Focus is held as a single index in focusedIndexState, so only the row whose index matches
 * reads as focused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.common.compoent.editText
import com.talvanor.uptoddapp.host.presentation.theme.ColorRed
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans

/**
 * As a composable function type, an instance is called with the item scope and the row's index.
 */
internal class PollOptionItem(
    private val options: SnapshotStateList<String>,
    private val focusedIndexState: MutableIntState,
    private val context: Context,
    private val optionSizeState: MutableIntState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        items: LazyItemScope,
        optionIndex: Int,
    ) {
        // Reading from the snapshot list makes this row recompose when its string is replaced.
        val option = options[optionIndex]
        val optionPaddingModifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ).fillMaxWidth()

        // For example, with a stored focus index of 1, row 1 gets true and rows 0 and 2 get false.
        val isFocused = focusedIndexState.intValue == optionIndex

        Box(contentAlignment = Alignment.TopStart) {
            editText(
                modifier = optionPaddingModifier,
                onValueChange = remember(optionIndex) { PollOptionTextChanged(options, optionIndex, context) },
                text = option,
                singleLine = true,
                isFocused = isFocused,
                hint = "Option ${optionIndex + 1}",
                keyboardType = KeyboardType.Text,
                onFocusChange = PollOptionFocusChanged(optionIndex, focusedIndexState),
            )
            // The close button appears only with three or more options, so this UI never takes the
            // count below two; RemoveOptionAction separately refuses to go below one.
            if (optionSizeState.intValue > 2) {
                IconButton(
                    onClick = remember(optionIndex) { RemoveOptionAction(options, optionIndex, optionSizeState) },
                    modifier = Modifier.align(Alignment.TopEnd).offset(y = -5.dp),
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
        Box(
            modifier =
                Modifier
                    .padding(end = 16.dp)
                    .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The counter shows the current length against 30, and its colour turns red only at a
            // length of exactly 31 characters, otherwise grey.
            Text(
                text = "${options[optionIndex].length}/30",
                modifier = Modifier.align(Alignment.CenterEnd),
                style =
                    TextStyle(
                        color = if (options[optionIndex].length == 31) ColorRed else LightGreyColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = MediumDmSans,
                        lineHeight = 24.sp,
                    ),
            )
        }
    }
}
