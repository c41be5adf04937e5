/*
 * Gives a positive offset: width 1080 yields 1080, which is off the right edge.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_591_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = fullWidth
}
