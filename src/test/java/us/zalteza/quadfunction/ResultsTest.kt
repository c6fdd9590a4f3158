/*
 * Checks the screens reached from Results: the graph's toggle buttons and the exact-zero paths for
 * standard, vertex and intercept entry. Each test chains taps on one Phone, so each assertion
 * reads whatever screen or dialog the last tap left on top.
 */
package us.zalteza.quadfunction

import android.view.View
import com.jjoe64.graphview.GraphView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultsTest {

    @Test
    fun showGraphTogglesAxisAndVertex() {
        val phone = Phone("Standard", "1", "-2", "-3").tap("Results").tap("Show Graph")
        assertTrue(phone.top() is ShowGraph)
        assertEquals("y = x² — 2x — 3", phone.text(R.id.txt_GraphEquation))
        // A function rather than a value, so each call reads the graph of the current top screen
        // after the latest tap.
        val series = { (phone.top().findViewById(R.id.graph) as GraphView).series }
        assertEquals(1, series().size)
        phone.tap("Show Axis")
        // Series keep the order they were added in, and removing the axis later leaves the
        // function and vertex in their order.
        assertEquals(listOf(quadraticFunction, axisSymmetry), series())
        phone.tap("Show Vertex")
        assertEquals(listOf(quadraticFunction, axisSymmetry, vertexPoint), series())
        phone.tap("Show Axis")
        assertEquals(listOf(quadraticFunction, vertexPoint), series())
        phone.tap("Show Vertex")
        assertEquals(listOf(quadraticFunction), series())
    }

    @Test
    fun exactZerosReducesTheQuadraticFormula() {
        val phone = Phone("Standard", "2", "4", "-6").tap("Results").tap("Exact Zeros")
        assertTrue(phone.top() is ExactZerosStd)
        // (-4 ± √(16 + 48)) / 4 = (-4 ± 8) / 4 reduces to -1 ± 2 over 1, so the division line is
        // hidden.
        assertEquals("—1 ± 2", phone.text(R.id.txt_Numerator4).trim())
        assertEquals(View.VISIBLE, phone.top().findViewById<View>(R.id.txt_X_Label5).visibility)
        assertEquals(View.INVISIBLE, phone.top().findViewById<View>(R.id.division_Line4).visibility)
    }

    @Test
    fun complexZerosAskFirst() {
        val phone = Phone("Standard", "1", "2", "5").tap("Results").tap("Exact Zeros")
        // The discriminant 4 - 20 = -16 makes the zeros complex, so a dialog asks first and
        // Results stays on top until YES.
        assertTrue(phone.top() is Results)
        phone.tap("No")
        assertTrue(phone.top() is Results)
        phone.tap("Exact Zeros").tap("YES")
        assertTrue(phone.top() is ExactZerosStd)
        // (-2 ± √-16) / 2 = -1 ± 2i.
        assertEquals("—1 ± 2i", phone.text(R.id.txt_Numerator4).trim())
    }

    @Test
    fun interceptFormShowsTheEnteredZeros() {
        val phone = Phone("Intercept", "1", "3", "-1").tap("Results").tap("Exact Zeros")
        assertTrue(phone.top() is Results)
        // Intercept entry opens no screen, and the zeros entered as 3 and -1 come back sorted in
        // the message.
        assertTrue(phone.texts().contains("The exact zeros were entered by the user. x = {—1, 3}"))
    }

    @Test
    fun vertexFormSolvesInThreeSteps() {
        val phone = Phone("Vertex", "2", "1", "-8").tap("Results").tap("Exact Zeros")
        assertTrue(phone.top() is ExactZerosVertex)
        // For 2(x - 1)² - 8 = 0 the steps move k across, divide by a, and take the root of 4.
        assertEquals("2 (x — 1)² — 8 = 0", phone.text(R.id.txt_Zeros_Vertex_Eqn))
        assertEquals("2 (x — 1)² = 8", phone.text(R.id.txt_Vertex_Equation1))
        assertEquals("(x — 1)² = 8 ÷ 2", phone.text(R.id.txt_Vertex_Equation2))
        assertEquals("(x — 1)² = 4", phone.text(R.id.txt_Vertex_Equation2a))
        assertEquals("x = 1 ± 2", phone.text(R.id.txt_Vertex_Equation3))

        // q is not a square: the root stays under the radical.
        val radical = Phone("Vertex", "-1", "0", "3").tap("Results").tap("Exact Zeros")
        // -x² + 3 = 0 gives x² = 3, and since h = 0 the h term is dropped.
        assertEquals("x = ± √3", radical.text(R.id.txt_Vertex_Equation3))
    }

    @Test
    fun vertexFormWithNoRealZerosWritesI() {
        val phone = Phone("Vertex", "1", "1", "4").tap("Results").tap("Exact Zeros").tap("YES")
        assertTrue(phone.top() is ExactZerosVertex)
        // (x - 1)² = -4 has the root 2i.
        assertEquals("x = 1 ± 2i", phone.text(R.id.txt_Vertex_Equation3).trim())
    }
}
