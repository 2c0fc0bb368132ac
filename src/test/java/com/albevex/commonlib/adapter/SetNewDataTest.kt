/*
 * Checks that setNewData keeps every row when it is given the very list the adapter already holds,
 * after a caller has added to that list. The check is made for TaskAdapter and for a bare
 * BaseAdapter subclass.
 */
package com.albevex.commonlib.adapter

import android.view.ViewGroup
import com.albevex.cilicat.adapter.TaskAdapter
import com.albevex.commonlib.base.BaseViewHolder
import com.albevex.commonlib.database.model.TaskModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A caller that edits the adapter's own list and hands it back keeps its rows. */
@RunWith(RobolectricTestRunner::class)
class SetNewDataTest {
    @Test
    fun theHeldListHandedBackKeepsItsRows() {
        val tasks = TaskAdapter()
        tasks.setNewData(mutableListOf(TaskModel(1, "a", "mp4", "VIDEO", "WAIT", "VIDEO_GIF", 1, "/o", "/i")))
        tasks.getDataList().add(TaskModel(2, "b", "mp4", "VIDEO", "WAIT", "VIDEO_GIF", 1, "/o", "/i"))
        // The argument is the same object the adapter holds, so a clear followed by a copy would
        // empty both at once. The expected 2 is the one row that was set plus the one that was
        // added.
        tasks.setNewData(tasks.getDataList())
        assertEquals(2, tasks.itemCount)

        val rows = object : BaseAdapter() {
            override fun onCreateHolder(parent: ViewGroup, viewType: Int) = 0
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
        }
        rows.setNewData(mutableListOf("a"))
        rows.getDataList().add("b")
        rows.setNewData(rows.getDataList())
        assertEquals(2, rows.itemCount)
    }
}
