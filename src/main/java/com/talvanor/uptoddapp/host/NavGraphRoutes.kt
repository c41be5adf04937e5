/*
 * Builds the app's navigation graph. An instance holds the NavHostController and the main
 * activity, is handed to a NavHost as its graph builder, and on each call registers one composable
 * destination per screen on the NavGraphBuilder it receives. Each destination pairs a
 * NavigationList route with a '/{name}' placeholder for each path argument, navArgument
 * declarations whose option blocks are defined elsewhere, and content made by a factory that
 * captures the controller. Every destination uses the same slide animations and declares no deep
 * links, so screens are reached only through navigate calls that build routes with the same
 * segment order. The activity reaches only the purchase screen; every other factory gets just the
 * controller.
 */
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
     * Because the class implements Function1<NavGraphBuilder, Unit>, an instance can be passed
     * wherever a NavGraphBuilder.() -> Unit builder is expected, and this runs when the NavHost
     * builds its graph. It only registers destinations and draws nothing. Each content factory is
     * evaluated here as an argument, so it runs once per graph build. The lambda it returns is
     * what runs whenever its destination is composed. A route reaches a destination by matching
     * its pattern, so the order of these calls does not decide which screen a distinct route
     * opens.
     */
    override operator fun invoke(NavHost: NavGraphBuilder) {
        // These four transition lambdas are repeated on every destination below. Enter slides the
        // new screen in from a fixed 1000 px to the right and ignores the full-width value passed
        // to the offset lambda. On a 1080 px wide display the page starts with 80 px already
        // showing, while on a 720 px display it starts fully off-screen. Pop exit slides the
        // leaving screen 1000 px to the left. Exit and pop enter return null, which leaves those
        // two cases to the NavHost-level transitions.
        NavHost.composable(
            route = NavigationList.splashScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = splashScreenContent(
                        navController)
        )
        // The route is a plain string with no placeholders. Navigating here must use exactly
        // NavigationList.LoginOptionScreen, because any appended "/x" segment fails to match this
        // destination.
        NavHost.composable(
            route = NavigationList.LoginOptionScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = loginOptionScreenContent(
                        navController)
        )
        // This destination's route is the string literal "TESTINGING", not a NavigationList
        // constant, so only a navigate call using exactly that text reaches it. Its content is a
        // prebuilt static lambda, not a factory call, so it is not given the controller by this
        // registration.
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
        // Three required path segments follow the base route and are filled by position. For
        // example, NavigationList.success_screen_ls + "/Done/Saved/home" binds title=Done,
        // desc=Saved and path=home. Each placeholder needs a non-empty segment, so an empty desc
        // produces "//" and the route no longer matches. A value containing '/' splits into extra
        // segments and has to be URI-encoded before it is appended.
        NavHost.composable(
            route = NavigationList.success_screen_ls + "/{title}/{desc}/{path}",
            arguments = listOf(navArgument("title", successTitleArg),
                        navArgument("desc", successDescArg), navArgument("path", successPathArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = successScreenContent(
                        navController)
        )
        // Plain route with no arguments and no placeholders. The login content factory receives
        // only the controller, so anything this screen needs beyond navigation does not come from
        // its back-stack entry's arguments.
        NavHost.composable(
            route = NavigationList.LoginScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = loginScreenContent(
                        navController)
        )
        // This is a separate destination from LoginScreen, although both are argument-free. Each
        // gets its own back-stack entry, so moving from one to the other with a plain navigate
        // call pushes a new entry unless the caller pops or sets launchSingleTop.
        NavHost.composable(
            route = NavigationList.freeParentingLoginScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeParentingLoginScreenContent(
                        navController)
        )
        // Takes no path arguments. Among the login-related screens, email appears as a path
        // argument only on the OTP and ChangePassword destinations below, so whoever navigates
        // there has to append it.
        NavHost.composable(
            route = NavigationList.ForgetPassword,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = forgetPasswordContent(
                        navController)
        )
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
            content = otpScreenContent(
                        navController)
        )
        // Two segments, email then changePassword, and the screen must read them under exactly
        // these keys. The content comes from ChangePasswordRoute rather than a lower-case
        // ...Content factory, but it is called the same way: once here, with the controller.
        NavHost.composable(
            route = NavigationList.ChangePassword + "/{email}/{changePassword}",
            arguments = listOf(navArgument("email", changePasswordEmailArg),
                        navArgument("changePassword", changePasswordFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = ChangePasswordRoute(
                        navController)
        )
        // One segment, stored under the key "flg". freeParentingMusicScreen reuses the same key
        // name further down. They do not interfere, because argument values are scoped to each
        // destination's own back-stack entry.
        NavHost.composable(
            route = NavigationList.PASSWORD_UPDATED_COMPLETED + "/{flg}",
            arguments = listOf(navArgument("flg", passwordUpdatedFlgArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = passwordUpdatedContent(
                        navController)
        )
        // Argument-free. A stage value is not part of this route; the next two destinations each
        // take it as their own "{stage}" segment.
        NavHost.composable(
            route = NavigationList.motherStage,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = motherStageContent(
                        navController)
        )
        // Uses the placeholder name "stage", as the next destination does, but with its own option
        // block, motherStageConfirmStageArg. The two destinations can therefore declare different
        // types or defaults for "stage" without affecting each other.
        NavHost.composable(
            route = NavigationList.motherStageConfirmScreen + "/{stage}",
            arguments = listOf(navArgument("stage", motherStageConfirmStageArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = motherStageConfirmContent(
                        navController)
        )
        // The base route must be built from the constant prentalMonthSelectionScreen exactly as
        // spelled, followed by "/" and the stage value. For example, base + "/2" binds stage to
        // the text 2, converted by whatever type prentalMonthStageArg declares.
        NavHost.composable(
            route = NavigationList.prentalMonthSelectionScreen + "/{stage}",
            arguments = listOf(navArgument("stage", prentalMonthStageArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = prentalMonthSelectionContent(
                        navController)
        )
        // Registered as its own argument-free destination, separate from BabyDetailScreen below.
        // Each has its own content factory, so changing one screen's wiring leaves the other
        // untouched.
        NavHost.composable(
            route = NavigationList.phoneBabyDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = phoneBabyDetailContent(
                        navController)
        )
        // Carries no route data. Whatever this detail screen shows does not reach it through its
        // back-stack entry's arguments, because none are declared.
        NavHost.composable(
            route = NavigationList.BabyDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = babyDetailContent(
                        navController)
        )
        // Single flag segment, "isDevForm". Whether a caller's "true" or "false" arrives as a
        // Boolean or as a String is decided by the type in mileStoneIsDevFormArg, not by this
        // route string.
        NavHost.composable(
            route = NavigationList.mileStoneQuestion + "/{isDevForm}",
            arguments = listOf(navArgument("isDevForm", mileStoneIsDevFormArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = mileStoneQuestionContent(
                        navController)
        )
        // One segment, isSecondKit. The same placeholder name appears on toysSelectionDialog and
        // deliveryDetail, each with its own builder. Arguments are not inherited from one
        // destination to the next, so the flag has to be appended again on every hop that needs
        // it.
        NavHost.composable(
            route = NavigationList.toysSelection + "/{isSecondKit}",
            arguments = listOf(navArgument("isSecondKit", toysSelectionIsSecondKitArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = toysSelectionContent(
                        navController)
        )
        // The arguments list names isSecondKit before selectedItem, while the path has them the
        // other way round. Arguments are matched to placeholders by name, so the list order has no
        // effect. The path order does matter: base + "/blocks/true" binds selectedItem=blocks and
        // isSecondKit=true, and swapping the two segments swaps the values.
        NavHost.composable(
            route = NavigationList.toysSelectionDialog + "/{selectedItem}/{isSecondKit}",
            arguments = listOf(navArgument("isSecondKit", toysDialogIsSecondKitArg),
                        navArgument("selectedItem", toysDialogSelectedItemArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = toysSelectionDialogContent(
                        navController)
        )
        // The base constant is spelled communtiy_Screen, and the placeholder is the mixed-case
        // "isFLG". Key lookups are case-sensitive, so reading "isFlg" from the entry's arguments
        // would find nothing.
        NavHost.composable(
            route = NavigationList.communtiy_Screen + "/{isFLG}",
            arguments = listOf(navArgument("isFLG", communityIsFlgArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityScreenContent(
                        navController)
        )
        // Argument-free community destination. Unlike communtiy_Screen above, it takes no flag
        // segment, so navigating to it uses the bare constant.
        NavHost.composable(
            route = NavigationList.community_Status,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityStatusContent(
                        navController)
        )
        // Plain route for the poll variant of post creation. It differs from COMMUNITY_CREATE_POST
        // below, which also requires a "{query}" segment after its base.
        NavHost.composable(
            route = NavigationList.COMMUNITY_CREATE_POST_POLL,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityCreatePollContent(
                        navController)
        )
        // The "query" segment is free text, so spaces, '/', '?' and '#' in it must be
        // percent-encoded before it is appended. The screen reads back the decoded value. An empty
        // query leaves a trailing '/' with nothing after it, which does not match this pattern.
        NavHost.composable(
            route = NavigationList.COMMUNITY_CREATE_POST + "/{query}",
            arguments = listOf(navArgument("query", createPostQueryArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityCreatePostContent(
                        navController)
        )
        // Takes nothing from the route, so the post being edited is not identified by a path
        // segment here. community_ViewPost, by contrast, carries POST_ID.
        NavHost.composable(
            route = NavigationList.COMMUNITY_Edit_Screen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityEditContent(
                        navController)
        )
        // The key is upper-case POST_ID. For example, base + "/57" binds POST_ID to the text 57,
        // which is then converted by whatever type viewPostIdArg sets.
        NavHost.composable(
            route = NavigationList.community_ViewPost + "/{POST_ID}",
            arguments = listOf(navArgument("POST_ID", viewPostIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityViewPostContent(
                        navController)
        )
        // Argument-free stories-creation destination. It is distinct from the storiesBuilder
        // destinations further down, which have their own constants and content factories.
        NavHost.composable(
            route = NavigationList.community_Create_Stories,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityCreateStoriesContent(
                        navController)
        )
        // Two required segments, isLoginUser then UserID, with a capital U and ID in the second
        // key. A route with only one segment, such as base + "/true", does not match, so both
        // values must always be appended.
        NavHost.composable(
            route = NavigationList.communtiy_Screen_Profile + "/{isLoginUser}/{UserID}",
            arguments = listOf(navArgument("isLoginUser", profileIsLoginUserArg),
                        navArgument("UserID", profileUserIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityProfileContent(
                        navController)
        )
        // Third destination in the toy and delivery flow to take isSecondKit. Its option block,
        // deliveryIsSecondKitArg, is independent of the two used by the toy-selection
        // destinations, so defaults set there do not apply here.
        NavHost.composable(
            route = NavigationList.deliveryDetail + "/{isSecondKit}",
            arguments = listOf(navArgument("isSecondKit", deliveryIsSecondKitArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = deliveryDetailContent(
                        navController)
        )
        // One segment, isBtn, interpreted by programDetailIsBtnArg. The screen reads the value
        // from its own back-stack entry under that exact key.
        NavHost.composable(
            route = NavigationList.programDetailScreen + "/{isBtn}",
            arguments = listOf(navArgument("isBtn", programDetailIsBtnArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = programDetailContent(
                        navController)
        )
        // Plain onboarding destination with no arguments. Reaching it needs only
        // NavigationList.finalOnboarding, with no suffix.
        NavHost.composable(
            route = NavigationList.finalOnboarding,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = finalOnboardingContent(
                        navController)
        )
        // The list destination takes no arguments. The matching detail destination below
        // identifies its item with an "{itemID}" segment.
        NavHost.composable(
            route = NavigationList.playTimeFeaturesLs,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = playTimeFeaturesListContent(
                        navController)
        )
        // The key is itemID with a capital ID. markAsDonePlayTimeEnagement below uses itemId with
        // a lower-case d, so code that passes an id between these screens has to switch to the
        // other key spelling.
        NavHost.composable(
            route = NavigationList.playTimeFeaturesDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", playTimeDetailItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = playTimeFeaturesDetailContent(
                        navController)
        )
        // Three segments in the order itemId, type, screen_type. For example, base +
        // "/12/video/list" binds itemId=12, type=video and screen_type=list. None of the three may
        // be empty or contain an unencoded '/', or the path no longer splits into exactly three
        // segments after the base.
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
            content = markAsDonePlayTimeContent(
                        navController)
        )
        // Argument-free destination. The personalisation content factory is given only the
        // controller.
        NavHost.composable(
            route = NavigationList.personalisationOption,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = personalisationOptionContent(
                        navController)
        )
        // One segment under the key itemID. This key name is shared with several detail
        // destinations, each of which declares its own option block.
        NavHost.composable(
            route = NavigationList.sessionList + "/{itemID}",
            arguments = listOf(navArgument("itemID", sessionListItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = sessionListContent(
                        navController)
        )
        // The "feature" key also appears on AskQuestion_Screen. Each destination declares it
        // separately, so a value passed to one screen does not carry over to the other.
        NavHost.composable(
            route = NavigationList.sessionDetail + "/{feature}",
            arguments = listOf(navArgument("feature", sessionDetailFeatureArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = sessionDetailContent(
                        navController)
        )
        // Two segments, itemID then type. Compared with the play-time mark-as-done route above, it
        // has no screen_type and spells itemID with a capital ID.
        NavHost.composable(
            route = NavigationList.sessionMarkAsDone + "/{itemID}/{type}",
            arguments = listOf(navArgument("itemID", sessionMarkAsDoneItemIdArg),
                        navArgument("type", sessionMarkAsDoneTypeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = sessionMarkAsDoneContent(
                        navController)
        )
        // Plain destination with no route data.
        NavHost.composable(
            route = NavigationList.webinarScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = webinarContent(
                        navController)
        )
        // The title segment is displayed text. If it contains spaces or '/', it must be
        // percent-encoded in the route. The value stored in the back-stack entry is the decoded
        // text.
        NavHost.composable(
            route = NavigationList.howToUseScreen + "/{title}",
            arguments = listOf(navArgument("title", howToUseTitleArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = howToUseContent(
                        navController)
        )
        // Another single-title destination with its own option block, videoLoadingTitleArg.
        // Encoding rules for the title are the same as for any path segment.
        NavHost.composable(
            route = NavigationList.communityVideoLoading + "/{title}",
            arguments = listOf(navArgument("title", videoLoadingTitleArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = communityVideoLoadingContent(
                        navController)
        )
        // Third destination in a row keyed on "title". Each has its own option block, so any
        // default or nullability set for one does not apply to the others.
        NavHost.composable(
            route = NavigationList.mainImageVIEW + "/{title}",
            arguments = listOf(navArgument("title", mainImageTitleArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = mainImageViewContent(
                        navController)
        )
        // Two segments, itemID then isOldTicket. Both are required, so a caller with no ticket
        // history still has to append some value for isOldTicket for the route to match.
        NavHost.composable(
            route = NavigationList.sessionChat + "/{itemID}/{isOldTicket}",
            arguments = listOf(navArgument("itemID", sessionChatItemIdArg),
                        navArgument("isOldTicket", sessionChatIsOldTicketArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = sessionChatContent(
                        navController)
        )
        // The base constant is spelled shinningParent_League, with a double n. It must be used
        // exactly as written, because routes are compared as text.
        NavHost.composable(
            route = NavigationList.shinningParent_League,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = shiningParentLeagueContent(
                        navController)
        )
        // The constant here is shiningParent_League_USER_LAST_WEEK, with a single n, unlike the
        // league destination above. Mixing up the two spellings leads to a route that matches
        // neither.
        NavHost.composable(
            route = NavigationList.shiningParent_League_USER_LAST_WEEK,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = leagueLastWeekContent(
                        navController)
        )
        // Four required segments in the order title, level_img, coin_item, total_coin_item. For
        // example, base + "/Gold/lvl3/20/140" binds title=Gold, level_img=lvl3, coin_item=20 and
        // total_coin_item=140. Any value containing '/' or ':' must be encoded. Otherwise the path
        // splits into more than four segments and fails to match.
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
            content = badgeCoinsClaimContent(
                        navController)
        )
        // Two segments, sessionID then feature. Here sessionID uses a capital ID, and "feature" is
        // declared independently of the sessionDetail destination's key of the same name.
        NavHost.composable(
            route = NavigationList.AskQuestion_Screen + "/{sessionID}/{feature}",
            arguments = listOf(navArgument("sessionID", askQuestionSessionIdArg),
                        navArgument("feature", askQuestionFeatureArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = askQuestionContent(
                        navController)
        )
        // Argument-free recipe list. Its detail destination below takes an item id segment.
        NavHost.composable(
            route = NavigationList.recipeList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = recipeListContent(
                        navController)
        )
        // One segment, itemID. A separate destination, recipe_detail_screen, further down takes a
        // RECIPE_RESPONSE segment instead. The two are registered independently, with different
        // content factories.
        NavHost.composable(
            route = NavigationList.recipeDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", recipeDetailItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = recipeDetailContent(
                        navController)
        )
        // Plain route. recipeItemCustomizedFreeRecipe further down is a different constant, with a
        // capital C and two path segments, so a caller has to choose between them.
        NavHost.composable(
            route = NavigationList.recipeItemcustomizedRecipe,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = customizedRecipeContent(
                        navController)
        )
        // Argument-free memory-booster list. Its detail destination below carries an item id.
        NavHost.composable(
            route = NavigationList.memoryBoosterList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = memoryBoosterListContent(
                        navController)
        )
        // The base constant is spelled memeoryBoosterDetail and must be used as written. The item
        // id arrives under the key itemID.
        NavHost.composable(
            route = NavigationList.memeoryBoosterDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", memoryBoosterItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = memoryBoosterDetailContent(
                        navController)
        )
        // Plain music list destination with no arguments.
        NavHost.composable(
            route = NavigationList.musicList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = musicListContent(
                        navController)
        )
        // Argument-free stories list. The detail destination that follows takes an item id.
        NavHost.composable(
            route = NavigationList.storiesList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = storiesListContent(
                        navController)
        )
        // One segment, itemID, parsed according to storiesDetailItemIdArg.
        NavHost.composable(
            route = NavigationList.storiesDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", storiesDetailItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = storiesDetailContent(
                        navController)
        )
        // Argument-free poem list.
        NavHost.composable(
            route = NavigationList.poemScreenList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = poemListContent(
                        navController)
        )
        // A detail destination with no id segment, unlike storiesDetail above. Which item it shows
        // is not chosen through the route.
        NavHost.composable(
            route = NavigationList.poemScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = poemDetailContent(
                        navController)
        )
        // Argument-free color list.
        NavHost.composable(
            route = NavigationList.colorScreenList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = colorListContent(
                        navController)
        )
        // Like the poem detail, this detail screen carries no item id in its route.
        NavHost.composable(
            route = NavigationList.colorScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = colorDetailContent(
                        navController)
        )
        // Two segments, title then type. Both are free text from the route's point of view, so
        // each must be non-empty and encoded if it contains reserved characters.
        NavHost.composable(
            route = NavigationList.shinningParents + "/{title}/{type}",
            arguments = listOf(navArgument("title", shiningParentsTitleArg),
                        navArgument("type", shiningParentsTypeArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = shiningParentsContent(
                        navController)
        )
        // Plain upload destination. The content factory gets only the controller.
        NavHost.composable(
            route = NavigationList.uploadScreenShot,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = uploadScreenShotContent(
                        navController)
        )
        // Argument-free daily destination.
        NavHost.composable(
            route = NavigationList.dailyParentScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = dailyParentContent(
                        navController)
        )
        // Argument-free yoga list.
        NavHost.composable(
            route = NavigationList.yogaListScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = yogaListContent(
                        navController)
        )
        // The yoga detail screen takes no route arguments.
        NavHost.composable(
            route = NavigationList.yogaDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = yogaDetailContent(
                        navController)
        )
        // The first of three argument-free kit tutorial destinations registered in a row.
        NavHost.composable(
            route = NavigationList.kitTutorialList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = kitTutorialListContent(
                        navController)
        )
        // Kit tutorial detail destination with no id segment.
        NavHost.composable(
            route = NavigationList.kitTutorialDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = kitTutorialDetailContent(
                        navController)
        )
        // Kit tutorial delivery destination. It is plain, unlike the deliveryDetail route above,
        // which takes isSecondKit.
        NavHost.composable(
            route = NavigationList.kitTutorialDelivery,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = kitTutorialDeliveryContent(
                        navController)
        )
        // One segment, kitID. This is the only kit tutorial destination that takes a path
        // argument.
        NavHost.composable(
            route = NavigationList.kitTutorialToyDetailScreen + "/{kitID}",
            arguments = listOf(navArgument("kitID", kitToyDetailKitIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = kitTutorialToyDetailContent(
                        navController)
        )
        // Argument-free destination, distinct from storiesBuilder below, which requires two
        // segments.
        NavHost.composable(
            route = NavigationList.storiesBuilderItem,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = storiesBuilderItemContent(
                        navController)
        )
        // One segment, stored under the upper-case key "ID". The screen has to read it with that
        // exact spelling.
        NavHost.composable(
            route = NavigationList.newActivityScreen + "/{ID}",
            arguments = listOf(navArgument("ID", newActivityIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = newActivityContent(
                        navController)
        )
        // Two segments, tittle then category. The key is spelled tittle, so reading "title" from
        // this entry's arguments returns nothing.
        NavHost.composable(
            route = NavigationList.storiesBuilder + "/{tittle}/{category}",
            arguments = listOf(navArgument("tittle", storiesBuilderTittleArg),
                        navArgument("category", storiesBuilderCategoryArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = storiesBuilderContent(
                        navController)
        )
        // Plain destination. It takes none of the stories-builder values, so they are not
        // available from its route.
        NavHost.composable(
            route = NavigationList.storiesBuilderMainDescription,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = storiesBuilderDescriptionContent(
                        navController)
        )
        // Argument-free flash card destination. The activity variant below takes a toy id.
        NavHost.composable(
            route = NavigationList.flashCardScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = flashCardContent(
                        navController)
        )
        // Plain thank-you destination with no arguments.
        NavHost.composable(
            route = NavigationList.rate_Us_Thank_You,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = rateUsThankYouContent(
                        navController)
        )
        // One segment, toyID. For example, base + "/9" binds toyID to the text 9 under the type
        // that flashCardToyIdArg sets.
        NavHost.composable(
            route = NavigationList.flashCardActivityScreen + "/{toyID}",
            arguments = listOf(navArgument("toyID", flashCardToyIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = flashCardActivityContent(
                        navController)
        )
        // Argument-free routine destination.
        NavHost.composable(
            route = NavigationList.routineScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = routineContent(
                        navController)
        )
        // The routine detail screen carries no route arguments.
        NavHost.composable(
            route = NavigationList.routinesDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = routinesDetailContent(
                        navController)
        )
        // Argument-free milestone list.
        NavHost.composable(
            route = NavigationList.babyMileStoneList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = babyMileStoneListContent(
                        navController)
        )
        // Two segments, babyID then pageIndex. For example, base + "/7/0" binds babyID=7 and
        // pageIndex=0. Both are required, so the first page still needs an explicit "/0" or some
        // other value appended.
        NavHost.composable(
            route = NavigationList.babyMileStoneDetail + "/{babyID}/{pageIndex}",
            arguments = listOf(navArgument("babyID", mileStoneBabyIdArg),
                        navArgument("pageIndex", mileStonePageIndexArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = babyMileStoneDetailContent(
                        navController)
        )
        // Plain tips destination. The detail destination below takes itemID.
        NavHost.composable(
            route = NavigationList.grandMaaTips,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = grandMaaTipsContent(
                        navController)
        )
        // One segment, itemID, declared with its own option block, grandMaaTipsItemIdArg.
        NavHost.composable(
            route = NavigationList.grandMaaTipsDetail + "/{itemID}",
            arguments = listOf(navArgument("itemID", grandMaaTipsItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = grandMaaTipsDetailContent(
                        navController)
        )
        // The constant is spelled prentalUpdgrde. Its single segment is keyed "path", the same key
        // name the success screen uses for its third segment, but the two declarations are
        // independent.
        NavHost.composable(
            route = NavigationList.prentalUpdgrde + "/{path}",
            arguments = listOf(navArgument("path", prentalUpgradePathArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = prentalUpgradeContent(
                        navController)
        )
        // Argument-free home destination.
        NavHost.composable(
            route = NavigationList.prentalHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = prentalHomeContent(
                        navController)
        )
        // Separate argument-free home destination, with its own content factory.
        NavHost.composable(
            route = NavigationList.premiumHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = premiumHomeContent(
                        navController)
        )
        // Like the "TESTINGING" destination, the content here is a prebuilt static lambda rather
        // than a factory call, so this registration passes it neither the controller nor the
        // activity.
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
        // Plain destination for the daily plan.
        NavHost.composable(
            route = NavigationList.todayPlanScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = todayPlanContent(
                        navController)
        )
        // Argument-free destination registered under NavigationList.sage_screen.
        NavHost.composable(
            route = NavigationList.sage_screen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = sageScreenContent(
                        navController)
        )
        // Argument-free development list. The detail destination below takes two ids.
        NavHost.composable(
            route = NavigationList.developmentItem,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = developmentItemContent(
                        navController)
        )
        // Two segments, babyID then reportID. Both must be appended in that order, and swapping
        // them binds each id to the other key.
        NavHost.composable(
            route = NavigationList.developmentItemDetail + "/{babyID}/{reportID}",
            arguments = listOf(navArgument("babyID", devDetailBabyIdArg),
                        navArgument("reportID", devDetailReportIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = developmentItemDetailContent(
                        navController)
        )
        // Plain certificate destination.
        NavHost.composable(
            route = NavigationList.developmentScreenCertificate,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = developmentCertificateContent(
                        navController)
        )
        // Argument-free, and distinct from developmentItemDetail above, which takes two path
        // segments.
        NavHost.composable(
            route = NavigationList.developmentScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = developmentScreenDetailContent(
                        navController)
        )
        // Plain support destination.
        NavHost.composable(
            route = NavigationList.supportScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = supportContent(
                        navController)
        )
        // One segment under the key "flag". The key name "flag" is reused by the account and
        // short-article destinations, each with its own option block.
        NavHost.composable(
            route = NavigationList.notificationScreen + "/{flag}",
            arguments = listOf(navArgument("flag", notificationFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = notificationContent(
                        navController)
        )
        // The content comes from NewEarnCertificateRoute, called once here with the controller,
        // just like the lower-case factories.
        NavHost.composable(
            route = NavigationList.earnCertificateScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = NewEarnCertificateRoute(
                        navController)
        )
        // Registered under trackYourCertificateScreen, with content from TrackYourVideoRoute. A
        // maintainer looking for this screen's code has to follow the factory name, not the route
        // constant.
        NavHost.composable(
            route = NavigationList.trackYourCertificateScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = TrackYourVideoRoute(
                        navController)
        )
        // One segment, "flag", parsed by accountFlagArg.
        NavHost.composable(
            route = NavigationList.accountScreen + "/{flag}",
            arguments = listOf(navArgument("flag", accountFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = accountContent(
                        navController)
        )
        // One segment keyed babyId with a lower-case d. Other destinations spell it babyID, so
        // code reading it here must use this exact case.
        NavHost.composable(
            route = NavigationList.accountScreenBaby + "/{babyId}",
            arguments = listOf(navArgument("babyId", accountBabyIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = accountBabyContent(
                        navController)
        )
        // One segment, "coin". Its type, and how a numeric text segment is converted, come from
        // accountParentCoinArg.
        NavHost.composable(
            route = NavigationList.accountScreenParent + "/{coin}",
            arguments = listOf(navArgument("coin", accountParentCoinArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = accountParentContent(
                        navController)
        )
        // Argument-free address destination.
        NavHost.composable(
            route = NavigationList.accountAddressDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = accountAddressDetailContent(
                        navController)
        )
        // Plain refer-and-earn destination.
        NavHost.composable(
            route = NavigationList.referAndEarnScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = referAndEarnContent(
                        navController)
        )
        // The status detail screen takes no route arguments.
        NavHost.composable(
            route = NavigationList.referAndEarnStatusDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = referAndEarnStatusDetailContent(
                        navController)
        )
        // Argument-free diet destination. The diet meal, plan and detail routes further down are
        // registered separately.
        NavHost.composable(
            route = NavigationList.dietScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = dietContent(
                        navController)
        )
        // Plain toy idea list.
        NavHost.composable(
            route = NavigationList.toysIDEAScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = toysIdeaContent(
                        navController)
        )
        // The toy idea detail takes no id segment.
        NavHost.composable(
            route = NavigationList.toysIDEAScreenDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = toysIdeaDetailContent(
                        navController)
        )
        // Argument-free home destination.
        NavHost.composable(
            route = NavigationList.superHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = superHomeContent(
                        navController)
        )
        // Argument-free daily program destination.
        NavHost.composable(
            route = NavigationList.superDailyProgramScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = superDailyProgramContent(
                        navController)
        )
        // One segment, quizID. The success destination for the quiz, further down, takes three
        // segments of its own.
        NavHost.composable(
            route = NavigationList.superQuizScreen + "/{quizID}",
            arguments = listOf(navArgument("quizID", superQuizIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = superQuizContent(
                        navController)
        )
        // Plain daily detail destination.
        NavHost.composable(
            route = NavigationList.superDailyDetailScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = superDailyDetailContent(
                        navController)
        )
        // Argument-free daily music destination.
        NavHost.composable(
            route = NavigationList.superDailyMusicScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = superDailyMusicContent(
                        navController)
        )
        // Argument-free daily item destination.
        NavHost.composable(
            route = NavigationList.superDailyItemScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = superDailyItemContent(
                        navController)
        )
        // Three segments in the order Quiz_tittle, COINS_TITTLE, REWARED_COINS, with keys spelled
        // exactly as shown. For example, base + "/Shapes/Coins/15" binds Quiz_tittle=Shapes,
        // COINS_TITTLE=Coins and REWARED_COINS=15.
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
            content = superQuizSuccessContent(
                        navController)
        )
        // Argument-free home destination for the free program.
        NavHost.composable(
            route = NavigationList.freeParentingFreeHomeScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeHomeContent(
                        navController)
        )
        // Plain tracker destination.
        NavHost.composable(
            route = NavigationList.Free_Dev_Tracker,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeDevTrackerContent(
                        navController)
        )
        // Argument-free today-plan destination. It is distinct from todayPlanScreen above, with
        // its own factory.
        NavHost.composable(
            route = NavigationList.free_Today_PlanScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeTodayPlanContent(
                        navController)
        )
        // One segment keyed "flg", declared through freeMusicFlgArg and independent of the
        // password-updated "flg".
        NavHost.composable(
            route = NavigationList.freeParentingMusicScreen + "/{flg}",
            arguments = listOf(navArgument("flg", freeMusicFlgArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeParentingMusicContent(
                        navController)
        )
        // The first of three argument-free program tour destinations.
        NavHost.composable(
            route = NavigationList.free_program_tour,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeProgramTourContent(
                        navController)
        )
        // The tour list takes no route arguments.
        NavHost.composable(
            route = NavigationList.free_program_tour_list,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeProgramTourListContent(
                        navController)
        )
        // The tour detail carries no id segment.
        NavHost.composable(
            route = NavigationList.free_program_tours_detail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeProgramTourDetailContent(
                        navController)
        )
        // Plain diet meal destination.
        NavHost.composable(
            route = NavigationList.diet_screen_meal,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = dietMealContent(
                        navController)
        )
        // One segment, isBackArrow. It must always be appended, even when the caller wants the
        // default behaviour, because the path placeholder is required for the route to match.
        NavHost.composable(
            route = NavigationList.diet_screen_plan + "/{isBackArrow}",
            arguments = listOf(navArgument("isBackArrow", dietPlanIsBackArrowArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = dietPlanContent(
                        navController)
        )
        // Two segments, DIET_RESPONSE then DIET_TIMEING. Whatever text is passed as DIET_RESPONSE
        // travels inside the path, so it must be fully URI-encoded. A single unencoded '/', '?' or
        // '#' in it breaks the match or cuts off DIET_TIMEING.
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
            content = dietDetailContent(
                        navController)
        )
        // Argument-free timeline destination.
        NavHost.composable(
            route = NavigationList.freeBabyTimeline,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeBabyTimelineContent(
                        navController)
        )
        // One segment, RECIPE_RESPONSE. Like DIET_RESPONSE, its text has to be URI-encoded so that
        // it stays a single path segment.
        NavHost.composable(
            route = NavigationList.recipe_detail_screen + "/{RECIPE_RESPONSE}",
            arguments = listOf(navArgument("RECIPE_RESPONSE", recipeResponseArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = recipeDetailScreenContent(
                        navController)
        )
        // Plain destination registered under recipeDietListDetail.
        NavHost.composable(
            route = NavigationList.recipeDietListDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = recipeDietListDetailContent(
                        navController)
        )
        // One segment under the key flgfoodType, all lower case except the f in food.
        NavHost.composable(
            route = NavigationList.foodAndRecipeDetail + "/{flgfoodType}",
            arguments = listOf(navArgument("flgfoodType", foodTypeFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = foodAndRecipeDetailContent(
                        navController)
        )
//staged         NavHost.composable(
//staged             route = NavigationList.recipeDietListDetail,
//staged             arguments = listOf(),
//staged             deepLinks = listOf(),
//staged             enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
//staged             exitTransition = { null },
//staged             popEnterTransition = { null },
//staged             popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
//staged             content = recipeDietListDetailSecondContent(
//staged                         navController)
//staged         )
//staged         NavHost.composable(
//staged             route = NavigationList.recipeDietListDetail,
//staged             arguments = listOf(),
//staged             deepLinks = listOf(),
//staged             enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
//staged             exitTransition = { null },
//staged             popEnterTransition = { null },
//staged             popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
//staged             content = recipeDietListDetailThirdContent(
//staged                         navController)
//staged         )
        NavHost.composable(
            route = NavigationList.groceryListItem,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = groceryListContent(
                        navController)
        )
        // One segment, IS_RECIPE_EDITABLE. Its type and any default come from recipeEditableArg.
        NavHost.composable(
            route = NavigationList.groceryAddIngredient + "/{IS_RECIPE_EDITABLE}",
            arguments = listOf(navArgument("IS_RECIPE_EDITABLE", recipeEditableArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = groceryAddIngredientContent(
                        navController)
        )
        // Two segments, ITEM_ID then TYPE, both upper case. For example, base + "/31/veg" binds
        // ITEM_ID=31 and TYPE=veg.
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
            content = customizedFreeRecipeContent(
                        navController)
        )
        // Plain destination registered under did_you_know_screen.
        NavHost.composable(
            route = NavigationList.did_you_know_screen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = didYouKnowContent(
                        navController)
        )
        // The constant is spelled freeLoignScreenWithPhone and takes no arguments. Whatever the
        // user enters here is not carried in this route.
        NavHost.composable(
            route = NavigationList.freeLoignScreenWithPhone,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = freeLoginWithPhoneContent(
                        navController)
        )
        // Two segments, phone then mobileCode. For example, base + "/9876543210/91" binds
        // phone=9876543210 and mobileCode=91. Both are required, so an empty code leaves "//" and
        // the route fails to match.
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
            content = createAccountFreeContent(
                        navController)
        )
        // This is the only destination whose factory also receives the activity held by this
        // class, so it is the one place the activity reaches a screen.
        NavHost.composable(
            route = NavigationList.purchaseProgramScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = purchaseProgramContent(
                        navController, activity)
        )
        // Argument-free destination shown under purchaseCongoScreen.
        NavHost.composable(
            route = NavigationList.purchaseCongoScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = purchaseCongoContent(
                        navController)
        )
        // Two segments, flag then itemId, with a lower-case d in itemId.
        NavHost.composable(
            route = NavigationList.shortArticles + "/{flag}/{itemId}",
            arguments = listOf(navArgument("flag", shortArticlesFlagArg),
                        navArgument("itemId", shortArticlesItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = shortArticlesContent(
                        navController)
        )
        // Two segments, isBackEnable then ItemID, where the key starts with a capital I. It has to
        // be read with that exact spelling.
        NavHost.composable(
            route = NavigationList.reelsList + "/{isBackEnable}/{ItemID}",
            arguments = listOf(navArgument("isBackEnable", reelsIsBackEnableArg),
                        navArgument("ItemID", reelsItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = reelsListContent(
                        navController)
        )
        // One segment, itemID. The detail destination registered two entries below takes no
        // segment.
        NavHost.composable(
            route = NavigationList.mustForExcellence + "/{itemID}",
            arguments = listOf(navArgument("itemID", mustForExcellenceItemIdArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = mustForExcellenceContent(
                        navController)
        )
        // Plain destination registered under navigationListForParentalToolsScreen.
        NavHost.composable(
            route = NavigationList.navigationListForParentalToolsScreen,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = parentalToolsContent(
                        navController)
        )
        // Argument-free detail destination, unlike mustForExcellence above.
        NavHost.composable(
            route = NavigationList.mustForExcellenceDetail,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = mustForExcellenceDetailContent(
                        navController)
        )
        // The constant is spelled navigationToNotifcation. Its one segment is keyed itemFlag,
        // separate from the "flag" key on notificationScreen.
        NavHost.composable(
            route = NavigationList.navigationToNotifcation + "/{itemFlag}",
            arguments = listOf(navArgument("itemFlag", notificationItemFlagArg)),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = navigationToNotificationContent(
                        navController)
        )
        // Argument-free suggested-expert list.
        NavHost.composable(
            route = NavigationList.suggestedExpertScreenList,
            arguments = listOf(),
            deepLinks = listOf(),
            enterTransition = { slideInHorizontally(initialOffsetX = { 1000 }) },
            exitTransition = { null },
            popEnterTransition = { null },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { -1000 }) },
            content = suggestedExpertListContent(
                        navController)
        )
        // Three segments in the order targetId, type, name. The name is display text, so spaces or
        // '/' in it must be encoded. Otherwise the path no longer splits into exactly three
        // segments and the route fails to match.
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
            content = followAndUnFollowerContent(
                        navController)
        )
    }
}
