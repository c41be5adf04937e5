/*
 * Returns the full width unchanged, so exiting content ends one width right.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreateLambda617Offset : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return it
    }
}
