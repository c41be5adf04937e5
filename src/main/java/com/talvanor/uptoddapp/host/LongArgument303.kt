/*
 * Configures a navigation argument so its value is parsed and stored as a Long.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object LongArgument303 : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        builder: NavArgumentBuilder
    ) {
        builder.type = NavType.LongType
    }
}
