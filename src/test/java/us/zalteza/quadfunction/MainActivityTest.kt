/*
 * Drives the main screen through Phone under Robolectric and checks the text each form produces.
 * It covers entry in standard, vertex and intercept form, the error dialogs for bad entries,
 * rounding of near-whole results, and the routes to Complete the Square and Info on Forms. Each
 * test builds its own Phone, so it starts from a fresh MainActivity. The expected strings show
 * that the screens print minus as a dash.
 */
package us.zalteza.quadfunction

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun standardFormReachesResults() {
        val phone = Phone("Standard", "1", "-2", "-3").tap("Results")
        assertTrue(phone.top() is Results)
        // For a=1, b=-2, c=-3 the vertex is h = 2/2 = 1 and k = 1 - 2 - 3 = -4, and the zeros are
        // -1 and 3; the lines below restate these in the other forms.
        assertEquals("y = x² — 2x — 3", phone.text(R.id.txt_Equation_Std))
        assertEquals("y =  (x — 1)² — 4", phone.text(R.id.txt_Equation_Vertex))
        assertEquals("y =  (x + 1) (x — 3)", phone.text(R.id.txt_Equation_Intercept))
        assertEquals("x-Intercepts: (—1, 0), (3, 0)", phone.text(R.id.txt_x_Intercepts))
        assertEquals("y-Intercept: (0, —3)", phone.text(R.id.txt_y_Intercept))
    }

    @Test
    fun vertexAndInterceptFormsGiveTheStandardForm() {
        val vertex = Phone("Vertex", "2", "1", "-8")
        assertEquals("h =", vertex.text(R.id.txt_Label2))
        vertex.tap("Results")
        // 2(x - 1)² - 8 expands to 2x² - 4x + 2 - 8, which gives -6 as the constant.
        assertEquals("y = 2x² — 4x — 6", vertex.text(R.id.txt_Equation_Std))
        assertEquals("Vertex: (1, —8)", vertex.text(R.id.txt_Vertex))

        // The zeros may be entered in either order; r1 <= r2 after reading.
        val intercept = Phone("Intercept", "1", "3", "-1").tap("Results")
        assertEquals("y = x² — 2x — 3", intercept.text(R.id.txt_Equation_Std))
        assertEquals("y =  (x + 1) (x — 3)", intercept.text(R.id.txt_Equation_Intercept))
    }

    @Test
    fun badEntriesGiveAMessageAndOpenNothing() {
        for ((values, message) in listOf(
            arrayOf("1", "", "3") to "Please enter a value for b.",
            arrayOf("1", "2", "x") to "The value for c is not a number.",
            arrayOf("0", "1", "2") to "a cannot be 0: the function would not be quadratic.")) {
            val phone = Phone("Standard", *values).tap("Results")
            assertTrue(phone.top() is MainActivity)
            // Only MainActivity is on the stack, so the bad entry opened no screen.
            assertEquals(1, phone.screens.size)
            assertTrue(phone.texts().contains(message))
            // OK closes the error dialog. Left showing, it would stay the latest dialog, and the
            // next Phone's tap would look for Results on it instead of on its own screen.
            phone.tap("OK")
        }
    }

    @Test
    fun wholeNumbersJustBelowAnIntegerShowRounded() {
        val phone = Phone("Standard", "0.1", "-0.3", "0.2").tap("Results")
        assertEquals("x-Intercepts: (1, 0), (2, 0)", phone.text(R.id.txt_x_Intercepts))
        assertEquals("y = 0.1 (x — 1) (x — 2)", phone.text(R.id.txt_Equation_Intercept))
        // (x + 4.6)(x - 3.6) is x² + x - 16.56, and the lead a hair under 1 prints as 1, so it
        // vanishes from the output.
        val lead = Phone("Intercept", "0.9999999999", "-4.6", "3.6").tap("Results")
        assertEquals("y = x² + x — 16.56", lead.text(R.id.txt_Equation_Std))
        // 5(x + 5)(x + 4.6) = 5(x² + 9.6x + 23) = 5x² + 48x + 115.
        val constant = Phone("Intercept", "5", "-5", "-4.6").tap("Results")
        assertEquals("y = 5x² + 48x + 115", constant.text(R.id.txt_Equation_Std))
    }

    @Test
    fun completeTheSquareEndsInVertexForm() {
        val phone = Phone("Standard", "2", "8", "3").tap("Complete the Square")
        assertTrue(phone.top() is CompleteSquare)
        // 2(x² + 4x) + 3 = 2(x + 2)² - 8 + 3, so k comes out as -5.
        assertEquals("y = 2 (x + 2)² — 5", phone.text(R.id.txt_CTS_Equation4).trim())
    }

    @Test
    fun infoOnFormsShowsTheThreeForms() {
        val phone = Phone("Standard").tap("Info on Forms")
        assertTrue(phone.top() is InfoOnForms)
        assertTrue(phone.text(R.id.txt_StdForm).endsWith("y = ax² + bx + c"))
        assertTrue(phone.text(R.id.txt_VertexForm).endsWith("y = a(x — h)² + k"))
        assertTrue(phone.text(R.id.txt_InterceptForm).endsWith("y = a(x — r₁)(x — r₂)"))
        phone.tap("Return")
        assertTrue(phone.top() is MainActivity)
    }
}
