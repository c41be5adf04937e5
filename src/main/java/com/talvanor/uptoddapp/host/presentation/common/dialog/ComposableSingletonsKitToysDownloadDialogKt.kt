/*
 * Exposes the black close-icon lambda as a single object member.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

/*--- ComposableSingletonsKitToysDownloadDialogKt ---*/
object ComposableSingletonsKitToysDownloadDialogKt {
    internal val lambda1 = kitToysDownloadDialogLambda1
}
