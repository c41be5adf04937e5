/*
 * Offset function that returns the full width as is, so the slide starts off the right edge.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_625Identity : (Int) -> Int { override fun invoke(lambdaArg: Int): Int = lambdaArg }
