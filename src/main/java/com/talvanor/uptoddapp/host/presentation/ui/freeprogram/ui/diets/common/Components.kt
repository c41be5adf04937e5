package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pgLightGreyIndicator
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

// Circular progress indicator with an optional status label laid over its centre.
@Composable
fun showProgress(modifier: Modifier = Modifier, color: Color = Color.White, progress:Float = 0f, status:String = ""){
    // Runs on every recomposition, so one log line is written each time the progress value
    // changes.
    setLogCat("TAG_PROGRESS","PROGRESS $progress")
    Box(contentAlignment = Alignment.Center) {
        // The modifier sizes only the indicator, not the Box, so the Box wraps the ring and the
        // centred label sits over it. The ring is always pinkColor; the color parameter affects
        // only the label text.
        CircularProgressIndicator(
            progress = {progress},
            modifier = modifier,
            color = pinkColor,
            strokeWidth = 8.dp,
            trackColor = pgLightGreyIndicator,
            strokeCap = StrokeCap.Round
        )
        // Both lines of the label are drawn only when checkUserInput returns false for status;
        // otherwise the ring shows with nothing over it.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if(!checkUserInput(status)){
                Text(text = "Status", style = TextStyle(fontSize = 10.sp, fontFamily = regularDmSans, fontWeight = FontWeight(400), color = color, letterSpacing = 0.4.sp, lineHeight = 16.sp))
                Text(text = status, style = TextStyle( fontSize = 12.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500), color = color, textAlign = TextAlign.Center, lineHeight = 16.sp))
            }
        }
    }
}
