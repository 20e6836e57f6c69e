/*
 * Implements the shared Date type's hooks with java.util.Calendar. now and both newDate overloads
 * return a Calendar from the default time zone and locale. The getters cast getDate() back to
 * Calendar and read its fields, and the day getters reject invalid dates through throwInvalidType.
 */
package pt.selrolix.kotlin.jvm.type

import java.text.SimpleDateFormat
import java.util.Calendar
import pt.selrolix.kotlin.type.Date

class JvmDate: Date  {
    constructor()

    constructor(year: Int, month: Int, day: Int): super(year, month, day)

    constructor(dateString: String, dateFormat: String = "yyyy-MM-dd") : super(dateString, dateFormat)

    override fun now(): Any {
        val calendar: Calendar = getCalendar()

        // Zeroing the time of day makes today's getTime equal to the getTime of newDate for the
        // same calendar day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar
    }

    override fun newDate(year: Int, month: Int, day: Int): Any {
        val calendar: Calendar = getCalendar()

        calendar.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so newDate(2024, 0, 15) is 15 January 2024, and getMonth
        // returns the same zero-based month.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar
    }

    override fun newDate(dateString: String, dateFormat: String): Any {
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat(dateFormat)
        val calendar: Calendar = getCalendar()

        // parse throws ParseException when dateString does not fit dateFormat. With the default
        // pattern, the parsed time is midnight.
        calendar.time = simpleDateFormat.parse(dateString)

        return calendar
    }

    override fun getYear(): Int {
        if (!isValid())
            throwInvalidType()

        return (getDate() as Calendar).get(Calendar.YEAR)
    }

    override fun getMonth(): Int {
        if (!isValid())
            throwInvalidType()

        return (getDate() as Calendar).get(Calendar.MONTH)
    }

    override fun getDay(): Int {
        if (!isValid())
            throwInvalidType()

        return (getDate() as Calendar).get(Calendar.DAY_OF_MONTH)
    }

    override fun getTime(): Double {
        return (getDate() as Calendar).timeInMillis.toDouble()
    }

    override fun throwInvalidType() {
        throw TypeCastException("Invalid Date type")
    }

    private fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }
}
