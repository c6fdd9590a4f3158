/*
 * Runs one session from system properties instead of fixed values and prints where it ends. The
 * output is a header naming the top screen, prefixed when a dialog shows, then every visible text.
 * An empty values property still yields one empty entry, so all fields start blank. Taps are
 * trimmed and blank ones skipped.
 */
package us.zalteza.quadfunction

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): runs the app under Robolectric, the host here. Surefire's default
 * run leaves it out; -Dtest=StartApp runs it with -Dform, -Dvalues (three, apart by spaces) and
 * -Dtaps (button words, apart by commas), and it prints the screen or dialog that shows at the end.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val phone = Phone(System.getProperty("form", "Standard"),
            *System.getProperty("values", "").trim().split(Regex("\\s+")).toTypedArray())
        System.getProperty("taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { phone.tap(it) }
        println("== " + (if (phone.dialog() != null) "dialog on " else "") + phone.top().javaClass.simpleName)
        phone.texts().forEach { println(it) }
    }
}
