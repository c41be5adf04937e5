/*
 * Negates the width, so the content starts beyond the left edge: 720 gives -720.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_593_1 : (Int) -> Int {
  override fun invoke(fullWidth: Int): Int = -fullWidth
}
