package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

/**
 * Preview-only entry point; private so it renders in the IDE and is never called from app code.
 */
@Preview(showBackground = true)
@Composable
private fun _SuperDailyProgramScreen() {
    TalvaNorTheme {
        // Wrapped in TalvaNorTheme so the sheet previews with the app's colors and typography.
        SuperDailyProgramBottomSheet()
    }
}
