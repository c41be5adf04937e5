package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.ui.Modifier

/** Adds [modifier] to the chain only when [condition] holds; otherwise the chain is left as it is. */
fun Modifier.thenIf(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) this.then(modifier) else this
