// Stands for the data-binding mapper of me.tatarka.bindingcollectionadapter2:bindingcollectionadapter-viewpager2
// (not served). That module binds no layout the app inflates, so, like the adapters' mapper it extends, every
// layout lookup misses.
package me.tatarka.bindingcollectionadapter2.viewpager2;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
