/*
 * Holds a String callback whose body does nothing with its argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

internal val showAnswerLambda: (String) -> Unit = {
}
