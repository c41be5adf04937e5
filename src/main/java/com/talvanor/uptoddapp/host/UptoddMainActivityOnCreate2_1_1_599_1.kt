/*
 * Returns the width unchanged: 1080 gives 1080, a full width to the right.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_599_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = fullWidth
}
