/*
 * Holds fixed pieces of Compose content for the parental home screen as reusable lambda values.
 * The first draws a 24dp profile icon, loaded through Coil's async painter and tinted
 * colorEnisten. The second has a RowScope receiver, so it can only fill a row-shaped slot, and
 * draws "View All" in blueDash at 14sp with 24sp line height. The third renders ParentalHomeScreen
 * with null and an empty lambda for previews.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.colorEnisten
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Each lambda is built once, when the object is first accessed, and the same instance is reused;
 * none captures outside values, so one instance serves every caller.
 */
object ComposableSingletonsParentalHomeScreenKt {

    // Profile icon shown in the top bar
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
                painter = rememberAsyncImagePainter(model = R.drawable.ic_account_profile),
                contentDescription = "profile",
                modifier = Modifier.size(24.dp),
                tint = colorEnisten
        )
    }

    // "View All" label of the outlined button
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
                text = "View All",
                modifier = Modifier.padding(start = 0.dp),
                style =
                        TextStyle(
                                color = blueDash,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                lineHeight = 24.sp
                        )
        )
    }

    // Preview content
    internal val `lambda-3`: @Composable () -> Unit = {
        ParentalHomeScreen(null) {}
    }
}
