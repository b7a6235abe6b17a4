/*
 * Groups raw log lines into entries, newest first. Each entry is one timestamped line with the
 * untimestamped lines that follow it, such as stack trace lines, joined below it by newlines.
 */
package com.britetix.moments.ui.diagnostics

import java.util.regex.Pattern

class LogPresenter {

    /**
     * A line counts as timestamped when it starts with four digits, dash, two digits, dash, two
     * digits.
     */
    private val rxTimeStamp = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}.*")

    fun present(logLines: List<String>): List<String> {
        val toBeReversed = logLines.toMutableList()
        val formatted = mutableListOf<String>()
        val lastBatch = mutableListOf<String>()
        // Reading backwards collects continuation lines before their timestamped line. For example
        // [T1, s1, s2, T2] reversed is [T2, s2, s1, T1], which gives T2 alone; at T1 the batch
        // flips back to s1, s2, and the result is [T2, T1\ns1\ns2].
        toBeReversed.reverse() // so we read from the END

        toBeReversed.forEach { logLine ->
            if (hasTimeStamp(logLine)) {
                // concatenate lastBatch to logLine
                lastBatch.reverse()
                formatted.add(concatenate(logLine, lastBatch))
                lastBatch.clear()
            } else {
                // we do NOT output stack trace lines we just add them to lastBatch
                lastBatch.add(logLine)
            }
        }

        // Lines before the first timestamped line have nothing to join, so they are appended at
        // the end as separate entries.
        if (lastBatch.isNotEmpty()) formatted.addAll(lastBatch)

        return formatted
    }

    private fun hasTimeStamp(logLine: String): Boolean {
        return rxTimeStamp.matcher(logLine).matches()
    }

    private fun concatenate(timeStamped: String, notTimeStamped: List<String>): String {
        val sb = StringBuilder(timeStamped)

        notTimeStamped.forEach { line ->
            sb.append("\n")
            sb.append(line)
        }

        return sb.toString()
    }
}
