package com.talvanor.uptoddapp.host

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Marks a navigation argument as Boolean so it can be read back with getBoolean.
 */
internal object BoolNavArgument : Function1<NavArgumentBuilder, Unit> {
  override operator fun invoke(it: NavArgumentBuilder) {
  it.type = NavType.BoolType
}
}
