/*
 * Keeps one reusable composable lambda, created when the object is first accessed. It renders
 * FreeProgramLoginScreen with a navigation controller remembered inside that lambda rather than
 * supplied by a caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsFreeProgramLoginScreen {
    internal val lambda_1 = composableLambdaInstance(
        key = 65662174,
        tracked = false,
        block = @Composable {

            FreeProgramLoginScreen(
                navController = androidx.navigation.compose.rememberNavController()
            )

        }
    ) as Function2<Composer, Int, Unit>
}
