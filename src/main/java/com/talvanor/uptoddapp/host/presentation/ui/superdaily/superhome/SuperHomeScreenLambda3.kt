/*
 * Holds a white "Know More" label followed by a white arrow icon. Inside the RowScope they are
 * placed left to right in that order.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor

/**
 * TextAlign.Right only shows when the text wraps or is given extra width, because a plain Row
 * child is sized to its content.
 */
val superHomeScreenLambda3: @Composable RowScope.() -> Unit = {
    Text("Know More", style = TextStyle(color = whiteColor, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans, textAlign = TextAlign.Right))
    Icon(painterResource(com.talvanor.uptoddapp.R.drawable.ic_back_nav_arrow), contentDescription = "back Error", tint = whiteColor)
}
