/*
 * Holds the fixed pieces of the poll post screen as reusable composables: an "Options" label and a
 * 200dp spacer meant for use as lazy-list items, a white cross on a black circle, and a
 * parameterless wrapper around CreatePollPostScreen. None of them takes input, so each instance is
 * built once with the object and then reused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

object PollPostScreenComposableSingletons {

    @Suppress("unused")
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Options",
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                lineHeight = 16.sp
            )
        )
    }

    /**
     * Modifier order matters here: size fixes the box at 18dp, background fills that whole box
     * with the black circle, and the later padding insets only the icon, leaving 18 - 2×4 = 10dp
     * for the white cross. Moving padding before background would shrink the circle instead of the
     * cross.
     */
    @Suppress("unused")
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cross_white),
            contentDescription = "icons",
            modifier = Modifier
                .size(18.dp)
                .background(Color.Black, CircleShape)
                .padding(4.dp),
            tint = Color.White
        )
    }

    @Suppress("unused")
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(200.dp))
    }

    @Suppress("unused")
    internal val `lambda-4`: @Composable () -> Unit = {
        CreatePollPostScreen(null)
    }
}
