/*
 * Drives each public tracking call of OpenPulseAnalytics and reads back the JSON it posted to the
 * local ingest server. Events are always found by name plus a content match, so events from
 * earlier calls in the same test cannot be mistaken for later ones. Together the tests pin down
 * how the distinct id is stored in shared preferences, the exact request shape, the fills used for
 * missing values (unknown, auto and 0) and the length caps.
 */
package com.elvarex.cloudstream3.analytics

import android.content.Context
import android.os.Build
import java.time.Instant
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each event goes out on its own coroutine, so events are matched by name and content. */
@RunWith(RobolectricTestRunner::class)
class OpenPulseAnalyticsTest {

    @get:Rule
    val ingest = IngestRule()

    /**
     * Both the predicate and the returned object see only the properties object, not the top-level
     * body.
     */
    private fun props(event: String, match: (JSONObject) -> Boolean = { true }) =
        ingest.arrived(event) { match(it.getJSONObject("properties")) }.getJSONObject("properties")

    @Test
    fun initMakesStoresAndReusesTheDistinctId() {
        val context = RuntimeEnvironment.getApplication()
        // This is the prefs file and key that init reads, which lets the test seed or break the id
        // between init calls.
        val prefs = context.getSharedPreferences("openpulse_prefs", Context.MODE_PRIVATE)
        // The prefix followed by 12 lowercase hex digits; for example, cs_android_0123456789ab
        // matches.
        val idPattern = Regex("cs_android_[0-9a-f]{12}")

        OpenPulseAnalytics.init(context)
        val made = prefs.getString("distinct_id", null)!!
        assertTrue(made, made.matches(idPattern))
        // Matching on the stored id proves that the sent distinctId is the same one that was
        // saved.
        val open = ingest.arrived("app_open") { it.getString("distinctId") == made }
            .getJSONObject("properties")
        assertEquals("4.8.5", open.getString("version"))
        assertEquals(Build.VERSION.SDK_INT, open.getInt("android_sdk"))
        assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", open.getString("device_model"))

        // commit() writes synchronously, so the next init reads the seeded id. A well-formed id is
        // reused exactly as stored.
        prefs.edit().putString("distinct_id", "cs_android_0123456789ab").commit()
        OpenPulseAnalytics.init(context)
        ingest.arrived("app_open") { it.getString("distinctId") == "cs_android_0123456789ab" }

        // A blank id counts as missing. Init replaces it with a new one that fits the pattern and
        // differs from the first id.
        prefs.edit().putString("distinct_id", " ").commit()
        OpenPulseAnalytics.init(context)
        val remade = prefs.getString("distinct_id", null)!!
        assertTrue(remade, remade.matches(idPattern))
        assertNotEquals(made, remade)
        ingest.arrived("app_open") { it.getString("distinctId") == remade }
    }

    @Test
    fun eachEventIsOneJsonPostWithDefaultsThatCallerPropertiesReplace() {
        // android_sdk collides with a default property, and the null value checks that keys with
        // null values are still sent.
        OpenPulseAnalytics.track("delivery_check", mapOf("android_sdk" to "caller", "nothing" to null))

        // await returns at the first arrival. received then counts every kept copy, so a second
        // post of the same event fails the size check.
        val sent = ingest.server.await({ it.body.getString("event") == "delivery_check" }, 10_000)
        assertEquals(1, ingest.server.received { it.body.getString("event") == "delivery_check" }.size)
        assertEquals("application/json", sent.contentType)
        // Some non-blank X-OpenPulse-Key header must be sent; its value is not checked.
        assertFalse(sent.key.isNullOrBlank())
        // The top level holds exactly these three keys, and everything else goes inside
        // properties.
        assertEquals(setOf("event", "distinctId", "properties"), sent.body.keys().asSequence().toSet())
        val props = sent.body.getJSONObject("properties")
        for (key in listOf("app", "device", "app_version")) {
            assertTrue(key, props.has(key))
        }
        assertEquals("android", props.getString("platform"))
        assertEquals("Android", props.getString("os"))
        // Instant.parse throws unless timestamp is an ISO-8601 instant, which fails the test.
        Instant.parse(props.getString("timestamp"))
        // The caller's value replaces the default, and a null value is kept as JSON null rather
        // than dropped.
        assertEquals("caller", props.getString("android_sdk"))
        assertTrue(props.has("nothing") && props.isNull("nothing"))
    }

