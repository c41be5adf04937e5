/*
 * Exposes the drag-handle, "Explore Now" label and empty-list NewAdditionDialog lambdas as members
 * of one object.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

/*--- ComposableSingletonsNewAddtionDialogKt ---*/
object ComposableSingletonsNewAddtionDialogKt {
    internal val lambda1 = newAddtionDialogLambda1
    internal val lambda2 = newAddtionDialogLambda2
    internal val lambda3 = newAddtionDialogLambda3
}
