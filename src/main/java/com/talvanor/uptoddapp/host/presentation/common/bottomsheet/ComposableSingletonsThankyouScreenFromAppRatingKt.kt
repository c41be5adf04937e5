/*
 * Holds one composable lambda, kept as a top-level value so every reader shares the same instance.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor

/**
 * Draws the share drawable tinted with the theme's blueButtonColor, and gives accessibility
 * services a fixed content description.
 */
internal val shareIconLambda: @Composable () -> kotlin.Unit = @androidx.compose.runtime.Composable {
            Icon(
                painter = painterResource(R.drawable.share),
                contentDescription = "Content_Emailed",
                tint = blueButtonColor
            )
        }
