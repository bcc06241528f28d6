/*
 * Supplies one binding class per app layout, each an empty subclass of a shared base. The data
 * binding mapper picks the class by layout and hands it the inflated root. All behaviour lives in
 * the base, whose constructor does the only real work.
 */
package com.albetec.voicetranslator.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The layouts of DataBinderMapperImpl declare no variables (BR holds only _all), so each
 * binding only ties itself to its root view and has nothing to execute.
 */
abstract class KakaNoVariableBinding(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 0) {

    /**
     * The root's plain tag, which names its layout, is cleared. setRootTag then stores this
     * binding on the root under the binding key, which is what DataBindingUtil.getBinding reads
     * back.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    /**
     * The base constructor was given zero observed fields, so no change can ever call for a
     * rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false
}

class ActivityMaintenanceKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class ActivityStartKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class BannerAdCommonKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class LayoutDialogKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class LayoutLoadingDialogKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class NativeAdCommonKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class NativeGDialogKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class NativeSingleGadUnifiedKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class NativeSingleGadVdKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)

class NativeSingleStartKakaBindingImpl(component: DataBindingComponent?, root: View) : KakaNoVariableBinding(component, root)
