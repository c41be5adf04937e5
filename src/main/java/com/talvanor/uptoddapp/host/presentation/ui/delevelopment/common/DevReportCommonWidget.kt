package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.CareerOption
import com.talvanor.uptoddapp.host.domain.model.devreport.Excellence
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newLabelColor

// Area-of-excellence card of the development report: the numbered title, the achievement
// items in pairs with check icons, and the career options section drawn by showDevelopment.
@Composable
fun showAreaOfExcellence(
    index: Int, item: Excellence, isLock: Boolean = false, onClick: () -> Unit = {}
) {
    Box(modifier = Modifier.padding(top = 0.dp)) {
        Column() {
            Text(
                "$index. ${item.title}", style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF212121),
                    lineHeight = 22.sp,
                )
            )
            // chunked(2) yields lists of two items, with the last list holding one when the count
            // is odd; e.g. five items give rows of sizes 2, 2, 1.
            val rows = item.items.chunked(2)
            for (row in rows) {
                Column {
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each item takes weight(1f), so a pair splits the row width evenly, while
                        // a lone trailing item fills the whole row by itself.
                        row.forEach {
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 9.dp)
                                    .weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painterResource(id = R.drawable.check_circle_tick),
                                    "Tick Item",
                                    tint = newLabelColor
                                )
                                Text(
                                    it, style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = Color(0xFF212121),
                                        lineHeight = 22.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The heading and the career section are skipped entirely when there are no career
            // options, so a card can end after its item rows.
            if (item.careerOptions.isNotEmpty()) {
                Text(
                    "Areas where baby can excel as per amazing progress -",
                    modifier = Modifier.padding(top = 32.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF212121),
                        lineHeight = 22.sp,
                    )
                )
                Column(
                    modifier = Modifier.padding(
                        start = 24.dp, top = 24.dp, bottom = 0.dp
                    ), verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // isLock and onClick are passed straight through, so every "How my baby can
                    // excel" link in this card triggers the same callback.
                    showDevelopment(item.careerOptions, isLock) { onClick() }
                }
            }
        }
    }
}

@Composable
fun showDevelopment(
    res: List<CareerOption>, isLock: Boolean = false, onClick: () -> Unit = {}
) {
    // An empty list draws nothing, but the caller only invokes this function when careerOptions is
    // not empty.
    res.forEach {
        HtmlText(
            "${it.title}:", style = TextStyle(
                fontSize = 16.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(600),
                color = Color(0xFF233866),
                lineHeight = 24.sp,
            ), modifier = Modifier.fillMaxWidth()
        )

        // A null summary, sub-field name, profile list or insight renders as an empty HtmlText
        // rather than being skipped, so the padding and spacing around it stay in place.
        HtmlText(
            it.summaryText ?: "", style = TextStyle(
                fontSize = 16.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = Color(0xFF0E2D36),
                lineHeight = 24.sp
            ), modifier = Modifier.fillMaxWidth()
        )
        // Each sub-field draws its name, its similar profiles, then either its insight or the
        // unlock link, all indented 16.dp under the option's summary.
        for (i in it.careerSubFields) {
            HtmlText(
                i.name ?: "", style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color(0xFF0E2D36),
                    lineHeight = 22.sp
                ), modifier = Modifier.padding(start = 16.dp, top = 8.dp)
            )
            HtmlText(
                i.similarProfiles ?: "",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = Color(0xFF0E2D36),
                    lineHeight = 28.sp,
                ),
                modifier = Modifier.padding(
                    start = 16.dp, top = 8.dp, end = 8.dp
                ),
            )

            // Locked and unlocked states are mutually exclusive: when isLock is false the insight
            // is shown, and when it is true the link below is shown instead. Changing isLock
            // animates one out while the other animates in.
            AnimatedVisibility(!isLock) {
                HtmlText(
                    i.insight ?: "", style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0E2D36),
                        lineHeight = 26.sp,
                        background = Color(0xFFD4E6F6)
                    ), modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                )
            }
            // The clickable modifier is applied after the padding, so the 16.dp padding lies
            // outside the touch area and only the text itself responds to taps.
            AnimatedVisibility(isLock) {
                Text(
                    "How my baby can excel",
                    textDecoration = TextDecoration.Underline,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color(0xFF0E2D36),
                        lineHeight = 22.sp
                    ),
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { onClick.invoke() }
                )
            }

        }
        // This spacer separates one career option from the next; it is also added after the last
        // one, so the list always ends with a 16.dp gap.
        Spacer(Modifier.height(16.dp))
    }
}
