/*
 * Draws the Save Changes label inside a row and tints it to show whether the account form has any
 * pending edit. Each shared state flag is read during composition, so a change to any of them
 * recomposes the label with the new colour.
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

internal class SaveChangesTextContent(
    private val nameIsEditable: MutableState<Boolean>,
    private val emailIsEditable: MutableState<Boolean>,
    private val phoneNumberIsEditable: MutableState<Boolean>,
    private val instaHandleIsEditable: MutableState<Boolean>,
    private val selectedImageUri: MutableState<Uri?>,
    private val prentalMonthIsEditable: MutableState<Boolean>,
    private val prentalFetalLengthIsEditable: MutableState<Boolean>,
    private val isFoodTypeIsFocused: MutableState<Boolean>
){
    /**
     * Extension on RowScope, so it can only be called with a row receiver, such as a button's
     * content.
     */
    @Composable
    operator fun RowScope.invoke() {
        // True if any edit flag is set or an image was picked. For example, with only
        // selectedImageUri set the label is blue; with every flag false and no image it is light
        // grey.
        val hasChanges = nameIsEditable.value || emailIsEditable.value || phoneNumberIsEditable.value ||
                instaHandleIsEditable.value || selectedImageUri.value != null ||
                prentalMonthIsEditable.value || prentalFetalLengthIsEditable.value ||
                isFoodTypeIsFocused.value
        
        Text(
            text = "Save Changes",
            style = TextStyle(
                color = if (hasChanges) blueButtonColor else lightGreyColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = boldDmSans
            )
        )
    }
}
