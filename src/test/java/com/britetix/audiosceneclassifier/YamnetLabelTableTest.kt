/*
 * Checks the label CSV parser. Blank lines are skipped and quoted names keep their comma. An empty
 * input, a wrong header and a repeated index are rejected, while a gap in the indices parses but
 * is flagged.
 */
package com.britetix.audiosceneclassifier

import com.britetix.audiosceneclassifier.resources.YamnetLabelTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class YamnetLabelTableTest {
    @Test
    fun readsRowsWithQuotedNames() {
        // The empty line between the rows is not counted, so rowCount is 2.
        val table = YamnetLabelTable("index,mid,display_name\n0,/m/09x0r,Speech\n\n1,/m/0x,\"Speech, loud\"\n".toByteArray())
        assertEquals(2, table.rowCount)
        assertEquals("Speech, loud", table.displayNameOf(1))
        assertTrue(table.hasContiguousIndices)
    }

    @Test
    fun rejectsBadTables() {
        assertThrows(YamnetLabelTable.ParseError::class.java) { YamnetLabelTable("".toByteArray()) }
        assertThrows(YamnetLabelTable.ParseError::class.java) { YamnetLabelTable("a,b,c\n0,x,y".toByteArray()) }
        val dup = assertThrows(YamnetLabelTable.ParseError::class.java) {
            YamnetLabelTable("index,mid,display_name\n0,a,A\n0,b,B".toByteArray())
        }
        assertEquals("Line 3: duplicate index 0 (first seen at line 2)", dup.message)
        // Indices 0 then 2 leave a gap: the table still parses, but hasContiguousIndices is false.
        assertFalse(YamnetLabelTable("index,mid,display_name\n0,a,A\n2,b,B".toByteArray()).hasContiguousIndices)
    }
}
