/*
 * Holds four composable lambdas as properties of one singleton object, so each is built once and
 * the same instance can be handed to any caller. Two draw text labels with an identical style, one
 * draws a close icon, and one shows the login screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Shared composable lambdas used by the login screen: the field labels,
 * the clear icon and the login screen preview content.
 */
object ComposableSingletonsLoginScreenKt {
	/**
	 * Draws the "Email" label; its text style is repeated in lambda_3, so change both together to
	 * keep the labels matching.
	 */
	internal val lambda_1: @Composable () -> Unit = {
		Text(
			text = "Email",
			style = TextStyle(
				color = Color(0xFF717171),
				fontSize = 14.sp,
				fontWeight = FontWeight(500),
				fontFamily = mediumDmSans,
				textAlign = TextAlign.Right
			)
		)
	}

	/**
	 * The "Clear" content description gives screen readers a name for this icon, since it has no
	 * visible text.
	 */
	internal val lambda_2: @Composable () -> Unit = {
		Icon(
			imageVector = Icons.Filled.Close,
			contentDescription = "Clear",
			tint = blackColor
		)
	}

	internal val lambda_3: @Composable () -> Unit = {
		Text(
			text = "Password",
			style = TextStyle(
				color = Color(0xFF717171),
				fontSize = 14.sp,
				fontWeight = FontWeight(500),
				fontFamily = mediumDmSans,
				textAlign = TextAlign.Right
			)
		)
	}

	/**
	 * Calls LoginScreen with null as its only argument.
	 */
	internal val lambda_4: @Composable () -> Unit = {
		LoginScreen(null)
	}
}
