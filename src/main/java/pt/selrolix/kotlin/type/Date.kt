package pt.selrolix.kotlin.type

/**
 * A calendar date held in a platform date type, which a subclass creates and reads. Dates compare
 * by [getTime].
 */
abstract class Date : Comparable<Date> {
    private val date: Any

    constructor() {
        date = now()
    }

    constructor(year: Int, month: Int, day: Int) {
        date = newDate(year, month, day)
    }

    constructor(dateString: String, dateFormat: String) {
        date = newDate(dateString, dateFormat)
    }

    abstract fun now(): Any

    abstract fun newDate(year: Int, month: Int, day: Int): Any

    abstract fun newDate(dateString: String, dateFormat: String): Any

    abstract fun getYear(): Int

    abstract fun getMonth(): Int

    abstract fun getDay(): Int

    abstract fun getTime(): Double

    abstract fun throwInvalidType()

    fun getDate(): Any = date

    /**
     * A date whose time is not a number is invalid.
     */
    fun isValid(): Boolean = !getTime().isNaN()

    override fun compareTo(other: Date): Int = getTime().compareTo(other.getTime())
}
