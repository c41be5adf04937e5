/*
 * Declares a login text-field composable that keeps its own remembered text and error flag, plus a
 * themed preview.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.login.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

@Composable
fun EditTextView(hint: String, text: String, isError: Boolean) {
    // remember keeps this value across recompositions, and writing it recomposes whatever reads
    // it.
    var textValue by remember {
        mutableStateOf("")
    }
    // Starts false, so the field begins with no error shown.
    var isErrorValue by remember {
        mutableStateOf(false)
    }
}

@Preview(showBackground = true)
@Composable
private fun _EditTextView(){
    TalvaNorTheme {
    }
}
