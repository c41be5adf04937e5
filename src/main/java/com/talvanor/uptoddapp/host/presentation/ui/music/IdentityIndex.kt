/*
 * Maps every index to itself, returned as a boxed Any value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

private object IdentityIndex : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}
