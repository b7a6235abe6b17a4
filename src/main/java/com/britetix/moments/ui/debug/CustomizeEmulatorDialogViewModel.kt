/*
 * Backs the emulator customization dialog. The dropdown lists every DeviceProductId as readable
 * text, and the selection listener maps the chosen row's text back to a product id. Callers then
 * read the typed SKU and the chosen id through the two getters.
 */
package com.britetix.moments.ui.debug

import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.britetix.moments.R
import com.britetix.moments.jabralib.devices.DeviceProductId
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

import androidx.lifecycle.LifecycleOwner
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CustomizeEmulatorDialogViewModel(
    lifecycleOwner: LifecycleOwner,
) : LifecycleViewModel(lifecycleOwner) {

    val skuText = ObservableField<String>()
    /**
     * Filled once at construction, in the enum's declared order.
     */
    val items = ObservableArrayList<String>().apply { addAll(DeviceProductId.values().map { it.toHumanReadableString() }) }
    val itemBinding: ItemBinding<CharSequence> = ItemBinding.of(2, R.layout.item_dropdown)
    private var productId: DeviceProductId? = null

    fun getCustomizedSku(): String? = skuText.get()
    fun getCustomizedProductId() = productId
    override val bindingLayoutRes: Int = R.layout.dialog_customize_emulator

    val dropdownItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>, view: View, pos: Int, id: Long) {
            // The id comes from the row's shown text, not from pos, so the row text must match
            // what toHumanReadableString produced; a row that is not a TextView yields an empty
            // string.
            val item = ((view as? TextView)?.text ?: "").toString()
            productId = DeviceProductId.fromHumanReadableString(item)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {
            // After this, getCustomizedProductId returns null until a row is picked again.
            productId = null
        }
    }
}
