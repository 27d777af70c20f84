/*
 * Checks that MainActivity shows the phone or the TV home depending on the configuration
 * qualifier. It also checks that the activity's analytics calls reach the local ingest server that
 * IngestRule starts. Each test builds the activity through its full startup, checks the visibility
 * of views that exist in both layouts, then waits on the server for the expected events.
 */
package com.elvarex.cloudstream3

import android.view.View
import com.elvarex.cloudstream3.analytics.IngestRule
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start: Robolectric hosts MainActivity, and its analytics go to the ingest stand-in on this
 * machine, which prints each event.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val ingest = IngestRule()

    /**
     * setup() takes the activity through create, start and resume, so onCreate has already queued
     * its events when this returns.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun phoneShowsHomeAndSendsAppOpenAndScreenView() {
        // Stdout is swapped for a buffer before the activity starts. That way the line the server
        // prints for each event it receives is captured.
        val console = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try {
            val activity = start()
            // Both layouts hold both views with opposite visibility. The phone layout is shown by
            // home_random being visible and the TV button being gone, and the TV test checks the
            // reverse.
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_random)!!.visibility)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.home_random_button_tv)!!.visibility)

            // Each arrived call waits up to 10 seconds on its own, so the two events may land in
            // either order.
            val open = ingest.arrived("app_open")
            val screen = ingest.arrived("\$screen_view")
            assertEquals("/home", screen.getJSONObject("properties").getString("path"))
            // Both events must carry the same distinctId, the one that init stored.
            assertEquals(open.getString("distinctId"), screen.getString("distinctId"))
        } finally {
            // Stdout is restored even when an assertion fails, and the captured output is replayed
            // so it still appears in the test log.
            System.setOut(console)
            print(printed)
        }
        // This is checked only after arrived has returned. The server prints each line before it
        // records the event and wakes waiters, so the text is already in the buffer.
        assertTrue(printed.toString().contains("ingest: app_open"))
        assertTrue(printed.toString().contains("ingest: \$screen_view"))
    }

    @Test
    @Config(qualifiers = "television")
    fun televisionShowsTheTvHome() {
        val activity = start()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.home_random_button_tv)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.home_random)!!.visibility)
        // This only waits for the screen event to arrive; its path is checked in the phone test.
        ingest.arrived("\$screen_view")
    }
}
