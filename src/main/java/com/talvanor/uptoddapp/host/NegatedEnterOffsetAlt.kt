/*
 * Negates the width, placing entering content one full width left.
 */
package com.talvanor.uptoddapp.host

internal val NegatedEnterOffsetAlt: (Int) -> Int = { -it }
