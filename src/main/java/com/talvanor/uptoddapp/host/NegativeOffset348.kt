/*
 * Negates its Int argument, so a width of 1080 yields -1080.
 */
package com.talvanor.uptoddapp.host

internal val NegativeOffset348: (Int) -> Int = { -it }
