/*
 * A JUnit rule that gives each test a fresh local ingest server on a free port. It sets the
 * openpulse.endpoint system property to the server's URL and stops the server afterwards.
 */
package com.elvarex.cloudstream3.analytics

import openpulse.IngestServer
import org.json.JSONObject
import org.junit.rules.ExternalResource

/** Starts the ingest stand-in for each test and points the analytics endpoint at it. */
class IngestRule : ExternalResource() {

    lateinit var server: IngestServer

    override fun before() {
        // Port 0 lets the OS pick any free port.
        server = IngestServer(0)
        System.setProperty("openpulse.endpoint", server.endpoint())
    }

    override fun after() = server.stop()

    /** The body of the first event of this name that matches, waiting up to 10 seconds. */
    fun arrived(event: String, match: (JSONObject) -> Boolean = { true }): JSONObject =
        server.await({ it.body.getString("event") == event && match(it.body) }, 10_000).body
}
