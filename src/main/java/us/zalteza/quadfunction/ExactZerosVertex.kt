package us.zalteza.quadfunction

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.sqrt

// This activity displays the steps for solving the vertex-form equation.

class ExactZerosVertex : AppCompatActivity() {

    /**
     * Only shows text. a, h and k are read but not changed here, unlike the standard-form screen,
     * which rounds a, b and c in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exact_zeros_vertex)

        val txtZerosVertexIntro = findViewById<TextView>(R.id.txt_Zeros_Vertex_Intro)
        val txtZerosVertexEqn = findViewById<TextView>(R.id.txt_Zeros_Vertex_Eqn)
        val txtSolveVertexEqn = findViewById<TextView>(R.id.txt_SolveVertexEqn)
        val txtVertexIns1 = findViewById<TextView>(R.id.txt_Vertex_Ins1)
        val txtVertexIns2 = findViewById<TextView>(R.id.txt_Vertex_Ins2)
        val txtVertexIns3 = findViewById<TextView>(R.id.txt_Vertex_Ins3)
        val txtVertexEquation1 = findViewById<TextView>(R.id.txt_Vertex_Equation1)
        val txtVertexEquation2 = findViewById<TextView>(R.id.txt_Vertex_Equation2)
        val txtVertexEquation2a = findViewById<TextView>(R.id.txt_Vertex_Equation2a)
        val txtVertexEquation3 = findViewById<TextView>(R.id.txt_Vertex_Equation3)


        txtZerosVertexIntro.setTextColor(color2)
        txtZerosVertexEqn.setTextColor(color2)
        txtSolveVertexEqn.setTextColor(color2)
        txtVertexEquation1.setTextColor(color2)
        txtVertexEquation2.setTextColor(color2)
        txtVertexEquation2a.setTextColor(color2)
        txtVertexEquation3.setTextColor(color2)

        txtZerosVertexEqn.text = superscript(
            dispLeadCoef(a) + dispTerm(-h) + "2a"
                    + dispConstSign(k) + " = 0"
        )

        //---------------------------------------------------------------------
        var readString = "Step 1:  Move the constant to the right side of the equation."

        txtVertexIns1.text = readString
        readString = "Step 2:  Divide by the lead coefficient and simplify."
        txtVertexIns2.text = readString
        readString = "Step 3:  Take the square root of both sides of the equation and simplify."
        txtVertexIns3.text = readString

        // Step 1 moves the constant to the right side, where it changes sign.
        txtVertexEquation1.text = superscript(
            dispLeadCoef(a) + dispTerm(-h)
                    + "2a = " + disp(-k)
        )

        // Step 2 divides by a: the quotient q is the square of x - h.
        val square = dispTerm(-h).trim() + "2a = "
        val q = -k / a
        txtVertexEquation2.text = superscript(square + disp(-k) + " " + cDivide + " " + disp(a))
        txtVertexEquation2a.text = superscript(square + disp(q))

        // Step 3 takes the square root: a whole root shows as a number, else under the radical;
        // q < 0 gives complex zeros, written with i as on the standard-form screen.
        val root = sqrt(abs(q))
        val rootString = if (roundDbl(root, N_ROUND_CHECK) == roundDbl(root, 0)) {
            disp(root) + if (q < 0) iScript else ""
        } else {
            (if (q < 0) iScript else "") + cSqRt + disp(abs(q))
        }
        txtVertexEquation3.text = if (q == 0.0) "x = " + disp(h)
            else "x = " + (if (h == 0.0) "" else disp(h) + " ") + cPlusMinus + " " + rootString
    }

    /**
     * finish() closes this screen and returns to the activity beneath it. The View parameter fits
     * the click-handler signature.
     */
    fun ReturnFromExactVertex_click(view: View) {
        finish()
    }
}
