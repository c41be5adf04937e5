package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.Qna
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorLightBg
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import com.talvanor.uptoddapp.host.utils.checkUserInput

// Lays out one question, answer, feedback and tips block of a development report.
// When locked, the feedback is blurred and covered by a lock button.
@Composable
fun developmentTextView(
    qna: Qna,
    babyName: String,
    isLock: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    if (!checkUserInput(qna.question)) {
        Text(
            text = "Question",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                color = textColorTextItem,

                ),
            modifier = Modifier.padding(top = 16.dp)
        )
        // The !! assumes any question that passes checkUserInput is non-null; if the check ever
        // lets null through, this line throws.
        Text(
            text = qna.question!!,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF212121),

                ),
            modifier = Modifier.padding(top = 4.dp)
        )
    }

    if (!checkUserInput(qna.answer)) {
        Text(
            text = "Answer",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                color = textColorTextItem,

                ),
            modifier = Modifier.padding(top = 8.dp)
        )
        // Same precondition as the question: the !! relies on checkUserInput having ruled out a
        // null answer.
        Text(
            text = qna.answer!!,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF212121),

                ),
            modifier = Modifier.padding(top = 4.dp)
        )
    }


    if (!checkUserInput( qna.feedback)) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // Both branches keep the same 24dp top padding, so locking or unlocking does not shift
            // the layout. When locked, the feedback is blurred and the whole blurred area becomes
            // the tap target. A null onClick makes that tap do nothing.
            Box(
                modifier = if(isLock) Modifier
                    .padding(top = 24.dp)
                    .blur(10.dp)
                    .clickable(onClick = { onClick?.invoke() }) else Modifier
                    .padding(top = 24.dp), contentAlignment = Alignment.TopStart) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        "Feedback",
                        style = TextStyle(
                            fontSize = 16.sp,
                            lineHeight = 22.sp,
                            fontFamily = BoldDmSans,
                            fontWeight = FontWeight(700),
                            color = blackColor
                        )
                    )

                    Text(
                        buildAnnotatedString {
                            if (!checkUserInput(qna.feedback)) {
                                append(qna.feedback ?: "")
                            }
                        },
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            fontFamily = MediumDmSans,
                            fontWeight = FontWeight(500),
                            color = blackColor
                        )
                    )
                }
            }
            // The lock circle is declared after the feedback, so it draws on top of the blurred
            // text. It is centred on the outer Box, whose size includes the 24dp top padding.
            if(isLock) {
                Box(
                    Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                        .background(
                            colorLightBg,
                            CircleShape
                        ), contentAlignment = Alignment.Center) {
                    // The icon is tinted white to stand out against the colorLightBg circle.
                    // contentDescription gives screen readers a label for the locked state.
                    Icon(
                        painterResource(id = R.drawable.lock_key_button),
                        contentDescription = "lock button",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }

    // Tips are shown only when babyName also passes the check, because the heading puts the baby's
    // name into the sentence. Valid tips with an empty name are dropped.
    if(!checkUserInput(qna.tips) && !checkUserInput(babyName)) {
        StepsToComplete(
            "Please follow these steps for $babyName -",
            qna.tips ?: "",
        )
    }
    // The divider is drawn even when every section above was skipped, so an empty Qna still
    // produces a separator.
    horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
}
