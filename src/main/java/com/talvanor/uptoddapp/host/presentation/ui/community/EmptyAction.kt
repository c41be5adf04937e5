/*
 * A single shared no-op callback; calling it has no effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

object EmptyAction : () -> Unit {
    override operator fun invoke() {
    }
}
