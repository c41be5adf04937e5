/*
 * Identity on the width: 1080 gives 1080, which is off the right edge.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_596_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = fullWidth
}
