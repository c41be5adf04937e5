/*
 * A do-nothing callback which, being private, is visible only inside this file.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

private object SageScreenNoOpAction3 : Function0<Unit> {
    override fun invoke() = Unit
}
