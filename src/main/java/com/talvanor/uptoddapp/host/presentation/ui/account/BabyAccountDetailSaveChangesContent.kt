/*
 * Shows the "Save Changes" label and sets its colour from edit state that the caller owns and
 * passes in as MutableState references. invoke reads every value, so Compose redraws the label
 * whenever any of them changes. This code only colours the text and adds no click handling.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

internal class BabyAccountDetailSaveChangesContent(
    private val changeGender: MutableState<String>,
    private val gender: MutableState<String>,
    private val babyNameIsEditable: MutableState<Boolean>,
    private val babyWeightEditable: MutableState<Boolean>,
    private val babyHeightEditable: MutableState<Boolean>,
    private val medicalConditionEditable: MutableState<Boolean>,
    private val selectedImageUri: MutableState<Uri?>,
    private val isDobChanged: MutableState<Boolean>
) {

    /**
     * The RowScope parameter gives invoke the shape of a (RowScope) -> Unit function, but the
     * scope itself is never used.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Greyed out while nothing has been changed
        val color = if (changeGender.value == gender.value && !babyNameIsEditable.value && !babyWeightEditable.value && !babyHeightEditable.value && !medicalConditionEditable.value && selectedImageUri.value == null && !isDobChanged.value) lightGreyColor else blueButtonColor
        Text(
            "Save Changes",
            style = TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
        )
    }
}
