/*
 * Draws the "SHARE" label in blue when there is something to submit and grey otherwise. One
 * version checks the post text and the media lists. The class version checks the ask-question
 * text, the item buttons and the selected duration.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.utils.checkUserInput

// ---------- Send/Share button row ----------

@Composable
private fun RowScope.ShareButtonLabel(
    addImageUrl: SnapshotStateList<Uri>,
    addVideoUrl: SnapshotStateList<Uri>,
    text: MutableState<String>
) {
    // The label turns grey only when checkUserInput accepts the text and both media lists are
    // empty. This is the exact negation of the condition SubmitPostAction uses before calling
    // createPost, so a blue label means a tap would submit, unless a post is already loading.
    Text(
        "SHARE",
        style = TextStyle(
            color = if (checkUserInput(text.value) && addImageUrl.isEmpty() && addVideoUrl.isEmpty()) lightGreyColor else blueButtonColor,
            fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans,
            textAlign = TextAlign.Right
        )
    )
}

class ShareButtonLabel(
    private val itemButton: SnapshotStateList<String>,
    private val askQuestionText: MutableState<String>,
    private val durationSelected: MutableState<String>
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // takeIf keeps blue only if checkUserInput is false for the question text, for every item
        // button and for the duration. If any one of them passes the check, the result is null and
        // the label falls back to grey. For example, with one item out of three passing the check,
        // the label is grey.
        val strColor = blueButtonColor.takeIf {
            !checkUserInput(getAskQuestionText(askQuestionText)) &&
                    itemButton.none { checkUserInput(it) } &&
                    !checkUserInput(getDurationSelected(durationSelected))
        } ?: lightGreyColor
        Text(
            text = "SHARE", style = TextStyle(
                color = strColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Right,
            )
        )
    }


}
