/*
 * Groups a configuration's button bindings into separate left and right lists.
 */
package com.britetix.moments.ui.mycontrols.model

data class MyControlsConfigurationModel(
    var left: List<MyControlsButtonModel>,
    var right: List<MyControlsButtonModel>
)
