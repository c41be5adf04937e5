/*
 * Each factory returns the lambda a password destination runs as its content. The lambda closes
 * over the shared NavHostController and reads the path arguments from the entry's bundle under the
 * same names the routes use. When the bundle or a key is absent, a boolean falls back to false and
 * a string to "". Each key string here must match its placeholder in the route, or the fallback is
 * used every time. The argument specs pair with those names: the string ones accept null, and the
 * boolean ones reuse one shared spec.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.talvanor.uptoddapp.host.presentation.ui.loginflow.forgetpassword.ForgetPassword
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.logincompletion.LoginCompletionScreen
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.otp.LoginOtpScreen

// Content factories and argument specs of the password destinations of NavGraphRoutes.

/** Content of NavigationList.ForgetPassword: the email form that asks for a reset OTP. */
internal fun forgetPasswordContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ForgetPassword(navController) }

/** Content of PASSWORD_UPDATED_COMPLETED/{flg}: flg true after a reset, false after a change. */
internal fun passwordUpdatedContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> LoginCompletionScreen(navController, entry.arguments?.getBoolean("flg") ?: false) }

/** ChangePassword/{email}/{changePassword}: the email (read with getString) and the reset flag. */
internal val changePasswordEmailArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
/**
 * The flag uses the same TalvanorMainActivityOnCreateBoolArg143 reference as the other boolean
 * segments, so changing that spec changes every one of them.
 */
internal val changePasswordFlagArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143

/** PASSWORD_UPDATED_COMPLETED/{flg}, read with getBoolean. */
internal val passwordUpdatedFlgArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143

/**
 * Content of FORGET_OTP/{email}/{otp}/{isFreeProgram}: for a password reset the email and the OTP
 * sent; for the free program's phone login the phone number and its dial code.
 */
internal fun otpScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        LoginOtpScreen(
            navController,
            entry.arguments?.getBoolean("isFreeProgram") ?: false,
            entry.arguments?.getString("email") ?: "",
            entry.arguments?.getString("otp") ?: ""
        )
    }

/**
 * The email and the otp accept null. otpScreenContent turns a null value into "" before the screen
 * sees it.
 */
internal val otpEmailArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val otpCodeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
/**
 * When isFreeProgram is absent, the content reads false, which gives the password-reset meaning of
 * email and otp.
 */
internal val otpIsFreeProgramArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
