/*
 * Builds starting baby details and hands the screen's edit flag and callbacks to
 * MilestoneDeepDive. BabyDetailScreen fills a BabyData with sample values in edit mode or mostly
 * blanks otherwise, holds it in remembered Compose state, then renders MilestoneDeepDive, and a
 * themed wrapper calls it with its defaults.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.talvanor.uptoddapp.host.domain.model.babydetail.BabyData
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

@Composable
private fun BabyDetailScreen(
    isEditMode: Boolean = false,
    onSave: (BabyData) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Built once, on first composition, because remember has no keys, so a later change to
    // isEditMode does not rebuild it; for example, feedingMethod is "Breastfeeding" in edit mode
    // and "Formula" otherwise, while milestoneDifficulty is always {1, 2, 3, 4}.
    val initialData = remember {
        BabyData(
            name = if (isEditMode) "Anvi" else "",
            gender = if (isEditMode) "Girl" else "",
            dob = if (isEditMode) "2025-02-14" else "",
            feedingMethod = if (isEditMode) "Breastfeeding" else "Formula",
            feedingScheduleAutoSet = true,
            formulaBrand = "",
            isBabyPresent = true,
            birthCount = 1,
            birthWeightGrams = if (isEditMode) "2650" else "",
            birthHeightCm = if (isEditMode) "48" else "",
            birthHeadCircCm = if (isEditMode) "32" else "",
            bloodGroup = "",
            hadNicu = false,
            deliveryType = if (isEditMode) "Vaginal" else "",
            deliveryComplications = if (isEditMode) setOf("None") else emptySet(),
            vaccinationUpToDate = true,
            immunizationNotes = "No known allergies",
            milestoneDifficulty = setOf(1, 2, 3, 4),
            specialConcerns = if (isEditMode) setOf("No Concerns") else emptySet()
        )
    }

    // State seeded from initialData and kept across recompositions.
    var babyData by remember { mutableStateOf(initialData) }
    // Passes isEditMode, onSave and onBack through unchanged.
    MilestoneDeepDive(isEditMode = isEditMode, onSave = onSave, onBack = onBack)
}

// Shows the baby detail screen inside the app theme.
@Composable
private fun _babyDetailScreen() {
    TalvaNorTheme {
        // Uses defaults: not edit mode, with callbacks that do nothing.
        BabyDetailScreen()
    }
}

/**
 * Holds a milestone title and its age, both as text.
 */
private data class Milestone(val title: String, val age: String)
