/*
 * Returns the full width unchanged, so content enters from the right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreateLambda614Offset : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }
}
