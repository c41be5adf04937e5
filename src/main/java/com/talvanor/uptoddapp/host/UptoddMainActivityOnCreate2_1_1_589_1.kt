/*
 * A screen width is mapped to itself, for use as a horizontal slide offset.
 */
package com.talvanor.uptoddapp.host

/**
 * Offset of one full width, positive, so a 1080 px screen ends at x = 1080, off the right edge.
 */
internal object UptoddMainActivityOnCreate2_1_1_589_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = fullWidth
}
