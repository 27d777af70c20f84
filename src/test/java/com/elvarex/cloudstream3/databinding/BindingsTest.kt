/*
 * Inflates generated view bindings with the app theme and checks that each field points at a view
 * of the expected exact class, nesting, id and text. The last test checks that bind fails with a
 * NullPointerException naming the first absent required view by its full resource name.
 */
package com.elvarex.cloudstream3.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.elvarex.cloudstream3.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /** The app with the theme that its manifest gives, as an Activity of it would have. */
    private val context = RuntimeEnvironment.getApplication()
        .let { ContextThemeWrapper(it, it.applicationInfo.theme) }
    /**
     * Material and AppCompat views throw during inflation without a matching theme, which is why
     * the inflater comes from the themed wrapper rather than the bare application.
     */
    private val inflater = LayoutInflater.from(context)

    @Test
    fun phoneHomeBindsItsViews() {
        val binding = FragmentHomeBinding.inflate(inflater)

        // The root is itself the view with id home_root, so both fields hold the same object.
        assertSame(binding.root, binding.homeRoot)
        // Exact class comparison, unlike an instance check, fails if the layout swaps in a
        // subclass.
        assertEquals(ShimmerFrameLayout::class.java, binding.homeLoadingShimmer.javaClass)
        assertEquals(ExtendedFloatingActionButton::class.java, binding.homeApiFab.javaClass)
        // The nesting is resultErrorText inside homeLoadingError, which in turn sits inside
        // homeLoading.
        assertSame(binding.homeLoadingError, binding.resultErrorText.parent)
        assertSame(binding.homeLoading, binding.homeLoadingError.parent)
    }

    @Test
    fun tvHomeBindsItsViewsAndAttachesToItsParent() {
        val parent = FrameLayout(context)
        // With attachToParent set to true, the root is added to parent during inflation.
        val binding = FragmentHomeTvBinding.inflate(inflater, parent, true)

        assertSame(parent, binding.root.parent)
        assertSame(binding.root, binding.homeRoot)
        assertEquals(ImageView::class.java, binding.homeRandomButtonTv.javaClass)
        assertEquals(MaterialButton::class.java, binding.homeReloadConnectionGoToDownloads.javaClass)
    }

    @Test
    fun setupExtensionsBindsItsViews() {
        val binding = FragmentSetupExtensionsBinding.inflate(inflater)

        assertSame(binding.root, binding.setupRoot)
        assertEquals(ProgressBar::class.java, binding.setupProgressBar.javaClass)
        assertSame(binding.applyBttHolder, binding.prevBtt.parent)
        assertSame(binding.applyBttHolder, binding.nextBtt.parent)
        // The text comparisons tie the test to the strings the layouts resolve under Robolectric's
        // default configuration.
        assertEquals("Next", binding.nextBtt.text.toString())
    }

    @Test
    fun sourcePriorityBindsItsViews() {
        val binding = PlayerSelectSourcePriorityBinding.inflate(inflater)

        assertEquals(EditText::class.java, binding.profileTextEditable.javaClass)
        assertSame(binding.sortSourcesHolder, binding.sortSources.parent)
        assertSame(binding.sortSubtitlesHolder, binding.subtitlesClickSettings.parent)
        assertEquals("Save", binding.saveBtt.text.toString())
    }

    @Test
    fun providerChoiceBindsItsOwnText1() {
        val binding = SortBottomSingleProviderChoiceBinding.inflate(inflater)

        // The field maps to the app's own R.id.text1, not to android.R.id.text1.
        assertEquals(R.id.text1, binding.text1.id)
        assertEquals(ImageView::class.java, binding.pinicon.javaClass)
    }

    @Test
    fun speedDialogBindsEachPresetToItsButton() {
        val binding = SpeedDialogBinding.inflate(inflater)

        // The presets are listed in ascending order so that each one pairs with the label at the
        // same index below.
        val presets = listOf(binding.speed25, binding.speed50, binding.speed75, binding.speed100,
            binding.speed125, binding.speed150, binding.speed175, binding.speed200)
        assertEquals(listOf("0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"),
            presets.map { it.text.toString() })
        // The slider runs from 0.25 to 2.0 and starts at 1.0, which matches the 1x preset.
        assertEquals(listOf(0.25f, 2.0f, 1.0f),
            listOf(binding.speedBar.valueFrom, binding.speedBar.valueTo, binding.speedBar.value))
        assertEquals(FloatingActionButton::class.java, binding.speedPlus.javaClass)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // Every view is absent here, yet the message names only home_api_fab, the first id that
        // bind checks.
        val empty = assertThrows(NullPointerException::class.java) {
            FragmentHomeBinding.bind(FrameLayout(context))
        }
        // The message carries the full resource name in the form package:id/name.
        assertEquals("Missing required view with ID: com.elvarex.cloudstream3:id/home_api_fab",
            empty.message)

        val root = SpeedDialogBinding.inflate(inflater).root
        // Removing only speed_bar from an otherwise complete tree makes it the first missing view.
        // This shows that bind checks each required view separately.
        root.removeView(root.findViewById(R.id.speed_bar))
        val withoutBar = assertThrows(NullPointerException::class.java) {
            SpeedDialogBinding.bind(root)
        }
        assertEquals("Missing required view with ID: com.elvarex.cloudstream3:id/speed_bar",
            withoutBar.message)
    }
}
