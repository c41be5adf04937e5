/*
 * Negates the width: 1080 gives -1080, so the content exits leftward.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_597_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = -fullWidth
}
