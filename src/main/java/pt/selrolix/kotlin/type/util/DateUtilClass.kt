package pt.selrolix.kotlin.type.util

class DateUtilClass {
    val JANUARY = 0
    val FEBRERARY = 1
    val MARCH = 2
    val APRIL = 3
    val MAY = 4
    val JUNE = 5
    val JULY = 6
    val AUGUST = 7
    val SEPTEMBER = 8
    val OCTOBER = 9
    val NOVEMBER = 10
    val DECEMBER = 11

    private val DAYS = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

    /**
     * Returns the number of days in a month on a certain year
     * @param year the year
     * @param month zero-based month index
     */
    fun getDays(year: Int, month: Int): Int {
        // Month is zero-based, and values outside 0..11 throw on DAYS. E.g. getDays(2024, 1) is
        // 29, getDays(1900, 1) is 28.
        return if (month == FEBRERARY && isLeapYear(year)) 29 else DAYS[month]
    }

    /**
     * Returns whether an year is leap
     */
    fun isLeapYear(year: Int): Boolean {
        // Century years are leap only when divisible by 400: 2000 is leap, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }
}
