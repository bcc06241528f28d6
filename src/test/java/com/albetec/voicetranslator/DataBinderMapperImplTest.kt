/*
 * Checks that inflating each app layout through DataBindingUtil yields its own binding class, and
 * that the shared loading dialog carries that binding on its content. It also checks that the
 * mapper rejects a root whose tag names another layout or has no tag. The mapper is driven through
 * getDataBinder directly, and the exact messages it throws are compared.
 */
package com.albetec.voicetranslator

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.albetec.voicetranslator.activity_kaka.KakaMainActivity
import com.albetec.voicetranslator.databinding.ActivityMaintenanceKakaBindingImpl
import com.albetec.voicetranslator.databinding.ActivityStartKakaBindingImpl
import com.albetec.voicetranslator.databinding.BannerAdCommonKakaBindingImpl
import com.albetec.voicetranslator.databinding.LayoutDialogKakaBindingImpl
import com.albetec.voicetranslator.databinding.LayoutLoadingDialogKakaBindingImpl
import com.albetec.voicetranslator.databinding.NativeAdCommonKakaBindingImpl
import com.albetec.voicetranslator.databinding.NativeGDialogKakaBindingImpl
import com.albetec.voicetranslator.databinding.NativeSingleGadUnifiedKakaBindingImpl
import com.albetec.voicetranslator.databinding.NativeSingleGadVdKakaBindingImpl
import com.albetec.voicetranslator.databinding.NativeSingleStartKakaBindingImpl
import com.albetec.voicetranslator.stpnfncmakads_kaka.insputils_kaka.KakaCommon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachLayoutBindsToItsBindingAndTheAdDialogIsBound() {
        val inflater = LayoutInflater.from(app)
        // Classes are compared for exact equality rather than with instanceof, so a layout mapped
        // to another layout's binding fails even though all of them share one base.
        mapOf(
            R.layout.activity_maintenance_kaka to ActivityMaintenanceKakaBindingImpl::class.java,
            R.layout.activity_start_kaka to ActivityStartKakaBindingImpl::class.java,
            R.layout.banner_ad_common_kaka to BannerAdCommonKakaBindingImpl::class.java,
            R.layout.layout_dialog_kaka to LayoutDialogKakaBindingImpl::class.java,
            R.layout.layout_loading_dialog_kaka to LayoutLoadingDialogKakaBindingImpl::class.java,
            R.layout.native_ad_common_kaka to NativeAdCommonKakaBindingImpl::class.java,
            R.layout.native_g_dialog_kaka to NativeGDialogKakaBindingImpl::class.java,
            R.layout.native_single_gad_unified_kaka to NativeSingleGadUnifiedKakaBindingImpl::class.java,
            R.layout.native_single_gad_vd_kaka to NativeSingleGadVdKakaBindingImpl::class.java,
            R.layout.native_single_start_kaka to NativeSingleStartKakaBindingImpl::class.java
        ).forEach { (layout, binding) ->
            assertEquals(binding, DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false).javaClass)
        }

        // Builds the dialog against a set-up activity; the dialog is never shown, and only its
        // content tree is read.
        KakaCommon.setUpadDialog(Robolectric.buildActivity(KakaMainActivity::class.java).setup().get())
        // Dialog.setContentView places the layout's root as the first child of the window's
        // content frame, so child 0 is the inflated root.
        val content = KakaCommon.adDialogkaka!!.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(content.getChildAt(0)) is LayoutLoadingDialogKakaBindingImpl)
    }

    @Test
    fun rootWithAnotherTagOrNoneIsRefused() {
        // The name resolves in this package, so this is the app's own mapper rather than the
        // androidx one, whose constructor is package-private.
        val mapper = DataBinderMapperImpl()
        val otherTag = FrameLayout(app).apply { tag = "layout/layout_dialog_kaka_0" }
        val refused = assertThrows(IllegalArgumentException::class.java) {
            // A root tagged for layout_dialog_kaka is offered as activity_start_kaka; the message
            // names the expected layout and quotes the tag received.
            mapper.getDataBinder(null, otherTag, R.layout.activity_start_kaka)
        }
        assertEquals("The tag for activity_start_kaka is invalid. Received: layout/layout_dialog_kaka_0", refused.message)
        val untagged = assertThrows(RuntimeException::class.java) {
            // With no tag at all the failure carries a different message; RuntimeException is the
            // only type checked.
            mapper.getDataBinder(null, FrameLayout(app), R.layout.activity_start_kaka)
        }
        assertEquals("view must have a tag", untagged.message)
    }
}
