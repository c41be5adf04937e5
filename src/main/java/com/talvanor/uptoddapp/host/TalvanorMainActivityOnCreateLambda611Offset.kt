/*
 * Negates the full width, so entering content starts one width left.
 */
package com.talvanor.uptoddapp.host

internal object TalvanorMainActivityOnCreateLambda611Offset : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return -it
    }
}
