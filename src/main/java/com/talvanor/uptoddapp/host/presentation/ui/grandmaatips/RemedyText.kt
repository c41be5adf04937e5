/*
 * Composable that shows a tip's remedies text in black 14sp mediumDmSans at weight 500, inside
 * fixed padding. It can only be called within an AnimatedVisibilityScope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.grandmaatips.list.SingleRemediesGrandTips
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@Composable
fun AnimatedVisibilityScope.RemedyText(
    tips: SingleRemediesGrandTips
){
    // A 22sp line height on 14sp text leaves about 8sp of extra space between lines.
    val txtStyle= TextStyle(
        color = BlackColor,
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = mediumDmSans,
        lineHeight = 22.sp
    )
    // A null remedies value renders as an empty Text that still takes its padding. The padding is
    // uneven: 1dp at the start, 13dp at the end, 8dp above and 16dp below.
    Text(
        text = tips.data.remedies.orEmpty(),
        modifier= Modifier.padding(start = 1.dp, top = 8.dp, end = 13.dp, bottom = 16.dp),
        style = txtStyle
    )
}
