/*
 * Returns its input unchanged, so a width of 400 stays 400.
 */
package com.talvanor.uptoddapp.host

internal object RightOffset520 : Function1<Int, Int> {
  override operator fun invoke(it: Int) = it
}
