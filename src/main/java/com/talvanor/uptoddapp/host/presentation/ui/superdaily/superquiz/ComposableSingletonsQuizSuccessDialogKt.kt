/*
 * Keeps composable lambdas as object fields, so each one is created once and the same instance is
 * reused rather than rebuilt.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

@Suppress("ktlint", "standard")
object ComposableSingletonsQuizSuccessDialogKt {
    /**
     * Draws the back-arrow drawable tinted black.
     */
    internal val lambda_1: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "Previous Arrow",
                tint = Color.Black,
            )
        }

    /**
     * Renders QuizSuccessDialog with fixed input: three empty strings and a null last argument.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            QuizSuccessDialog("", "", "", null)
        }
}
