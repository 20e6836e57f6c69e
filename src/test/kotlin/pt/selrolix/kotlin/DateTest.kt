/*
 * Checks the JVM date type and the calendar helpers. It covers building a date from parts, from a
 * default-format string and from an explicit pattern, comparing dates by time, and month lengths
 * with leap years.
 */
package pt.selrolix.kotlin

import java.util.Calendar
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import pt.selrolix.kotlin.jvm.type.JvmDate
import pt.selrolix.kotlin.type.util.DateUtil

class DateTest {
    @Test
    fun jvmDateBuildsParsesAndCompares() {
        val parsed = JvmDate("2024-02-29")
        // Months are zero-based: February 2024 reads back as month 1.
        assertEquals(listOf(2024, 1, 29), listOf(parsed.getYear(), parsed.getMonth(), parsed.getDay()))
        assertEquals(parsed.getTime(), JvmDate(2024, 1, 29).getTime())
        assertEquals(0, parsed.compareTo(JvmDate("2024/02/29", "yyyy/MM/dd")))

        // Day 32 of January rolls over into the next month, so 2024-01-32 becomes February 1
        // (month 1, day 1) and sorts after January 31.
        val rolled = JvmDate(2024, 0, 32)
        assertEquals(listOf(1, 1), listOf(rolled.getMonth(), rolled.getDay()))
        assertTrue(rolled > JvmDate(2024, 0, 31))

        val today = JvmDate()
        assertTrue(today >= JvmDate(2020, 0, 1))
        val calendar = Calendar.getInstance()
        // The test expects today's date to compare equal to a date built from today's calendar
        // fields, so the time of day must not affect the comparison.
        assertEquals(0, today.compareTo(JvmDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))))
    }

    @Test
    fun dateUtilKnowsMonthLengthsAndLeapYears() {
        assertEquals(29, DateUtil.getDays(2024, DateUtil.FEBRERARY))
        // 1900 divides by 100 but not by 400, so it is not a leap year and February (month 1) has
        // 28 days.
        assertEquals(28, DateUtil.getDays(1900, 1))
        assertEquals(31, DateUtil.getDays(2023, DateUtil.DECEMBER))
        assertTrue(DateUtil.isLeapYear(2000))
        assertFalse(DateUtil.isLeapYear(1900))
        assertFalse(DateUtil.isLeapYear(2023))
    }
}
