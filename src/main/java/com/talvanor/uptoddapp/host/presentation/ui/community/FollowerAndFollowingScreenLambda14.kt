package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/** Header above the suggested experts list. */
internal val followerAndFollowingLambda14: @Composable (LazyItemScope.() -> Unit) = {
    Text(
        text = "Suggested experts for you",
        style = TextStyle(
            color = blueButtonColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = boldDmSans
        )
    )
}
