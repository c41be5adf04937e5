package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolNavArgument :(NavArgumentBuilder) -> Unit{
    override fun invoke(builder: NavArgumentBuilder) {
        // Only sets the type, so the argument has no default value.
        builder.type = NavType.BoolType
    }
}
