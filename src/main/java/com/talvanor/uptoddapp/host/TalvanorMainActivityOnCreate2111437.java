/*
 * Builds the milestone detail screen for one navigation destination. It takes a Tracker from the
 * SavedStateHandle of the back stack entry below the current one, reads babyID and pageIndex from
 * the current entry's arguments, and passes all three with the NavHostController to
 * BabyMileStoneDetail. The boxed invoke only unboxes the change flags and delegates to the int
 * overload. The screen is built between matching Compose trace start and end calls.
 */
package com.talvanor.uptoddapp.host;

import android.os.Bundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker;
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.BabyMileStoneDetailsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

final class TalvanorMainActivityOnCreate2111437 implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    TalvanorMainActivityOnCreate2111437(NavHostController navController) {
        this.navController = navController;
    }

    /**
     * Used to look up the previous back stack entry and also handed to BabyMileStoneDetail.
     */
    final NavHostController navController;

    @Override
    public Unit invoke(AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, Integer changed) {
        // Unboxing throws NullPointerException if changed is null.
        invoke(scope, navBackStackEntry, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope scope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        SavedStateHandle savedStateHandle;
        Tracker tracker;
        String babyID;
        long pageIndex;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1850870337, changed, -1, "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:2442)");
        }
        // The milestone tracker is handed over through the previous screen's saved state
        final NavBackStackEntry previousBackStackEntry = this.navController.getPreviousBackStackEntry();
        // Tracker stays null when there is no previous entry or when its saved state holds nothing
        // under the key.
        if (previousBackStackEntry != null && (savedStateHandle = previousBackStackEntry.getSavedStateHandle()) != null) {
            tracker = savedStateHandle.get("mileStone_question_data");
        } else {
            tracker = null;
        }
        Bundle arguments = navBackStackEntry.getArguments();
        if (arguments != null) {
            babyID = arguments.getString("babyID", "");
        } else {
            babyID = null;
        }
        // Covers a missing arguments Bundle, so the screen always gets a non-null babyID, which
        // may be empty.
        if (babyID == null) {
            babyID = "";
        }
        Bundle pageArguments = navBackStackEntry.getArguments();
        if (pageArguments != null) {
            // -1 is used when pageIndex is absent, both here and when the Bundle itself is
            // missing.
            pageIndex = pageArguments.getLong("pageIndex", -1L);
        } else {
            pageIndex = -1L;
        }
        BabyMileStoneDetailsKt.BabyMileStoneDetail(this.navController, tracker, babyID, pageIndex, composer, 72);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