    @Test
    fun screensAndHeartbeatCarryTheirPaths() {
        OpenPulseAnalytics.trackScreen("library")
        OpenPulseAnalytics.trackHeartbeat("/player")

        // trackScreen prefixes the screen name with a slash for path, so library becomes /library.
        // trackHeartbeat sends its path unchanged.
        assertEquals("/library", props("\$screen_view") { it.getString("screen") == "library" }
            .getString("path"))
        props("\$heartbeat") { it.getString("path") == "/player" }
    }

    @Test
    fun contentAndPlaybackFillMissingValues() {
        // Null ids, provider and type become unknown, while null season and episode become 0.
        OpenPulseAnalytics.trackMovieOpen("Movie A", null, null, null)
        OpenPulseAnalytics.trackEpisodeOpen("Show B", null, null, null, null)
        // A null quality is sent as auto.
        OpenPulseAnalytics.trackPlaybackStarted("Movie A", "prov", null, true)
        // 0.5f reads back as exactly 0.5 because the value is exact in both float and double,
        // which allows the zero delta below.
        OpenPulseAnalytics.trackPlaybackCompleted("Movie A", "prov", 90L, 0.5f)
        // A null provider becomes unknown. This event has no title, so it is matched by error_type
        // instead.
        OpenPulseAnalytics.trackPlaybackError(null, "network", "timeout")

        val movie = props("movie_open") { it.getString("title") == "Movie A" }
        assertEquals(listOf("unknown", "unknown", "unknown"),
            listOf("movie_id", "provider", "type").map(movie::getString))
        val episode = props("episode_open") { it.getString("title") == "Show B" }
        assertEquals(listOf("unknown", "unknown"), listOf("series_id", "provider").map(episode::getString))
        assertEquals(listOf(0, 0), listOf("season", "episode").map(episode::getInt))
        val play = props("video_play") { it.getString("title") == "Movie A" }
        assertEquals("auto", play.getString("quality"))
        assertTrue(play.getBoolean("subtitle_enabled"))
        val ended = props("video_ended") { it.getString("title") == "Movie A" }
        assertEquals(90L, ended.getLong("watch_time_seconds"))
        assertEquals(0.5, ended.getDouble("completion_percent"), 0.0)
        val error = props("video_error") { it.getString("error_type") == "network" }
        assertEquals("unknown", error.getString("provider"))
    }

    @Test
    fun searchCapsTheQuery() {
        // 150 characters go in and only the first 100 come out.
        OpenPulseAnalytics.trackSearch("q".repeat(150), 7)

        val search = props("search_query")
        assertEquals("q".repeat(100), search.getString("query"))
        assertEquals(7, search.getInt("results_count"))
    }

    @Test
    fun extensionEventsArrive() {
        OpenPulseAnalytics.trackExtensionInstalled("Ext", "ext.id", 3)
        OpenPulseAnalytics.trackExtensionRemoved("Ext", "ext.id")
        OpenPulseAnalytics.trackExtensionFailed("Ext", null)

        assertEquals(3, props("extension_installed").getInt("version"))
        assertEquals("ext.id", props("extension_removed").getString("extension_id"))
        assertEquals("unknown", props("extension_failed").getString("error_message"))
    }

    @Test
    fun downloadEventsArrive() {
        OpenPulseAnalytics.trackDownloadStarted("Movie C", null, "prov")
        OpenPulseAnalytics.trackDownloadCompleted("Movie C", 1024L)

        assertEquals("auto", props("download_started").getString("quality"))
        assertEquals(1024L, props("download_completed").getLong("size_bytes"))
    }

    @Test
    fun errorsCapTheMessageAndSendTheProviderOnlyWhenGiven() {
        // A 400-character message is cut to its first 300 characters, and provider is left out
        // entirely when it is not passed.
        OpenPulseAnalytics.trackError("parse", "m".repeat(400))
        // A null message is sent as unknown.
        OpenPulseAnalytics.trackError("network", null, "prov")

        val long = props("error_thrown") { it.getString("error_type") == "parse" }
        assertEquals("m".repeat(300), long.getString("message"))
        assertFalse(long.has("provider"))
        val unknown = props("error_thrown") { it.getString("error_type") == "network" }
        assertEquals("unknown", unknown.getString("message"))
        assertEquals("prov", unknown.getString("provider"))
    }
}
