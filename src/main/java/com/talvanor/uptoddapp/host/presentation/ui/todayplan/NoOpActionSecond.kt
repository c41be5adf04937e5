/*
 * Second do-nothing callback singleton that fits any () -> Unit parameter.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

object NoOpActionSecond : () -> Unit {
    override fun invoke() {
    }
}
