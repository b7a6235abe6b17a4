/*
 * Declares the Koin module that builds MainViewModel, resolving both constructor dependencies from
 * the Koin graph.
 */
package com.britetix.moments.di

import com.britetix.moments.ui.compose.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vmModule = module {
    viewModel { MainViewModel(connectionRepo = get(), deviceDefinitionProvider = get()) }
}
