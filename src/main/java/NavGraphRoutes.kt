package com.talvanor.uptoddapp.host

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.talvanor.uptoddapp.host.navigation.NavigationList

// Registers every destination of the main NavHost graph.
internal class NavGraphRoutes(
    private val navController: NavHostController,
    private val activity: TalvanorMainActivity,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Runs once per NavHost build and registers every destination on the given builder. Because it
     * implements Function1, an instance can be passed directly as the NavHost builder lambda. Each
     * content factory receives the same navController, so every screen navigates within this one
     * graph.
     */
    override operator fun invoke(NavHost: NavGraphBuilder) {
        // Every destination below uses the same transitions. A pushed screen slides in from 1000
        // px to the right, and a popped screen slides out to 1000 px on the left. The offsets are
        // fixed pixel values and ignore the width the lambdas receive. On a 1440 px-wide screen
        // the incoming page therefore starts 1000 px over, with 440 px of it already visible. On a
        // 900 px-wide screen it starts fully off-screen. Returning null from exitTransition and
        // popEnterTransition leaves those two cases to the NavHost's own defaults.
        NavHost.composable(
            route = NavigationList.splashScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1195079918, true, splashScreenContent(
                        navController)
            )
        )
        // The route is a plain string with no placeholders. Navigating here must use exactly
        // NavigationList.loginOptionScreen, because any appended "/x" segment fails to match this
        // destination.
        NavHost.composable(
            route = NavigationList.loginOptionScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(723193495, true, loginOptionScreenContent(
                        navController)
            )
        )
        // This route is a literal string rather than a NavigationList constant, so it only matches
        // callers that use the same literal. Its content is a lambda held in a singleton instead
        // of a factory, so it does not receive navController.
        NavHost.composable(
            route = "TESTINGING",
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = ComposableSingletonsTalvanorMainActivity.lambda_1
        )
        // Templated route. Each {name} in the path must equal the first argument passed to
        // navArgument below, because arguments are bound by name. A caller builds it as
        // success_screen_ls + "/T/D/P". A value that itself contains "/" would add a segment and
        // no longer match, so callers must encode such values.
        NavHost.composable(
            route = NavigationList.success_screen_ls + "/{title}/{desc}/{path}",
            arguments = listOf(navArgument("title", successTitleArg),
                        navArgument("desc", successDescArg), navArgument("path", successPathArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1271733717, true, successScreenContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.loginScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-601479820, true, loginScreenContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.freeParentingLoginScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1820273939, true, freeParentingLoginScreenContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.forgetPassword,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-52939598, true, forgetPasswordContent(
                        navController)
            )
        )
        // Three path segments map to email, otp and isFreeProgram. All three must be present for
        // the route to match, since none are declared as query parameters. If isFreeProgram is
        // typed as a boolean in its argument spec, a segment like "yes" fails to parse.
        NavHost.composable(
            route = NavigationList.OTPScreen + "/{email}/{otp}/{isFreeProgram}",
            arguments = listOf(navArgument("email", otpEmailArg),
                        navArgument("otp", otpCodeArg), navArgument("isFreeProgram",
                        otpIsFreeProgramArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1926153135, true, otpScreenContent(
                        navController)
            )
        )
        // The flag and the email travel in the path, so an email containing "/" must be encoded
        // before navigating here.
        NavHost.composable(
            route = NavigationList.changePassword + "/{email}/{changePassword}",
            arguments = listOf(navArgument("email", changePasswordEmailArg),
                        navArgument("changePassword", changePasswordFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(495600624, true, changePasswordContent(
                        navController)
            )
        )
        // A single flag segment. PASSWORD_UPDATED_COMPLETED alone, without "/value", does not
        // reach this destination.
        NavHost.composable(
            route = NavigationList.PASSWORD_UPDATED_COMPLETED + "/{flg}",
            arguments = listOf(navArgument("flg", passwordUpdatedFlgArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1377612913, true, passwordUpdatedContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.motherStage,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(730616577, true, motherStageContent(
                        navController)
            )
        )
        // The stage value is carried in the path. The same "stage" name is reused by
        // prentalMonthSelectionScreen with its own argument spec, so the two can type it
        // differently.
        NavHost.composable(
            route = NavigationList.motherStageConfirmScreen + "/{stage}",
            arguments = listOf(navArgument("stage", motherStageConfirmStageArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1142596960, true, motherStageConfirmContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.prentalMonthSelectionScreen + "/{stage}",
            arguments = listOf(navArgument("stage", prentalMonthStageArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1279156799, true, prentalMonthSelectionContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.phoneBabyDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-594056738, true, phoneBabyDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.babyDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1827697021, true, babyDetailContent(
                        navController)
            )
        )
        // isDevForm is read by the milestone screen through its declared argument spec. Navigating
        // without the segment does not match.
        NavHost.composable(
            route = NavigationList.mileStoneQuestion + "/{isDevForm}",
            arguments = listOf(navArgument("isDevForm", mileStoneIsDevFormArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-45516516, true, mileStoneQuestionContent(
                        navController)
            )
        )
        // isSecondKit is used here and by the toy dialog and delivery detail routes. Each route
        // declares its own spec for it.
        NavHost.composable(
            route = NavigationList.toysSelection + "/{isSecondKit}",
            arguments = listOf(navArgument("isSecondKit", toysSelectionIsSecondKitArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1918730053, true, toysSelectionContent(
                        navController)
            )
        )
        // The path order is selectedItem then isSecondKit, while the list declares them in the
        // other order. This works because Navigation binds arguments by name, not position. Keep
        // the path and the names in sync when renaming.
        NavHost.composable(
            route = NavigationList.toysSelectionDialog + "/{selectedItem}/{isSecondKit}",
            arguments = listOf(navArgument("isSecondKit", toysDialogIsSecondKitArg),
                        navArgument("selectedItem", toysDialogSelectedItemArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(503023706, true, toysSelectionDialogContent(
                        navController)
            )
        )
        // The community screen takes an isFLG segment. The route constant is spelled "communtiy",
        // and callers must use the same constant.
        NavHost.composable(
            route = NavigationList.communtiy_Screen + "/{isFLG}",
            arguments = listOf(navArgument("isFLG", communityIsFlgArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1370189831, true, communityScreenContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.community_Status,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1051563928, true, communityStatusContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.COMMUNITY_CREATE_POST_POLL,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1504428222, true, communityCreatePollContent(
                        navController)
            )
        )
        // The query text sits in a path segment. Free text with "/", "?" or "#" must be
        // URL-encoded by the caller, or it breaks matching or is cut short.
        NavHost.composable(
            route = NavigationList.COMMUNITY_CREATE_POST + "/{query}",
            arguments = listOf(navArgument("query", createPostQueryArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(917325537, true, communityCreatePostContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.COMMUNITY_Edit_Screen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-955888000, true, communityEditContent(
                        navController)
            )
        )
        // Posts are addressed by POST_ID in the path. The name is case-sensitive and must match
        // the placeholder exactly.
        NavHost.composable(
            route = NavigationList.community_ViewPost + "/{POST_ID}",
            arguments = listOf(navArgument("POST_ID", viewPostIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1465865759, true, communityViewPostContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.community_Create_Stories,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-407347778, true, communityCreateStoriesContent(
                        navController)
            )
        )
        // The profile route needs both isLoginUser and UserID. Opening the current user's profile
        // still requires some UserID segment for the route to match.
        NavHost.composable(
            route = NavigationList.communtiy_Screen_Profile + "/{isLoginUser}/{UserID}",
            arguments = listOf(navArgument("isLoginUser", profileIsLoginUserArg),
                        navArgument("UserID", profileUserIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(2014405981, true, communityProfileContent(
                        navController)
            )
        )
        // Delivery detail shares the isSecondKit naming with the toy routes, so one value can be
        // forwarded unchanged along that flow.
        NavHost.composable(
            route = NavigationList.deliveryDetail + "/{isSecondKit}",
            arguments = listOf(navArgument("isSecondKit", deliveryIsSecondKitArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(141192444, true, deliveryDetailContent(
                        navController)
            )
        )
        // isBtn is parsed through programDetailIsBtnArg. Its type there decides which literal
        // values are accepted in the path.
        NavHost.composable(
            route = NavigationList.programDetailScreen + "/{isBtn}",
            arguments = listOf(navArgument("isBtn", programDetailIsBtnArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1732021093, true, programDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.finalOnboarding,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(689732666, true, finalOnboardingContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.playTimeFeaturesLs,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1183480871, true, playTimeFeaturesListContent(
                        navController)
            )
        )
        // Feature detail is keyed by itemID. The same placeholder name is reused by several other
        // detail routes, each with its own spec.
        NavHost.composable(
            route = NavigationList.playTimeFeaturesDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", playTimeDetailItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(555494275, true, playTimeFeaturesDetailContent(
                        navController)
            )
        )
        // Three segments in the order itemId, type, screen_type. Any empty segment leaves "//" in
        // the path, and that form does not match a required argument.
        NavHost.composable(
            route = NavigationList.markAsDonePlayTimeEnagement + "/{itemId}/{type}/{screen_type}",
            arguments = listOf(navArgument("itemId", markAsDoneItemIdArg),
                        navArgument("type", markAsDoneTypeArg), navArgument("screen_type",
                        markAsDoneScreenTypeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1317719262, true, markAsDonePlayTimeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.personalisationOption,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1104034497, true, personalisationOptionContent(
                        navController)
            )
        )
        // The session list is scoped by itemID in the path.
        NavHost.composable(
            route = NavigationList.sessionList + "/{itemID}",
            arguments = listOf(navArgument("itemID", sessionListItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-769179040, true, sessionListContent(
                        navController)
            )
        )
        // feature is passed as a path segment, so structured values must be encoded into a single
        // segment first.
        NavHost.composable(
            route = NavigationList.sessionDetail + "/{feature}",
            arguments = listOf(navArgument("feature", sessionDetailFeatureArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1652574719, true, sessionDetailContent(
                        navController)
            )
        )
        // Mark-as-done for sessions uses itemID and type. Note the capital "ID", which differs
        // from the "itemId" in the play-time mark-as-done route.
        NavHost.composable(
            route = NavigationList.sessionMarkAsDone + "/{itemID}/{type}",
            arguments = listOf(navArgument("itemID", sessionMarkAsDoneItemIdArg),
                        navArgument("type", sessionMarkAsDoneTypeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-220638818, true, sessionMarkAsDoneContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.webinarScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-2093852355, true, webinarContent(
                        navController)
            )
        )
        // The title travels in the path, so titles with spaces or slashes need encoding. The same
        // holds for the two title routes below.
        NavHost.composable(
            route = NavigationList.howToUseScreen + "/{title}",
            arguments = listOf(navArgument("title", howToUseTitleArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(327901404, true, howToUseContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.communityVideoLoading + "/{title}",
            arguments = listOf(navArgument("title", videoLoadingTitleArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1545312133, true, communityVideoLoadingContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.mainImageVIEW + "/{title}",
            arguments = listOf(navArgument("title", mainImageTitleArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(876441626, true, mainImageViewContent(
                        navController)
            )
        )
        // isOldTicket is the second segment. Both segments are required.
        NavHost.composable(
            route = NavigationList.sessionChat + "/{itemID}/{isOldTicket}",
            arguments = listOf(navArgument("itemID", sessionChatItemIdArg),
                        navArgument("isOldTicket", sessionChatIsOldTicketArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1679550524, true, sessionChatContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.shinningParent_League,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(742203235, true, shiningParentLeagueContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.shiningParent_League_USER_LAST_WEEK,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1131010302, true, leagueLastWeekContent(
                        navController)
            )
        )
        // The route is split across two lines but forms one string: badge_coins_claim +
        // "/{title}/{level_img}/{coin_item}/{total_coin_item}". level_img is carried in a path
        // segment, so an image URL must be fully encoded to stay one segment.
        NavHost.composable(
            route = NavigationList.badge_coins_claim +
                "/{title}/{level_img}/{coin_item}/{total_coin_item}",
            arguments = listOf(navArgument("title", badgeTitleArg),
                        navArgument("level_img", badgeLevelImgArg), navArgument("coin_item",
                        badgeCoinItemArg), navArgument("total_coin_item", badgeTotalCoinItemArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1290743457, true, badgeCoinsClaimContent(
                        navController)
            )
        )
        // sessionID comes first, then feature. Callers must build the path in that order, because
        // the placeholders bind positionally in the URL.
        NavHost.composable(
            route = NavigationList.askQuestion_Screen + "/{sessionID}/{feature}",
            arguments = listOf(navArgument("sessionID", askQuestionSessionIdArg),
                        navArgument("feature", askQuestionFeatureArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-582470080, true, askQuestionContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.recipeList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1839283679, true, recipeListContent(
                        navController)
            )
        )
        // Recipe detail is keyed by itemID. A separate recipe_detail_screen route takes a whole
        // RECIPE_RESPONSE segment instead.
        NavHost.composable(
            route = NavigationList.recipeDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", recipeDetailItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-33929858, true, recipeDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.recipeItemcustomizedRecipe,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1907143395, true, customizedRecipeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.memoryBoosterList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(514610364, true, memoryBoosterListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.memeoryBoosterDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", memoryBoosterItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1358603173, true, memoryBoosterDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.musicList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(380371973, true, musicListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.storiesList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1492841564, true, storiesListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.storiesDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", storiesDetailItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(928912195, true, storiesDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.poemScreenList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-944301342, true, poemListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.poemScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1477452417, true, poemDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.colorScreenList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-395761120, true, colorListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.colorScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(2025992639, true, colorDetailContent(
                        navController)
            )
        )
        // title and type are both required segments.
        NavHost.composable(
            route = NavigationList.shinningParents + "/{title}/{type}",
            arguments = listOf(navArgument("title", shiningParentsTitleArg),
                        navArgument("type", shiningParentsTypeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(152779102, true, shiningParentsContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.uploadScreenShot,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1720434435, true, uploadScreenShotContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.dailyParentScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(701319324, true, dailyParentContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.yogaListScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1854672826, true, yogaListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.yogaDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(567080933, true, yogaDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.kitTutorialList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1306132604, true, kitTutorialListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.kitTutorialDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1115621155, true, kitTutorialDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.kitTutorialDelivery,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-757592382, true, kitTutorialDeliveryContent(
                        navController)
            )
        )
        // kitID selects the toy within the kit tutorial.
        NavHost.composable(
            route = NavigationList.kitTutorialToyDetailScreen + "/{kitID}",
            arguments = listOf(navArgument("kitID", kitToyDetailKitIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1664161377, true, kitTutorialToyDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.storiesBuilderItem,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-209052160, true, storiesBuilderItemContent(
                        navController)
            )
        )
        // The activity is addressed by a single ID segment.
        NavHost.composable(
            route = NavigationList.newActivityScreen + "/{ID}",
            arguments = listOf(navArgument("ID", newActivityIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-2082265697, true, newActivityContent(
                        navController)
            )
        )
        // The placeholder is spelled "tittle" and must stay identical to the navArgument name and
        // to what the screen reads.
        NavHost.composable(
            route = NavigationList.storiesBuilder + "/{tittle}/{category}",
            arguments = listOf(navArgument("tittle", storiesBuilderTittleArg),
                        navArgument("category", storiesBuilderCategoryArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(339488062, true, storiesBuilderContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.storiesBuilderMainDescription,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1533725475, true, storiesBuilderDescriptionContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.flashCardScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(205249671, true, flashCardContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.rate_Us_Thank_You,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1667963866, true, rateUsThankYouContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.flashCardActivityScreen + "/{toyID}",
            arguments = listOf(navArgument("toyID", flashCardToyIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(753789893, true, flashCardActivityContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.routineScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1119423644, true, routineContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.routinesDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1302330115, true, routinesDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.babyMileStoneList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-570883422, true, babyMileStoneListContent(
                        navController)
            )
        )
        // babyID and pageIndex both come from the path. If pageIndex is declared as an integer, a
        // non-numeric segment fails to match.
        NavHost.composable(
            route = NavigationList.babyMileStoneDetail + "/{babyID}/{pageIndex}",
            arguments = listOf(navArgument("babyID", mileStoneBabyIdArg),
                        navArgument("pageIndex", mileStonePageIndexArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1850870337, true, babyMileStoneDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.grandMaaTips,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-22343200, true, grandMaaTipsContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.grandMaaTipsDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", grandMaaTipsItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1895556737, true, grandMaaTipsDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.prentalUpdgrde + "/{path}",
            arguments = listOf(navArgument("path", prentalUpgradePathArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(526197022, true, prentalUpgradeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.prentalHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-2029795128, true, prentalHomeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.premiumHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(391958631, true, premiumHomeContent(
                        navController)
            )
        )
        // Like the literal route near the top, this content is a singleton lambda that takes no
        // navController.
        NavHost.composable(
            route = NavigationList.updateScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = ComposableSingletonsTalvanorMainActivity.lambda_2
        )
        NavHost.composable(
            route = NavigationList.todayPlanScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(940498853, true, todayPlanContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.sage_screen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-932714684, true, sageScreenContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.developmentItem,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1489039075, true, developmentItemContent(
                        navController)
            )
        )
        // The report is identified by babyID plus reportID.
        NavHost.composable(
            route = NavigationList.developmentItemDetail + "/{babyID}/{reportID}",
            arguments = listOf(navArgument("babyID", devDetailBabyIdArg),
                        navArgument("reportID", devDetailReportIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-384174462, true, developmentItemDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.developmentScreenCertificate,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(2037579297, true, developmentCertificateContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.developmentScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(164365760, true, developmentScreenDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.supportScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1708847777, true, supportContent(
                        navController)
            )
        )
        // notificationScreen and accountScreen both use a "flag" segment, declared through
        // separate specs.
        NavHost.composable(
            route = NavigationList.notificationScreen + "/{flag}",
            arguments = listOf(navArgument("flag", notificationFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(30127369, true, notificationContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.earnCertificateScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1843086168, true, earnCertificateContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.trackYourCertificateScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(578667591, true, trackYourCertificateContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.accountScreen + "/{flag}",
            arguments = listOf(navArgument("flag", accountFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1294545946, true, accountContent(
                        navController)
            )
        )
        // babyId here uses a lowercase "d", unlike the babyID used by the milestone and
        // development routes.
        NavHost.composable(
            route = NavigationList.accountScreenBaby + "/{babyId}",
            arguments = listOf(navArgument("babyId", accountBabyIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1127207813, true, accountBabyContent(
                        navController)
            )
        )
        // The coin value is passed through the path to the parent account screen.
        NavHost.composable(
            route = NavigationList.accountScreenParent + "/{coin}",
            arguments = listOf(navArgument("coin", accountParentCoinArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-746005724, true, accountParentContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.accountAddressDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1675748035, true, accountAddressDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.referAndEarnScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-197465502, true, referAndEarnContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.referAndEarnStatusDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-2070679039, true, referAndEarnStatusDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.dietScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(351074720, true, dietContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.toysIDEAScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(960732119, true, toysIdeaContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.toysIDEAScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-912481418, true, toysIdeaDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.superHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1509272341, true, superHomeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.superDailyProgramScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-363941196, true, superDailyProgramContent(
                        navController)
            )
        )
        // quizID selects the quiz to load.
        NavHost.composable(
            route = NavigationList.superQuizScreen + "/{quizID}",
            arguments = listOf(navArgument("quizID", superQuizIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(2057812563, true, superQuizContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.superDailyDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(184599026, true, superDailyDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.superDailyMusicScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1688614511, true, superDailyMusicContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.superDailyItemScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(733139248, true, superDailyItemContent(
                        navController)
            )
        )
        // The three segments are Quiz_tittle, COINS_TITTLE and REWARED_COINS, all case-sensitive
        // and spelled as written. Text titles must be encoded by the caller.
        NavHost.composable(
            route = NavigationList.super_quiz_Succes +
                "/{Quiz_tittle}/{COINS_TITTLE}/{REWARED_COINS}",
            arguments = listOf(navArgument("Quiz_tittle", quizSuccessTittleArg),
                        navArgument("COINS_TITTLE", quizSuccessCoinsTittleArg), navArgument("REWARED_COINS",
                        quizSuccessRewardedCoinsArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1140074289, true, superQuizSuccessContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.freeParentingFreeHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1281679470, true, freeHomeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.free_Dev_Tracker,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1274312680, true, freeDevTrackerContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.free_Today_PlanScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1147441079, true, freeTodayPlanContent(
                        navController)
            )
        )
        // flg is declared through freeMusicFlgArg, which is separate from the password-updated flg
        // spec.
        NavHost.composable(
            route = NavigationList.freeParentingMusicScreen + "/{flg}",
            arguments = listOf(navArgument("flg", freeMusicFlgArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-725772458, true, freeParentingMusicContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.free_program_tour,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1695981301, true, freeProgramTourContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.free_program_tour_list,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-177232236, true, freeProgramTourListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.free_program_tours_detail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-2050445773, true, freeProgramTourDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.diet_screen_meal,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(371307986, true, dietMealContent(
                        navController)
            )
        )
        // isBackArrow is read by the diet plan screen through its argument spec.
        NavHost.composable(
            route = NavigationList.diet_screen_plan + "/{isBackArrow}",
            arguments = listOf(navArgument("isBackArrow", dietPlanIsBackArrowArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1501905551, true, dietPlanContent(
                        navController)
            )
        )
        // DIET_RESPONSE carries a whole response in one path segment. Serialized text must be
        // URL-encoded, or any "/" or "?" inside it breaks the match.
        NavHost.composable(
            route = NavigationList.diet_screen_detail_screen +
                "/{DIET_RESPONSE}/{DIET_TIMEING}",
            arguments = listOf(navArgument("DIET_RESPONSE", dietDetailResponseArg),
                        navArgument("DIET_TIMEING", dietDetailTimingArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(919848208, true, dietDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.freeBabyTimeline,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-953365329, true, freeBabyTimelineContent(
                        navController)
            )
        )
        // RECIPE_RESPONSE has the same single-segment rule. The encoded length grows with the
        // payload.
        NavHost.composable(
            route = NavigationList.recipe_detail_screen + "/{RECIPE_RESPONSE}",
            arguments = listOf(navArgument("RECIPE_RESPONSE", recipeResponseArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(785609817, true, recipeDetailScreenContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.recipeDietListDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1087603720, true, recipeDietListDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.foodAndRecipeDetail + "/{flgfoodType}",
            arguments = listOf(navArgument("flgfoodType", foodTypeFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1334150039, true, foodAndRecipeDetailContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.recipeDietListDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-539063498, true, recipeDietListDetailSecondContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.recipeDietListDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1882690261, true, recipeDietListDetailThirdContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.groceryListItem,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(9476724, true, groceryListContent(
                        navController)
            )
        )
        // IS_RECIPE_EDITABLE controls the ingredient screen mode and is required in the path.
        NavHost.composable(
            route = NavigationList.groceryAddIngredient + "/{IS_RECIPE_EDITABLE}",
            arguments = listOf(navArgument("IS_RECIPE_EDITABLE", recipeEditableArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1863736813, true, groceryAddIngredientContent(
                        navController)
            )
        )
        // ITEM_ID and TYPE are both required, in that order.
        NavHost.composable(
            route = NavigationList.recipeItemCustomizedFreeRecipe +
                "/{ITEM_ID}/{TYPE}",
            arguments = listOf(navArgument("ITEM_ID", freeRecipeItemIdArg),
                        navArgument("TYPE", freeRecipeTypeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(558016946, true, customizedFreeRecipeContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.did_you_know_screen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1315196591, true, didYouKnowContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.freeLoignScreenWithPhone,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1106557168, true, freeLoginWithPhoneContent(
                        navController)
            )
        )
        // The phone number and mobile code go in the path. A code written with a leading "+"
        // should be encoded so it reaches the screen unchanged.
        NavHost.composable(
            route = NavigationList.create_account_screen_FREE +
                "/{phone}/{mobileCode}",
            arguments = listOf(navArgument("phone", createAccountPhoneArg),
                        navArgument("mobileCode", createAccountMobileCodeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1449434982, true, createAccountFreeContent(
                        navController)
            )
        )
        // This is the only destination whose content receives the activity as well as
        // navController.
        NavHost.composable(
            route = NavigationList.purchaseProgramScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(972318777, true, purchaseProgramContent(
                        navController, activity)
            )
        )
        NavHost.composable(
            route = NavigationList.purchaseCongoScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-900894760, true, purchaseCongoContent(
                        navController)
            )
        )
        // flag comes before itemId, and both must be present.
        NavHost.composable(
            route = NavigationList.shortArticles + "/{flag}/{itemId}",
            arguments = listOf(navArgument("flag", shortArticlesFlagArg),
                        navArgument("itemId", shortArticlesItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(1520858999, true, shortArticlesContent(
                        navController)
            )
        )
        // isBackEnable and ItemID are both required segments, with ItemID capitalised.
        NavHost.composable(
            route = NavigationList.reelsList + "/{isBackEnable}/{ItemID}",
            arguments = listOf(navArgument("isBackEnable", reelsIsBackEnableArg),
                        navArgument("ItemID", reelsItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-352354538, true, reelsListContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.mustForExcellence + "/{itemID}",
            arguments = listOf(navArgument("itemID", mustForExcellenceItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(2069399221, true, mustForExcellenceContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.navigationListForParentalToolsScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(196185684, true, parentalToolsContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.mustForExcellenceDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1677027853, true, mustForExcellenceDetailContent(
                        navController)
            )
        )
        // itemFlag decides what this notification entry shows.
        NavHost.composable(
            route = NavigationList.navigationToNotifcation + "/{itemFlag}",
            arguments = listOf(navArgument("itemFlag", notificationItemFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(744725906, true, navigationToNotificationContent(
                        navController)
            )
        )
        NavHost.composable(
            route = NavigationList.suggestedExpertScreenList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(-1128487631, true, suggestedExpertListContent(
                        navController)
            )
        )
        // The route is split over two lines into one string ending in "/{targetId}/{type}/{name}".
        // A display name with spaces or "/" must be encoded before navigating.
        NavHost.composable(
            route = NavigationList.followAndUnFollowerScreen +
                "/{targetId}/{type}/{name}",
            arguments = listOf(navArgument("targetId", followTargetIdArg),
                        navArgument("type", followTypeArg), navArgument("name", followNameArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = composableLambdaInstance(610487515, true, followAndUnFollowerContent(
                        navController)
            )
        )
    }
}
