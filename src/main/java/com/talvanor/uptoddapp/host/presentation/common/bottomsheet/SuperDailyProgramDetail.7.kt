package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

@Composable
private fun TittleDescription(modifier: Modifier, title: String, desc: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // spacedBy puts 8.dp only between the title and the description, not above or below them.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title line height is pinned at 22.sp against an 18.sp font so multi-line titles
            // keep even spacing; the description keeps the default line height.
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = blackColor,
                    lineHeight = 22.sp,
                )
            )
            Text(
                text = desc,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = regularDmSans,
                    fontWeight = FontWeight(400),
                    color = lightGreyColor,
                )
            )
        }
    }
}

@Composable
private fun InstituteImage(modifier: Modifier, img: Int) {
    // img must be a drawable resource id; painterResource loads it directly. FillWidth scales to
    // the full width and the fixed 120.dp height then crops or letterboxes whatever does not fit.
    Image(
        painter = painterResource(
            id = img,
        ),
        contentDescription = "Insitiute Image",
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .height(120.dp),
        contentScale = ContentScale.FillWidth
    )
}
