package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

/** Label of the button that opens all suggestions. */
internal val followerAndFollowingLambda15: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "View all suggestions",
        style = TextStyle(
            color = pinkColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = boldDmSans
        )
    )
}
