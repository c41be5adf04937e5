/*
 * Provides two fixed composables for the member profile: a white-tinted edit icon, and a lazy-list
 * item that pairs the profile picture shimmer with a horizontalLine.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.ProfilePicScreenShimmer

/**
 * The member profile's singleton lambdas (named off the class the Compose compiler makes for
 * ProfileCommunity.kt); lambda-2 is the header's placeholder while the profile loads.
 */
object ComposableSingletonsProfileCommunity {

    /**
     * ColorFilter.tint replaces the drawable's own colors with white while keeping its alpha. With
     * no modifier, the image takes its size from the painter within the parent's constraints, and
     * FillBounds stretches the drawing to that box without keeping its aspect ratio.
     */
    @Suppress("unused")
    internal val `lambda-1`: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.material_edit_white),
            contentDescription = "Container_selection",
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }

    @Suppress("unused")
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        ProfilePicScreenShimmer()
        horizontalLine(0, 0, 0, 16)
    }
}
