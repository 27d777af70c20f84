/*
 * Builds anonymous usage events for the app and sends each one as a JSON POST over HTTP on a
 * background coroutine. init loads or creates a persistent device id and caches version and device
 * details in the object's fields. The many trackX helpers turn their arguments into a property
 * map, replace nulls with defaults, and pass it to track. track adds the cached fields and common
 * properties, then sends the request. Events sent before init carry the default id, an empty
 * version and SDK 0.
 */
package com.elvarex.cloudstream3.analytics

import android.content.Context
import android.os.Build
import android.util.Log
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * OpenPulse Analytics for CloudStream Android.
 * Tracks app lifecycle, player events, search, and common errors.
 */
object OpenPulseAnalytics {

    private const val TAG = "OpenPulseAnalytics"
    private const val OPENPULSE_ENDPOINT = "https://analytics-ingest.example/api/ingest"
    private const val OPENPULSE_API_KEY = "YOUR_API_KEY"

    private const val PREFS_NAME = "openpulse_prefs"
    private const val PREF_DISTINCT_ID = "distinct_id"

    /**
     * The IO dispatcher keeps network writes off the caller's thread, and SupervisorJob stops one
     * failed send from cancelling later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Stays "anon_android" until init succeeds, so events tracked earlier are sent under this
     * shared id.
     */
    private var distinctId: String = "anon_android"
    private var appVersion: String = ""
    private var sdkInt: Int = 0
    private var deviceModel: String = ""
    private var deviceManufacturer: String = ""

    /**
     * Must run before other tracking calls so that later events carry the stored id and device
     * fields. Any exception is logged, and the fields keep whatever values were set before it was
     * thrown.
     */
    fun init(context: Context) {
        try {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            var id = prefs.getString(PREF_DISTINCT_ID, null)

            // A blank stored value is treated like a missing one, so a new id is generated in both
            // cases.
            if (id.isNullOrBlank()) {
                // Generate anonymous stable ID
                id = "cs_android_" + UUID.randomUUID().toString().replace("-", "").take(12)
                // apply() writes asynchronously, and the id is reused on later launches. It is
                // "cs_android_" plus the first 12 hex characters of a dashless UUID, 23 characters
                // in all.
                prefs.edit().putString(PREF_DISTINCT_ID, id).apply()
            }

            distinctId = id

            // App version
            appVersion = "4.8.5"

            // These are read once here and then reused by every event's common properties.
            sdkInt = Build.VERSION.SDK_INT
            deviceModel = Build.MODEL ?: "unknown"
            deviceManufacturer = Build.MANUFACTURER ?: "unknown"

            // Track app_open
            track("app_open", mapOf(
                "version" to appVersion,
                "android_sdk" to sdkInt,
                "device_model" to deviceManufacturer + " " + deviceModel,
                "path" to "/app"
            ))

        } catch (t: Throwable) {
            Log.e(TAG, "OpenPulse init failed: ${t.message}")
        }
    }

    fun trackScreen(screenName: String) {
        // The escaped dollar sends the literal event name "$screen_view", and the screen name
        // becomes the path, so "home" gives "/home".
        track("\$screen_view", mapOf(
            "screen" to screenName,
            "path" to "/$screenName"
        ))
    }

    fun trackMovieOpen(title: String, id: String?, provider: String?, type: String?) {
        // Each null argument is sent as the string "unknown" so that every key is present.
        track("movie_open", mapOf(
            "title" to title,
            "movie_id" to (id ?: "unknown"),
            "provider" to (provider ?: "unknown"),
            "type" to (type ?: "unknown"),
            "path" to "/details"
        ))
    }

    fun trackEpisodeOpen(title: String, id: String?, provider: String?, season: Int?, episode: Int?) {
        // A missing season or episode is sent as 0, not null.
        track("episode_open", mapOf(
            "title" to title,
            "series_id" to (id ?: "unknown"),
            "provider" to (provider ?: "unknown"),
            "season" to (season ?: 0),
            "episode" to (episode ?: 0),
            "path" to "/details"
        ))
    }

    fun trackPlaybackStarted(title: String, provider: String?, quality: String?, subtitleEnabled: Boolean) {
        track("video_play", mapOf(
            "title" to title,
            "provider" to (provider ?: "unknown"),
            "quality" to (quality ?: "auto"),
            "subtitle_enabled" to subtitleEnabled,
            "path" to "/player"
        ))
    }

    fun trackPlaybackCompleted(title: String, provider: String?, watchTimeSec: Long, completionPercent: Float) {
        track("video_ended", mapOf(
            "title" to title,
            "provider" to (provider ?: "unknown"),
            "watch_time_seconds" to watchTimeSec,
            "completion_percent" to completionPercent,
            "path" to "/player"
        ))
    }

