/*
 * Returns the negated argument, so an input of 1080 gives -1080.
 */
package com.talvanor.uptoddapp.host

internal val NegativeOffset352: (Int) -> Int = { -it }
