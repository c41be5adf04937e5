/*
 * A single shared callback that accepts a Boolean and ignores it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

private object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(
        it: Boolean
    ) {
    }

}
