/*
 * Draws one tappable card for a previous Sage chat, with the chat's query above its creation time;
 * the caller supplies the tap action, so the card itself navigates nowhere.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.chats.previous.PreviousChat
import com.talvanor.uptoddapp.host.presentation.theme.colorPurplePoint
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/** One previous chat in the Sage list: the query that opened it and when; a tap opens it. */
@Composable
internal fun SageChatCard(chat: PreviousChat, onClick: () -> Unit) {
    // Modifier order matters: the bottom padding comes before clip and background, so the 12dp gap
    // between cards stays outside the purple shape; clickable comes after clip, so the ripple
    // keeps the rounded corners, and the last padding is the space inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorPurplePoint)
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(
            text = chat.query,
            style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
        )
        // createdTime is shown exactly as the model holds it, with no reformatting here.
        Text(
            text = chat.createdTime,
            modifier = Modifier.padding(top = 4.dp),
            style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontFamily = mediumDmSans)
        )
    }
}
