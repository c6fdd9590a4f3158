/*
 * Plots y = a·x² + b·x + c from the package-level values a, b, c, h, k, r1 and r2, and lets two
 * buttons overlay extra series. onCreate picks the x window, y window and step, samples the curve
 * and stores it in top-level vars. The toggle handlers flip a flag and call GraphStuff, which
 * rebuilds the overlays from the onCreate ranges and redraws. onCreate must run first, because
 * GraphStuff reuses quadraticFunction, yMin and yMax.
 */
package us.zalteza.quadfunction

import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView

import com.jjoe64.graphview.GraphView
import com.jjoe64.graphview.series.DataPoint
import com.jjoe64.graphview.series.LineGraphSeries
import com.jjoe64.graphview.series.PointsGraphSeries

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Padding added to each end of the y range, scaled by |a|.
 */
const val A_MULTIPLIER_SHOW_ON_GRAPH = 2.0
const val Y_SHOW_ON_GRAPH = 5.0
/**
 * The x window starts as h ± this value before any widening.
 */
const val X_HALF_SPAN = 5.0

/**
 * Number of intervals, so N_STEPS + 1 points are sampled, endpoints included.
 */
const val N_STEPS = 400

var xMin = 0.0
var xMax = 0.0
var xStep = 0.0
var yMin = 0.0
var yMax = 0.0

var show_Axis  = false
var show_Vertex = false

var quadraticFunction : LineGraphSeries<DataPoint> = LineGraphSeries<DataPoint>()
var axisSymmetry : LineGraphSeries<DataPoint> = LineGraphSeries<DataPoint>()
var vertexPoint : PointsGraphSeries<DataPoint> = PointsGraphSeries<DataPoint>(arrayOf(DataPoint(h, k), DataPoint(h, k)))

class ShowGraph : AppCompatActivity() {

    // Reads a, b and c on every call, so it always uses their current values.
    val f: (Double) -> Double = { x -> a * x * x + b * x + c }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_graph)

        val txtGraphEquation = findViewById(R.id.txt_GraphEquation) as TextView
        txtGraphEquation.text = graphEquationString
        when (nVar) {
            1 -> txtGraphEquation.setTextColor(color1)
            2 -> txtGraphEquation.setTextColor(color2)
            3 -> txtGraphEquation.setTextColor(color3)
        }

        val graphView = findViewById(R.id.graph) as GraphView
        // These flags are top-level and outlive the activity, so each new graph starts with only
        // the curve.
        show_Axis = false
        show_Vertex = false
        val points = arrayOfNulls<DataPoint>(N_STEPS + 1)

        xMin = h - X_HALF_SPAN
        xMax = h + X_HALF_SPAN
        discrim = b * b - 4 * a * c
        // The window widens to include both roots plus one unit, e.g. h = 0 with roots -7 and 3
        // gives x from -8 to 6.
        if (discrim >= 0) { // i.e., if quadratic function has zeroes
            xMin = min(xMin, r1)
            xMin = min(xMin, r2)
            xMin--
            xMax = max(xMax, r1)
            xMax = max(xMax, r2)
            xMax++
        }
        xStep = (xMax - xMin) / N_STEPS

        // For example a = 1, b = c = h = k = 0: x runs from -6 to 6 and f = 36 at both ends, so
        // yMin = max-clamped to -5 and yMax = 38.
        yMin = min(f(xMin), k)
        yMin = min(yMin, f(xMax))
        yMin -= A_MULTIPLIER_SHOW_ON_GRAPH * abs(a) // for "steep" parabolas
        yMin = min(yMin, - Y_SHOW_ON_GRAPH) // k may be way above 0
        yMax = max(f(xMin), k)
        yMax = max(yMax, f(xMax))
        yMax += A_MULTIPLIER_SHOW_ON_GRAPH * abs(a)
        yMax = max(yMax, Y_SHOW_ON_GRAPH)

        for (i in 0..N_STEPS) {
            val x = xMin + i * xStep
            points[i] = DataPoint(x, f(x))
        }
        // Every index 0..N_STEPS was filled above, so no nulls remain.
        quadraticFunction = LineGraphSeries<DataPoint>(points.requireNoNulls())
        graphView.viewport.isXAxisBoundsManual = true
        graphView.viewport.setMinX(xMin)
        graphView.viewport.setMaxX(xMax)
        graphView.viewport.isYAxisBoundsManual = true
        graphView.viewport.setMinY(yMin)
        graphView.viewport.setMaxY(yMax)
        quadraticFunction.color = Color.MAGENTA
        quadraticFunction.setThickness(8)
        graphView.addSeries(quadraticFunction)
    }

    fun ReturnFromGraph_click(view : View) {
        finish()
    }

    fun ShowAxis_click(view : View) {
        if (!show_Axis) {
            show_Axis = true
        } else {
            show_Axis = false
        }
        GraphStuff()
    }

    fun ShowVertex_click(view : View) {
        if (!show_Vertex) {
            show_Vertex = true
        } else {
            show_Vertex = false
        }
        GraphStuff()
    }

    fun GraphStuff() {
        val graphView = findViewById(R.id.graph) as GraphView
        // Spans the full yMin..yMax window computed in onCreate.
        axisSymmetry = LineGraphSeries<DataPoint>(arrayOf(DataPoint(h, yMin), DataPoint(h, yMax)))
        axisSymmetry.setDrawAsPath(true)
        axisSymmetry.color = Color.GREEN
        axisSymmetry.setThickness(5)
        vertexPoint = PointsGraphSeries<DataPoint>(arrayOf(DataPoint(h, k), DataPoint(h, k)))
        vertexPoint.shape = PointsGraphSeries.Shape.POINT
        vertexPoint.color = Color.MAGENTA
        vertexPoint.size = 10.00f

        // Clearing and re-adding all series lets a flag switched off remove its overlay.
        graphView.removeAllSeries()
        graphView.addSeries(quadraticFunction)
        if (show_Axis) {
            graphView.addSeries(axisSymmetry)
        }
        if (show_Vertex) {
            graphView.addSeries(vertexPoint)
        }
    }
}
