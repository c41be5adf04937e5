package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The story screen's singleton lambdas (named off the class the Compose compiler makes for
 * CommunityStoriesScreen.kt): the menu's Delete label and the preview.
 */
object ComposableSingletonsCommunityStoriesScreenKt {

    /**
     * FontWeight(500) is the medium weight; FontWeight accepts only values from 1 to 1000.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            "Delete",
            style = TextStyle(
                color = blackColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                letterSpacing = 0.15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            ),
        )
    }


    /**
     * Renders the stories screen with a null controller, so it must draw without one.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        CommunityStoriesScreen(
            controller = null,
        )
    }
}
