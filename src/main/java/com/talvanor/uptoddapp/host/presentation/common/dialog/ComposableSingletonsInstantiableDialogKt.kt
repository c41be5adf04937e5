package com.talvanor.uptoddapp.host.presentation.common.dialog

/*--- ComposableSingletonsInstantiableDialogKt ---*/
object ComposableSingletonsInstantiableDialogKt {
    internal val lambda1 = instantiableDialogLambda1
    internal val lambda2 = instantiableDialogLambda2
    /**
     * Holds the white send icon labelled "Share Information" as one shared instance.
     */
    internal val lambda3 = instantiableDialogLambda3
}
