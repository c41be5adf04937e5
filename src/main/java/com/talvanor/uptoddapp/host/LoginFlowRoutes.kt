package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.talvanor.uptoddapp.host.presentation.ui.loginflow.forgetpassword.ForgetPassword
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.logincompletion.LoginCompletionScreen

// Content factories and argument specs of the password destinations of NavGraphRoutes.

/** Content of NavigationList.ForgetPassword: the email form that asks for a reset OTP. */
internal fun forgetPasswordContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ForgetPassword(navController) }

/** Content of PASSWORD_UPDATED_COMPLETED/{flg}: flg true after a reset, false after a change. */
internal fun passwordUpdatedContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> LoginCompletionScreen(navController, entry.arguments?.getBoolean("flg") ?: false) }

/** ChangePassword/{email}/{changePassword}: the email (read with getString) and the reset flag. */
internal val changePasswordEmailArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val changePasswordFlagArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143

/** PASSWORD_UPDATED_COMPLETED/{flg}, read with getBoolean. */
internal val passwordUpdatedFlgArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
