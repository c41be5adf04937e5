/*
 * Another String callback that ignores its argument, behaving the same as NoOpStringConsumer.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

internal class NoOpStringConsumer2 : (String) -> Unit {
    override fun invoke(value: String) {}
}
