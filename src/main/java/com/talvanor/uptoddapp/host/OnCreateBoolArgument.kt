/*
 * Sets a navigation argument's type to Boolean when used as a builder block.
 */
package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object OnCreateBoolArgument : ((NavArgumentBuilder) -> Unit) {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
