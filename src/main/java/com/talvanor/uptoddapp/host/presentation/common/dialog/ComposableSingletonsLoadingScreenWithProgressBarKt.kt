/*
 * Holds one lambda that draws LoadingScreenWithProgressBar already shown, with a dismiss that does
 * nothing.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

/*--- ComposableSingletonsLoadingScreenWithProgressBarKt ---*/
object ComposableSingletonsLoadingScreenWithProgressBarKt {
    internal val lambda1 = loadingScreenWithProgressBarLambda1
}