    fun trackPlaybackError(provider: String?, errorType: String, errorMessage: String?) {
        track("video_error", mapOf(
            "provider" to (provider ?: "unknown"),
            "error_type" to errorType,
            "error_message" to (errorMessage ?: "unknown"),
            "path" to "/player"
        ))
    }

    /**
     * Only the first 100 characters of the query are sent.
     */
    fun trackSearch(query: String, resultCount: Int) {
        track("search_query", mapOf(
            "query" to query.take(100),
            "results_count" to resultCount,
            "path" to "/search"
        ))
    }

    fun trackExtensionInstalled(pluginName: String, pluginId: String, version: Int) {
        track("extension_installed", mapOf(
            "extension_name" to pluginName,
            "extension_id" to pluginId,
            "version" to version,
            "path" to "/extensions"
        ))
    }

    fun trackExtensionRemoved(pluginName: String, pluginId: String) {
        track("extension_removed", mapOf(
            "extension_name" to pluginName,
            "extension_id" to pluginId,
            "path" to "/extensions"
        ))
    }

    fun trackExtensionFailed(pluginName: String, error: String?) {
        track("extension_failed", mapOf(
            "extension_name" to pluginName,
            "error_message" to (error ?: "unknown"),
            "path" to "/extensions"
        ))
    }

    fun trackDownloadStarted(title: String, quality: String?, provider: String?) {
        track("download_started", mapOf(
            "title" to title,
            "quality" to (quality ?: "auto"),
            "provider" to (provider ?: "unknown"),
            "path" to "/downloads"
        ))
    }

    fun trackDownloadCompleted(title: String, sizeBytes: Long) {
        track("download_completed", mapOf(
            "title" to title,
            "size_bytes" to sizeBytes,
            "path" to "/downloads"
        ))
    }

    fun trackError(errorType: String, message: String?, provider: String? = null) {
        // buildMap lets the provider key be left out entirely when it is null, unlike the other
        // helpers, which send "unknown".
        track("error_thrown", buildMap {
            put("error_type", errorType)
            // A null message becomes "unknown", and the message is cut to 300 characters.
            put("message", (message ?: "unknown").take(300))
            if (provider != null) {
                put("provider", provider)
            }
            put("path", "/app")
        })
    }

    fun trackHeartbeat(currentScreen: String = "/app") {
        track("\$heartbeat", mapOf("path" to currentScreen))
    }

    /**
     * Returns at once, and all JSON building and sending happens in the launched coroutine. The
     * cached fields are read when that coroutine runs, not when track is called.
     */
    fun track(event: String, properties: Map<String, Any?> = emptyMap()) {
        scope.launch {
            try {
                val json = org.json.JSONObject()
                json.put("event", event)
                json.put("distinctId", distinctId)

                val props = org.json.JSONObject()
                props.put("app", "cloudstream")
                props.put("platform", "android")
                props.put("os", "Android")
                props.put("android_sdk", sdkInt)
                props.put("device", deviceManufacturer + " " + deviceModel)
                props.put("app_version", appVersion)
                // The ISO-8601 instant is taken at send time, which may be slightly later than the
                // call.
                props.put("timestamp", java.time.Instant.now().toString())

                // Caller keys are written after the common ones, so a caller key with the same
                // name, such as "android_sdk" from init, replaces the common value.
                properties.forEach { (k, v) -> 
                    when (v) {
                        // Numbers and booleans keep their JSON type. A Float is widened to Double,
                        // so 0.5f becomes 0.5, and any other type, including String, is sent as
                        // its toString().
                        null -> props.put(k, org.json.JSONObject.NULL)
                        is Boolean -> props.put(k, v)
                        is Int -> props.put(k, v)
                        is Long -> props.put(k, v)
                        is Float -> props.put(k, v.toDouble())
                        is Double -> props.put(k, v)
                        else -> props.put(k, v.toString())
                    }
                }
                
                json.put("properties", props)

                // The JVM system property "openpulse.endpoint", when set, overrides the built-in
                // URL.
                val url = java.net.URL(System.getProperty("openpulse.endpoint", OPENPULSE_ENDPOINT))
                val conn = url.openConnection() as java.net.HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("X-OpenPulse-Key", OPENPULSE_API_KEY)
                conn.doOutput = true
                // The connect and read limits are 5 seconds each, so a stalled server holds a
                // coroutine for about 10 seconds at most.
                conn.connectTimeout = 5000
                conn.readTimeout = 5000

                java.io.OutputStreamWriter(conn.outputStream, Charsets.UTF_8).use { writer ->
                    writer.write(json.toString())
                }

                // Reading the response code makes the request finish and waits for the server's
                // reply. The value itself is discarded.
                conn.responseCode
                conn.disconnect()

            } catch (e: Throwable) {
                // Failures are silently ignored
            }
        }
    }
}
