/*
 * Lists the files whose names start with logs_ in the app's external cache directory and lets the
 * user copy or delete them. refreshList rebuilds items from the directory, and each row's click
 * passes the matching File to the listener's copyFile. Clearing deletes every logs_ entry,
 * restarts LogcatWriter and rebuilds the list. A list-change callback, registered after the first
 * fill, refreshes whenever items are removed, and the refreshing flag stops refreshList's own
 * clear from recursing.
 */
package com.britetix.moments.ui.debug.logcat

import android.widget.Toast

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner

import com.britetix.moments.R
import com.britetix.moments.app.MomentsApp
import com.britetix.moments.jabralib.util.LogcatWriter
import com.britetix.moments.ui.home.devicepage.GenericItemViewModel
import com.britetix.moments.ui.util.viewmodels.LifecycleViewModel

import java.io.File

import me.tatarka.bindingcollectionadapter2.ItemBinding

class LogcatViewModel(val lifecycleOwner: LifecycleOwner, private val listener: Listener) : LifecycleViewModel(lifecycleOwner) {
    override val bindingLayoutRes = R.layout.view_logcat
    val itemBinding = ItemBinding.of<GenericItemViewModel>(4, R.layout.item_generic)
    val items = ObservableArrayList<GenericItemViewModel>()

    interface Listener {
        fun closeScreen()
        fun copyFile(file: File?)
    }

    /**
     * The directory path is read once, when the view model is created.
     */
    private val logsDirectory: String = MomentsApp.context.externalCacheDir.toString()

    // Set while refreshList clears the list, so the removal callback does not refresh again
    private var refreshing = false

    private val listChangeListener = object : ObservableList.OnListChangedCallback<ObservableList<GenericItemViewModel>>() {
        override fun onChanged(changedPerson: ObservableList<GenericItemViewModel>) {}
        override fun onItemRangeChanged(changedPerson: ObservableList<GenericItemViewModel>, position: Int, count: Int) {}
        override fun onItemRangeInserted(changedPerson: ObservableList<GenericItemViewModel>, position: Int, count: Int) {}
        override fun onItemRangeMoved(changedPerson: ObservableList<GenericItemViewModel>, position: Int, toPosition: Int, count: Int) {}
        // Any removal, whether from refreshList or from elsewhere, triggers a full rebuild from
        // the directory.
        override fun onItemRangeRemoved(changedPerson: ObservableList<GenericItemViewModel>, position: Int, count: Int) {
            refreshList()
        }
    }

    /**
     * The first fill happens before the callback is registered, so it causes no removal refresh.
     */
    init {
        refreshList()
        items.addOnListChangedCallback(listChangeListener)
    }

    private fun getLogcatFilesList(): List<String> {
        val filesList: MutableList<String> = mutableListOf()
        // listFiles returns null for a missing or unreadable directory, which leaves the list
        // empty; names are kept without their path and in listing order.
        File(logsDirectory).listFiles()?.let {
            for (file in it) {
                if (file.name.startsWith("logs_")) {
                    filesList.add(file.name)
                }
            }
        }
        return filesList
    }

    fun onClearCacheClicked() {
        File(logsDirectory).listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                for (file in files) {
                    if (file.name.startsWith("logs_")) {
                        // deleteRecursively also removes matching directories; a failure only
                        // shows a toast, and the loop goes on with the next entry.
                        if (!file.deleteRecursively()) {
                            Toast.makeText(
                                MomentsApp.context,
                                "Logcat file ${file.name} not deleted. Stopping",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
        // Logging restarts before the rebuild, so the list reflects the directory after both
        // deletion and restart.
        LogcatWriter.startLogging(MomentsApp.context)
        refreshList()
    }

    private fun onItemClicked(fileName: String) {
        try {
            // Rebuilds the full path from the stored name; any exception thrown by copyFile, such
            // as a failed read, ends in the generic toast.
            listener.copyFile(File("$logsDirectory/$fileName"))
        } catch (e: Exception) {
            Toast.makeText(
                MomentsApp.context,
                "Something went wrong",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun refreshList() {
        // Guards against re-entry: clearing, say, three rows fires one removal callback that calls
        // back into refreshList, which returns here because refreshing is still true. The flag is
        // reset before addAll, whose insert callback does nothing.
        if (refreshing) return
        refreshing = true
        items.clear()
        refreshing = false
        val logcatFilesList: List<String> = getLogcatFilesList()
        items.addAll(
            logcatFilesList.map { fileName ->
                GenericItemViewModel(
                    text = fileName,
                    onItemClicked = { onItemClicked(fileName) }
                )
            }
        )
    }

    fun closeScreen() {
        listener.closeScreen()
    }
}
