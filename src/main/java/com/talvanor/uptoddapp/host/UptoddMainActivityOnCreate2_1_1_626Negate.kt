/*
 * Offset function that negates a slide's full width, pointing the exit to the left.
 */
package com.talvanor.uptoddapp.host

internal object UptoddMainActivityOnCreate2_1_1_626Negate : (Int) -> Int { override fun invoke(lambdaArg: Int): Int = -lambdaArg }
