/*
 * Gives callers one place to get each remote API interface, bound to one of six Retrofit
 * instances, so no caller has to configure Retrofit itself. Each Retrofit, and the shared
 * OkHttpClient, is built on first read by an initializer held elsewhere (RetrofitInit and the
 * others). Kotlin's default lazy mode makes each build run once, even if several threads read it
 * at the same time. The three Gson instances are not lazy; each is built when the object is first
 * used and carries one custom type adapter. Every accessor, property or function, calls create on
 * each use, so reading one builds only the Retrofit it uses.
 */
package com.talvanor.uptoddapp.host.domain.network.retrofit

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.BabyCertificateResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.network.api.askquestion.AskQuestionApi
import com.talvanor.uptoddapp.host.domain.network.api.babyachiver.BabyAchieversAPi
import com.talvanor.uptoddapp.host.domain.network.api.babygrowth.BabyGrowthTimeline
import com.talvanor.uptoddapp.host.domain.network.api.bookacall.BookACallApi
import com.talvanor.uptoddapp.host.domain.network.api.certificate.CertificateApis
import com.talvanor.uptoddapp.host.domain.network.api.color.ColorApi
import com.talvanor.uptoddapp.host.domain.network.api.community.CommunityApi
import com.talvanor.uptoddapp.host.domain.network.api.community.TalvanorCommunityApi
import com.talvanor.uptoddapp.host.domain.network.api.deliverydetails.CountryApi
import com.talvanor.uptoddapp.host.domain.network.api.devreport.DevReportApi
import com.talvanor.uptoddapp.host.domain.network.api.diets.DietsApiResponse
import com.talvanor.uptoddapp.host.domain.network.api.diets.FreeDietsApi
import com.talvanor.uptoddapp.host.domain.network.api.excellence.ExcellenceApi
import com.talvanor.uptoddapp.host.domain.network.api.expertchat.api.v2.TodayPlanApi
import com.talvanor.uptoddapp.host.domain.network.api.fav.FavouriteApi
import com.talvanor.uptoddapp.host.domain.network.api.likeDislike.LikeDislikeApi
import com.talvanor.uptoddapp.host.domain.network.api.login.LoginResponseAPI
import com.talvanor.uptoddapp.host.domain.network.api.markdone.MarkCompletedApi
import com.talvanor.uptoddapp.host.domain.network.api.masterclass.SubmitMasterClassApi
import com.talvanor.uptoddapp.host.domain.network.api.memoryBoosterApi.MemoryBoosterApi
import com.talvanor.uptoddapp.host.domain.network.api.memoryBoosterApi.v2.MemoryBoosterApiV2
import com.talvanor.uptoddapp.host.domain.network.api.milestoneTracker.MilestoneTrackerApi
import com.talvanor.uptoddapp.host.domain.network.api.music.MusicApi
import com.talvanor.uptoddapp.host.domain.network.api.notfication.NotificationApi
import com.talvanor.uptoddapp.host.domain.network.api.onBoarding.OnBoardingApi
import com.talvanor.uptoddapp.host.domain.network.api.parental.ParentalApi
import com.talvanor.uptoddapp.host.domain.network.api.poem.PoemApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.account.AccountApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.account.v2.AccountV2
import com.talvanor.uptoddapp.host.domain.network.api.premimum.activitypodcast.ApiResponse
import com.talvanor.uptoddapp.host.domain.network.api.premimum.recipe.RecipesApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.recipe.v2.RecipeApiV2
import com.talvanor.uptoddapp.host.domain.network.api.premimum.session.SessionApi
import com.talvanor.uptoddapp.host.domain.network.api.premimum.toyapi.KitTutorialApis
import com.talvanor.uptoddapp.host.domain.network.api.premimum.toyapi.KitTutorials
import com.talvanor.uptoddapp.host.domain.network.api.premimum.webinar.WebinarApi
import com.talvanor.uptoddapp.host.domain.network.api.purchase.PurchaseApi
import com.talvanor.uptoddapp.host.domain.network.api.quiz.QuizApi
import com.talvanor.uptoddapp.host.domain.network.api.reels.ReelApi
import com.talvanor.uptoddapp.host.domain.network.api.referandearn.ReferAndEarnApi
import com.talvanor.uptoddapp.host.domain.network.api.remides.RemediesApi
import com.talvanor.uptoddapp.host.domain.network.api.remides.v2.RemediesV2Api
import com.talvanor.uptoddapp.host.domain.network.api.routines.RoutinesApi
import com.talvanor.uptoddapp.host.domain.network.api.secondKit.SecondKitApi
import com.talvanor.uptoddapp.host.domain.network.api.sharefeature.ShareFeatureApi
import com.talvanor.uptoddapp.host.domain.network.api.shortapi.InShortApi
import com.talvanor.uptoddapp.host.domain.network.api.shortapi.ShortApi
import com.talvanor.uptoddapp.host.domain.network.api.spl.SplInterfaceApi
import com.talvanor.uptoddapp.host.domain.network.api.stories.StoriesApi
import com.talvanor.uptoddapp.host.domain.network.api.suggestactivity.SuggestActivityAPI
import com.talvanor.uptoddapp.host.domain.network.api.suggestedExpert.SuggestedExpertApi
import com.talvanor.uptoddapp.host.domain.network.api.superdayplan.SuperDayPlanProgramApi
import com.talvanor.uptoddapp.host.domain.network.api.toysuggestion.ToySuggestionApi
import com.talvanor.uptoddapp.host.domain.network.api.yoga.YogaApi
import com.talvanor.uptoddapp.host.domain.network.api.zohotoken.ZohoTokenApi
import com.talvanor.uptoddapp.host.utils.FetchBabyCertificateDeserializer
import com.talvanor.uptoddapp.host.utils.FetchResultDeserializer
import com.talvanor.uptoddapp.host.utils.FetchTutorialDeserializer
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ApiService {
    /**
     * Main instance behind most accessors below; it is not built until one of them reads it.
     */
    private val retrofit: Retrofit by lazy(RetrofitInit)
    /**
     * Backs the accessors that call retrofitV2, some of which expose the same interface as a
     * retrofit accessor.
     */
    private val retrofitV2: Retrofit by lazy(RetrofitV2Init)
    private val retrofitV3: Retrofit by lazy(RetrofitV3Init)
    /**
     * Read only by babyCertificateApi, so it is built only when that getter is first used.
     */
    private val retrofitBabyCertificateDetail: Retrofit by lazy(RetrofitBabyCertificateDetailInit)
    /**
     * Read only by kitTutorialV2.
     */
    private val retrofitCustomKitTutorials: Retrofit by lazy(RetrofitCustomKitTutorialsInit)
    /**
     * Read only by getCountryApis.
     */
    private val retrofitCountry: Retrofit by lazy(RetrofitCountryInit)
    /**
     * Public and lazy like the Retrofit fields, so code that reads it directly triggers its build
     * whether or not any Retrofit has been built yet.
     */
    val client: OkHttpClient by lazy(ClientInit)
    /**
     * The only adapter registered here is FetchResultDeserializer for MilestoneResponse; every
     * other type this Gson parses goes through Gson's default reflective mapping. Internal
     * visibility keeps it inside this module.
     */
    internal val customGson: Gson = GsonBuilder()
        .registerTypeAdapter(MilestoneResponse::class.java, FetchResultDeserializer())
        .create()

    /**
     * Follows the same pattern with one adapter, FetchBabyCertificateDeserializer, for
     * BabyCertificateResponse; other types get default mapping.
     */
    internal val customBabyDetailMileStoneGson: Gson = GsonBuilder()
        .registerTypeAdapter(BabyCertificateResponse::class.java, FetchBabyCertificateDeserializer())
        .create()
    /**
     * One adapter, FetchTutorialDeserializer, for KitTutorialsResponse; other types get default
     * mapping.
     */
    internal val customTutorialsGson: Gson = GsonBuilder()
        .registerTypeAdapter(KitTutorialsResponse::class.java, FetchTutorialDeserializer())
        .create()

    /**
     * Because get() runs retrofit.create on every read, each access returns a new proxy object. A
     * caller that uses it several times in a row can keep it in a local. Retrofit caches parsed
     * method metadata, so a repeat read costs mostly the proxy allocation.
     */
    val recipeApiV2 get() = retrofit.create(RecipeApiV2::class.java)
    fun getApiActivityResponse()= retrofit.create(ApiResponse::class.java)
    /**
     * Written fully qualified because the simple name ApiResponse is already imported from the
     * activitypodcast package for getApiActivityResponse, and two imports of that name would
     * clash.
     */
    val expertApiInterface get()= retrofit.create(com.talvanor.uptoddapp.host.domain.network.api.expertchat.api.ApiResponse::class.java)
    fun getShareApis()= retrofit.create(ShareFeatureApi::class.java)
    val inShortApi: InShortApi get() = retrofit.create(InShortApi::class.java)
    val suggestedExpertApi: SuggestedExpertApi get() = retrofitV2.create(SuggestedExpertApi::class.java)
    val recipeApiInterface get()= retrofitV2.create(RecipesApi::class.java)
    val milestoneApi get()= retrofitV2.create(MilestoneTrackerApi::class.java)
    val reelsApi get()= retrofit.create(ReelApi::class.java)
    val sessionApi get()= retrofit.create(SessionApi::class.java)
    val babyGrowthApi get()= retrofit.create(BabyGrowthTimeline::class.java)
    val favouriteApi get()= retrofit.create(FavouriteApi::class.java)
    /**
     * MarkCompletedApi is exposed twice: here on retrofitV2 and as markCompletedV1 on retrofit.
     * The interface is the same, so the two differ only in the base URL, client and converters of
     * their Retrofit instance. Choose between them by instance, not by interface.
     */
    val markCompletedV2 get()= retrofitV2.create(MarkCompletedApi::class.java)
    fun talvanorCommunityApi()= retrofitV2.create(TalvanorCommunityApi::class.java)
    val markCompletedV1 get()= retrofit.create(MarkCompletedApi::class.java)
    val webinarApi get()= retrofit.create(WebinarApi::class.java)
    val musicApi get()= retrofit.create(MusicApi::class.java)
    val colorApi get()= retrofit.create(ColorApi::class.java)
    fun getZohoTokenApi()= retrofit.create(ZohoTokenApi::class.java)
    val yogaApi get()= retrofitV2.create(YogaApi::class.java)
    val loginApi get()= retrofit.create(LoginResponseAPI::class.java)
    val onBoardingApi get()= retrofit.create(OnBoardingApi::class.java)
    /**
     * Same OnBoardingApi as onBoardingApi, but created from retrofitV2 instead of retrofit.
     */
    fun getOnBoardingApiV2()= retrofitV2.create(OnBoardingApi::class.java)
    val secondKitApi get()= retrofit.create(SecondKitApi::class.java)
    fun uploadCertificateApi()= retrofit.create(CertificateApis::class.java)
    val accountV2API get() = retrofitV2.create(AccountV2::class.java)
    /**
     * Here the version is in the interface itself: AccountV2 and AccountApi are separate
     * interfaces, each on its own instance.
     */
    val accountV1API get() = retrofit.create(AccountApi::class.java)
    val shortApi get()= retrofit.create(ShortApi::class.java)
    fun getRemediesApi() = retrofit.create(RemediesApi::class.java)
    /**
     * RemediesV2Api is a separate interface from RemediesApi above, and it is bound to retrofitV2.
     */
    fun getRemediesV2Api() = retrofitV2.create(RemediesV2Api::class.java)
    fun getStoriesApi() = retrofit.create(StoriesApi::class.java)
    val kitTutorialsApi get() = retrofit.create(KitTutorials::class.java)

    fun setLikeDislikeApi() = retrofit.create(LikeDislikeApi::class.java)
    val excellenceApis get() = retrofit.create(ExcellenceApi::class.java)
    /**
     * The only accessor that builds retrofitCountry.
     */
    fun getCountryApis() = retrofitCountry.create(CountryApi::class.java)

    val memoryService get() = retrofit.create(MemoryBoosterApi::class.java)
    /**
     * MemoryBoosterApiV2 is its own interface on retrofitV2; memoryService uses the older
     * MemoryBoosterApi on retrofit.
     */
    val memoryServiceV2 get() = retrofitV2.create(MemoryBoosterApiV2::class.java)
    fun todayPlanApi() = retrofitV2.create(TodayPlanApi::class.java)
    val notificationApi get() = retrofit.create(NotificationApi::class.java)
    /**
     * NotificationApi again, this time on retrofitV3, the only accessor that reads that instance.
     */
    val notificationV2 get() = retrofitV3.create(NotificationApi::class.java)
    fun getPoemApi() = retrofit.create(PoemApi::class.java)
    val referAndEarnApi get() = retrofitV2.create(ReferAndEarnApi::class.java)
    /**
     * The suffixes run the other way round here: referAndEarnApiV1 is the retrofit binding, and
     * the unsuffixed referAndEarnApi is the retrofitV2 one.
     */
    val referAndEarnApiV1 get() = retrofit.create(ReferAndEarnApi::class.java)
    val babyDevReportApi get() = retrofitV2.create(DevReportApi::class.java)
    /**
     * Same DevReportApi as babyDevReportApi, but bound to retrofitBabyCertificateDetail. Its
     * responses are decoded by that instance's converters, not by retrofitV2's.
     */
    val babyCertificateApi get() = retrofitBabyCertificateDetail.create(DevReportApi::class.java)
    fun dietApi()= retrofit.create(DietsApiResponse::class.java)
    fun toySuggestionApi() = retrofit.create(ToySuggestionApi::class.java)
    val bookACallApi get() = retrofit.create(BookACallApi::class.java)
    fun routinesResponse()= retrofit.create(RoutinesApi::class.java)

    fun superDayPlanScreen() = retrofit.create(SuperDayPlanProgramApi::class.java)
    fun quizApi() = retrofit.create(QuizApi::class.java)
    fun parentalApi() = retrofitV2.create(ParentalApi::class.java)

    fun submitMasterClassAPI() = retrofit.create(SubmitMasterClassApi::class.java)
    fun communityAPI() = retrofit.create(CommunityApi::class.java)

    fun suggestActivityApi() = retrofit.create(SuggestActivityAPI::class.java)
    fun askQuestionApi() = retrofit.create(AskQuestionApi::class.java)
    fun purchaseApi() = retrofit.create(PurchaseApi::class.java)

    fun babyAchieverApi() = retrofit.create(BabyAchieversAPi::class.java)
    /**
     * The only accessor on retrofitCustomKitTutorials. Do not confuse it with kitTutorialsApi,
     * which exposes KitTutorials on retrofit.
     */
    fun kitTutorialV2() = retrofitCustomKitTutorials.create(KitTutorialApis::class.java)
    fun splResponseApi() = retrofit.create(SplInterfaceApi::class.java)
    /**
     * Returns FreeDietsApi on retrofit, a different interface from DietsApiResponse returned by
     * dietApi.
     */
    fun FreedietResponseApi() = retrofit.create(FreeDietsApi::class.java)
}
