/*
 * Width 1080 gives 1080, so entering content starts off the right edge.
 */
package com.talvanor.uptoddapp.host

val NavEnterOffset405: (fullSize: Int) -> Int = { fullSize -> fullSize }
