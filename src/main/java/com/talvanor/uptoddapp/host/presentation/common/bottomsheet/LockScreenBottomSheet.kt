/*
 * Shows a modal bottom sheet announcing a locked feature, with a lock icon in a circle, a title, a
 * description, a divider and one outlined button. The title and description fall back to fixed
 * wording whenever checkUserInput returns true for them, so callers may pass null. The sheet keeps
 * no visibility state of its own. Dismissing it calls onCancel and the button calls onConfirm, and
 * the caller decides when to stop composing it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockScreenBottomSheet(
    title: String? = null,
    desc: String? = null,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // A swipe down, a scrim tap or a back press all go through onDismissRequest, so onCancel is
    // the only way out besides the button. skipPartiallyExpanded opens the sheet fully in one
    // step, and the empty dragHandle lambda means no handle is drawn.
    ModalBottomSheet(
        onDismissRequest = { onCancel() },
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        containerColor = Color.White,
        dragHandle = {}
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The circle is a fixed 48dp with a 24dp icon centred inside, which leaves a 12dp ring
            // of background on each side of the icon.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(48.dp)
                    .background(colorLightBg, CircleShape)
            ) {
                Icon(
                    painter = painterResource(R.drawable.lock_key_button),
                    contentDescription = "lock button",
                    tint = Color.White,
                    modifier = Modifier.size(24.dp)
                )
            }

            // The elvis operator applies only to the else branch. A null title that checkUserInput
            // does not flag renders as an empty string, not as the default wording.
            Text(
                text = if (title.checkUserInput()) "This feature is locked" else title
                    ?: "",
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF000000),
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .padding(
                        top = 14.dp
                    )
            )

            // This follows the same fallback rule as the title, with its own default sentence. A
            // null desc that checkUserInput does not flag likewise shows as empty.
            Text(
                text = if (desc.checkUserInput()) "Book a call with us to unlock the Premium benefits"
                else desc ?: "",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = lightGreyColor,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier
                    .padding(
                        top = 5.dp
                    )
            )

            horizontalLine(16, 16, 0, 7)

            // A click only calls onConfirm and does not close the sheet, so the caller must remove
            // the sheet from composition to hide it after confirming.
            OutlinedButton(
                border = BorderStroke(1.dp, blueButtonColor),
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                    ),
                onClick = { onConfirm() }
            ) {
                Text(
                    text = "Book a session",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blueButtonColor,
                        textAlign = TextAlign.Center,
                    ),
                )

            }

            // The Spacer has no size of its own, so its height comes from the padding alone. This
            // adds 20dp below the button so the button does not sit on the sheet's bottom edge.
            Spacer(
                modifier = Modifier.padding(top = 20.dp)
            )
        }
    }
}
