/*
 * Negates the width so entering content starts left; 1080 gives -1080.
 */
package com.talvanor.uptoddapp.host

internal val NegatedEnterOffset: (Int) -> Int = { -it }
