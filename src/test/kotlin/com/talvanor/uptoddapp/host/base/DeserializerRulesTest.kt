/*
 * Feeds literal JSON to the three Gson objects ApiService exposes and checks the models they
 * build. The milestone object keeps compareProgress as a map keyed by month. The certificate and
 * kit objects turn JSON maps into lists, so those tests check both the grouping and the order the
 * keys had in the payload. A body without data must fail outright for milestones, while an empty
 * data object for certificates must give empty lists, not nulls.
 */
package com.talvanor.uptoddapp.host.base

import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.BabyCertificateResponse
import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.network.retrofit.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The three hand-written Gson adapters of host/utils, through the Gson objects the app's Retrofit
 * instances use, on payloads of the shape the backend sends.
 */
class DeserializerRulesTest {

    @Test
    fun milestonePayloadKeepsBabiesProgressByMonthAndCategoriesInOrder() {
        // Milestones go through customGson, the object the app's Retrofit uses for them.
        val response = ApiService.customGson.fromJson(
            """{"status":"success","message":"Milestones fetched","data":{
                 "ageInMonths":7,
                 "babies":[{"id":"b1","name":"Mira"},{"id":"b2","name":"Kabir"}],
                 "babyId":"b1",
                 "compareProgress":{"6":{"completed":3,"total":4},"7":{"completed":0,"total":5}},
                 "responseMilestones":[
                   {"category":"Motor","trackers":[{"id":11,"category":"Motor","title":"Sits without support",
                     "description":"Sits for a minute","s3Image":"https://img.example/sit.png","isCompleted":1}]},
                   {"category":"Language","trackers":[]}],
                 "s3Tutorial":"https://video.example/tutorial.mp4"}}""",
            MilestoneResponse::class.java
        )
        val data = response.data!!
        assertEquals("success", response.status)
        assertEquals(7, data.ageInMonths)
        assertEquals(listOf("b1" to "Mira", "b2" to "Kabir"), data.babies!!.map { it.id to it.name })
        assertEquals("b1", data.babyId)
        // compareProgress stays a map keyed by month strings, and its keys come back in payload
        // order, "6" then "7".
        assertEquals(listOf("6", "7"), data.compareProgress!!.keys.toList())
        // Month "6" keeps its counts, 3 completed of 4.
        assertEquals(3 to 4, data.compareProgress!!.getValue("6").let { it.completed to it.total })
        assertEquals(listOf("Motor", "Language"), data.responseMilestones!!.map { it.category })
        // The first category, Motor, holds the single tracker, while Language's empty tracker list
        // is kept.
        val tracker = data.responseMilestones!!.first().trackers!!.single()
        assertEquals(11, tracker.id)
        // The payload's s3Image arrives in the tracker's image field.
        assertEquals("https://img.example/sit.png", tracker.image)
        // isCompleted stays the number 1 rather than becoming a boolean.
        assertEquals(1, tracker.isCompleted)
        assertEquals("https://video.example/tutorial.mp4", data.s3Tutorial)
    }

    @Test
    fun milestonePayloadWithoutDataFailsWhole() {
        // A failed parse fails the call, which the repositories turn into an Error.
        assertThrows(Exception::class.java) {
            // The body has no data object, and parsing it must throw rather than return a response
            // whose data is null.
            ApiService.customGson.fromJson("""{"status":"error","message":"Baby not found"}""", MilestoneResponse::class.java)
        }
    }

    @Test
    fun certificatesGroupedByKeyBecomeOneGroupPerKeyInOrder() {
        // Certificates go through customBabyDetailMileStoneGson.
        val response = ApiService.customBabyDetailMileStoneGson.fromJson(
            """{"status":"success","message":"Certificates fetched","data":{
                 "categories":[{"category":"MOTOR","image":"https://img.example/motor.png","title":"Motor skills"},
                               {"category":"LANGUAGE","image":"https://img.example/lang.png","title":"First words"}],
                 "categorizedCertificates":{
                   "MOTOR":[{"id":1,"pdfUrl":"https://pdf.example/1.pdf","title":"Rolls over"},
                            {"id":2,"pdfUrl":"https://pdf.example/2.pdf","title":"Sits up"}],
                   "LANGUAGE":[{"id":3,"pdfUrl":"https://pdf.example/3.pdf","title":"Says mama"}]}}}""",
            BabyCertificateResponse::class.java
        )
        val data = response.data!!
        assertEquals(listOf("Motor skills", "First words"), data.categories!!.map { it.title })
        // categoryCertificate is the list built from the keyed certificate map.
        val groups = data.categorizedCertificates!!.categoryCertificate
        // Each key becomes a group titled with the key itself, MOTOR before LANGUAGE as in the
        // payload.
        assertEquals(listOf("MOTOR", "LANGUAGE"), groups.map { it.title })
        // ls holds a group's certificates in payload order, ids 1 then 2.
        assertEquals(listOf(1, 2), groups[0].ls.map { it.id })
        assertEquals("https://pdf.example/3.pdf", groups[1].ls.single().pdfUrl)
    }

    @Test
    fun certificatesOfABabyWithNoneGiveEmptyLists() {
        val data = ApiService.customBabyDetailMileStoneGson.fromJson(
            """{"status":"success","message":"Certificates fetched","data":{}}""",
            BabyCertificateResponse::class.java
        ).data!!
        // The !! would throw if the adapter left either field null; the test requires empty lists.
        assertTrue(data.categories!!.isEmpty())
        assertTrue(data.categorizedCertificates!!.categoryCertificate.isEmpty())
    }

    @Test
    fun kitTutorialActivitiesByNameBecomeAnOrderedList() {
        // Kit tutorials go through customTutorialsGson.
        val response = ApiService.customTutorialsGson.fromJson(
            """{"status":"success","message":"Kit fetched","data":{
                 "currentMonth":8,"currentMonthIndex":2,
                 "research":"Why play matters","kitUsage":"Ten minutes a day","tutorial":"https://video.example/kit.mp4",
                 "months":[6,7,8],
                 "toyCategories":[{"category":"Sensory","s3Image":"https://img.example/sensory.png"}],
                 "activities":{
                   "Sensory flashcards":[{"id":"a1","image":"https://img.example/a1.png","title":"Colours"}],
                   "Stacking cups":[{"id":"a2","image":"https://img.example/a2.png","title":"Tower"},
                                    {"id":"a3","image":"https://img.example/a3.png","title":"Nesting"}]}}}""",
            KitTutorialsResponse::class.java
        )
        val data = response.data!!
        assertEquals(8, data.currentMonth)
        assertEquals(2, data.currentMonthIndex)
        assertEquals(listOf(6, 7, 8), data.months)
        assertEquals("https://img.example/sensory.png", data.toyCategories!!.single().s3Image)
        // activtiesMap is the list built from the keyed activities object.
        val activities = data.activities!!.activtiesMap
        // Each key becomes an entry whose category is that key, in payload order.
        assertEquals(listOf("Sensory flashcards", "Stacking cups"), activities.map { it.category })
        // activities[1] is the second key, Stacking cups, and its two items keep their order.
        assertEquals(listOf("Tower", "Nesting"), activities[1].list.map { it.title })
        // Plain string fields pass through the adapter unchanged.
        assertEquals("Ten minutes a day", data.kitUsage)
    }
}
