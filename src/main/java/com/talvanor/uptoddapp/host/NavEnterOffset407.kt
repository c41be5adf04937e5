/*
 * Width 1080 gives -1080, so entering content starts off the left edge.
 */
package com.talvanor.uptoddapp.host

val NavEnterOffset407: (fullSize: Int) -> Int = { fullSize -> -fullSize }
