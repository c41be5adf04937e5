/*
 * Negates the width: 1080 becomes -1080, which is off the left edge.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_592_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = -fullWidth
}
