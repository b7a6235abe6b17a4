/*
 * Holds one feature row, made of a name and a supported flag, and also serves as the DiffUtil
 * callback that compares such rows.
 */
package com.britetix.moments.ui.debug.headsetcapabilities

import androidx.recyclerview.widget.DiffUtil

data class HeadsetFeatureItemViewModel(
    val featureName: String,
    val supported: Boolean
) {
    companion object : DiffUtil.ItemCallback<HeadsetFeatureItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: HeadsetFeatureItemViewModel,
            newItem: HeadsetFeatureItemViewModel
        ): Boolean {
            // The feature name alone is the row identity.
            return oldItem.featureName == newItem.featureName
        }

        override fun areContentsTheSame(
            oldItem: HeadsetFeatureItemViewModel,
            newItem: HeadsetFeatureItemViewModel
        ): Boolean {
            // Compares both fields, the same test the data class's equals makes, so a row whose
            // supported flag flips counts as the same item with changed contents.
            return oldItem.featureName == newItem.featureName &&
                oldItem.supported == newItem.supported
        }
    }
}
