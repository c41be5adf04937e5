/*
 * Keeps the width positive: 1080 gives 1080, so the content leaves rightward.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_594_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = fullWidth
}
