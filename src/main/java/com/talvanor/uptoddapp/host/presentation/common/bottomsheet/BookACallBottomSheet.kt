/*
 * Shows a one-button confirmation sheet whose picture, title and text default to the call-booked
 * case; callers override them for other bookings.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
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
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The sheet that confirms a booking (a call with an expert, or a masterclass slot): a picture, a
 * title, a line of text and an Okay button. Okay and dismissing both report onDismiss; the caller
 * stops showing the sheet there.
 */
@Composable
fun BookACallBottomSheet(
    image: Int = R.drawable.recorded_session,
    title: String = "Your call has been booked",
    desc: String = "Our Experts will connect with you soon!",
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet at full height with no half-open stop. A swipe down or
    // a tap on the scrim asks for dismissal through onDismissRequest, and the sheet stays in
    // composition until the caller stops calling this function.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White
    ) {
        // Children are centred and spaced 12 dp apart inside 16 dp padding, so the sheet's height
        // follows its content.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title doubles as the picture's content description, so a screen reader reads the
            // same words for the picture and then for the title.
            Image(painterResource(image), contentDescription = title, modifier = Modifier.size(120.dp))
            Text(
                title,
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans, textAlign = TextAlign.Center)
            )
            // The description uses a lighter grey and a smaller medium font, so it ranks below the
            // title.
            Text(
                desc,
                style = TextStyle(color = lightGreyColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, textAlign = TextAlign.Center)
            )
            // Okay reports the same onDismiss as swiping away, so one handler in the caller covers
            // both exits.
            BlueButtonWidget("Okay", 0, 0, 8, 24) { onDismiss() }
        }
    }
}
