/*
 * Singleton click action that does nothing, for slots that require a non-null () -> Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

internal object NoOpDevReportAction : () -> Unit {
    override fun invoke() = Unit
}
