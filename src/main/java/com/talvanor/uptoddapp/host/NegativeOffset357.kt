/*
 * Returns minus its argument, so 1080 maps to -1080 here.
 */
package com.talvanor.uptoddapp.host

internal val NegativeOffset357: (Int) -> Int = { -it }
