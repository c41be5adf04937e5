/*
 * Keeps three composable lambdas as fixed members of one object, so callers reuse the same
 * instances.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

/*--- ComposableSingletonsInstantiableDialogKt ---*/
object ComposableSingletonsInstantiableDialogKt {
    internal val lambda1 = composableSingletonsInstantiableDialogKt1
    internal val lambda2 = composableSingletonsInstantiableDialogKt2
    /**
     * Draws the white send icon.
     */
    internal val lambda3 = instantiableDialogLambda3
}
