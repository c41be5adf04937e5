/*
 * Returns a lambda that yields 1 when invoked, not the value itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

private fun PagerInitialPage() = { 1 }
