/*
 * Negates its input, so a width of 400 becomes -400.
 */
package com.talvanor.uptoddapp.host

internal object LeftOffset525 : Function1<Int, Int> {
  override operator fun invoke(it: Int) = -it
}
