/*
 * Negates its Int input, so a width of 720 gives -720.
 */
package com.talvanor.uptoddapp.host

internal val NegativeOffset358: (Int) -> Int = { -it }
