/*
 * Initialises OpenPulseAnalytics before any view exists. Then it inflates one of two generated
 * home layouts, chosen by the device type, and records the home screen only after the content view
 * is set.
 */
package com.elvarex.cloudstream3

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elvarex.cloudstream3.analytics.OpenPulseAnalytics
import com.elvarex.cloudstream3.databinding.FragmentHomeBinding
import com.elvarex.cloudstream3.databinding.FragmentHomeTvBinding

/**
 * Starts the app: sets up analytics and shows the home screen for phones or for television.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OpenPulseAnalytics.init(this)

        // The mask keeps only the device type bits of uiMode and drops the night mode bits. A
        // television in dark mode therefore still compares equal to UI_MODE_TYPE_TELEVISION.
        val uiModeType = resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        setContentView(
            if (uiModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                FragmentHomeTvBinding.inflate(layoutInflater).root
            } else {
                FragmentHomeBinding.inflate(layoutInflater).root
            }
        )

        OpenPulseAnalytics.trackScreen("home")
    }
}
