/*
 * Draws the fixed "Save Changes" text, whose color signals whether there is anything to save,
 * matching the check SaveBioAction makes before calling updateBio.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor

internal class SaveChangesLabel(
    private val isBioEditing: MutableState<Boolean>,
    private val instaEditing: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            "Save Changes", style = TextStyle(
                color = if (getIsBioEditing(isBioEditing) || getInstaEditing(instaEditing)) BlueButtonColor else LightGreyColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = BoldDmSans
            )
        )
    }
}
