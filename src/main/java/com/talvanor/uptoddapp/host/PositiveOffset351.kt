/*
 * Identity mapping on Int, so an input of 720 returns 720 unchanged.
 */
package com.talvanor.uptoddapp.host

internal val PositiveOffset351: (Int) -> Int = { it }
