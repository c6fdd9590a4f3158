package us.zalteza.quadfunction

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import kotlin.math.abs

// Module-level variables to display results:
var equationString: String = ""
/**
 * Holds whichever form matches nVar (1, 2 or 3); for any other nVar it keeps its earlier value.
 */
var graphEquationString: String = ""

class Results : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_results)

        // Get pointers to UI items:
        val equationStd = findViewById<TextView>(R.id.txt_Equation_Std)
        val equationVertex = findViewById<TextView>(R.id.txt_Equation_Vertex)
        val equationIntercept = findViewById<TextView>(R.id.txt_Equation_Intercept)
        val vertex = findViewById<TextView>(R.id.txt_Vertex)
        val axis = findViewById<TextView>(R.id.txt_Axis)
        val dr = findViewById<TextView>(R.id.txt_DR)
        val concavity = findViewById<TextView>(R.id.txt_Concavity)
        val xIntercepts = findViewById<TextView>(R.id.txt_x_Intercepts)
        val yIntercept = findViewById<TextView>(R.id.txt_y_Intercept)
        val transformations = findViewById<TextView>(R.id.txt_Transformations)
        val horizontalShift = findViewById<TextView>(R.id.txt_HorizontalShift)
        val verticalShift = findViewById<TextView>(R.id.txt_VerticalShift)
        val stretch = findViewById<TextView>(R.id.txt_Stretch)
        val reflection = findViewById<TextView>(R.id.txt_Reflection)
        val endBehavior = findViewById<TextView>(R.id.txt_EndBehavior)
        val endBehaviorLeft = findViewById<TextView>(R.id.txt_EndBehaviorLeft)
        val endBehaviorRight = findViewById<TextView>(R.id.txt_EndBehaviorRight)

        // Display information:
        // Form the standard form equation string and set the textview:
        equationString = "y = " + dispLeadCoef(a) + "x2a" + dispCoefSign(b,"x") + dispConstSign(c)
        equationString = superscript(equationString)
        equationStd.text = equationString
        equationStd.setTextColor(color1)
        // Each form is built in equationString and copied here only when it is the selected form,
        // so later forms don't overwrite the choice.
        if (nVar == 1) graphEquationString = equationString  // default to showing std equation.
        equationStd.setTypeface(null, Typeface.BOLD)

        // Form the vertex equation string and set the textview:
        equationString = "y = " + dispLeadCoef(a) + dispTerm(-h) + "2a" + dispConstSign(k)
        equationString = superscript(equationString)
        equationVertex.text = equationString
        equationVertex.setTextColor(color2)
        if (nVar == 2) graphEquationString = equationString
        equationVertex.setTypeface(null, Typeface.BOLD)

        // Form the intercept form equation string and set the textview:
        discrim = roundDbl(b*b - 4.0*a*c, N_ROUND_CHECK)
        // A discriminant that rounds to zero at N_ROUND_CHECK places picks a double root, written as
        // a squared factor; for example a = 1, b = -2, c = 1 gives 4 - 4 = 0, and a = 0.1, h = -3.3,
        // k = 0 leaves 5.6e-17 from floating-point arithmetic.
        if (discrim == 0.0) {
            equationString = "y = " + dispLeadCoef(a) + dispTerm(-r1) + "2a"
            equationString = superscript(equationString)
        } else if (discrim > 0.0) equationString = "y = " + dispLeadCoef(a) + dispTerm(-r1) + dispTerm(-r2)
        else equationString = "no equation in intercept form"
        equationIntercept.text = equationString
        equationIntercept.setTextColor(color3)
        if (nVar == 3) graphEquationString = equationString
        equationIntercept.setTypeface(null, Typeface.BOLD)

        // Display vertex.
        vertex.text = "Vertex: (" + disp(h) + ", " + disp(k) + ")"

        // Display axis.
        axis.text = "Axis of Symmetry: x = " + disp(h)

        // Display domain and range.
        var drText = SpannableString("")

        // a equal to zero also takes the else branch and gets the downward range.
        if (a>0.0) {
            val text = "Domain: " + cR + ";     Range: [ " + disp(k) + ", "
            drText = SpannableString(text + cInf + ")")
            // text ends just before the infinity sign, so the span from text.length to text.length
            // + 1 covers only that one character.
            drText.setSpan(RelativeSizeSpan(1.2f),text.length,text.length + 1, 0)  // to enlarge the infinity symbol
        } else {
            val text = "Domain: " + cR + ";     Range: " + "(" + cMinus
            drText = SpannableString(text + cInf + ", " + disp(k) + " ]")
            drText.setSpan(RelativeSizeSpan(1.2f),text.length,text.length + 1, 0)  // to enlarge the infinity symbol
        }
        dr.text = drText

        // Display concavity and min/max.
        if (a>0) concavity.text = "Concave up;     Minimum is " + disp(k)
        else concavity.text = "Concave down;     Maximum is " + disp(k)

        // Display zeros.
        discrim = roundDbl(b*b - 4.0*a*c, N_ROUND_CHECK)
        // Uses the same test as the intercept form, so the zeros shown agree with that equation.
        xIntercepts.text = if (discrim == 0.0) "x-Intercept: (" + disp(r1) + ", 0)" else if (discrim > 0.0) "x-Intercepts: (" + disp(r1) + ", 0), (" + disp(r2) + ", 0)" else "x-Intercepts: none"
        yIntercept.text = "y-Intercept: (0, " + disp(c) + ")"

        // Display transformations.
        transformations.text = superscript("Transformations from  y = x2a:")
        // Exactly 1 and -1 get the singular "unit". Other values show abs(h) with the direction
        // from its sign, so h = -2.5 reads as a shift left by 2.5 units.
        horizontalShift.text = if (h == 0.0) "No horizontal shift" else when (h) {
            1.0 -> "Horizontal shift right 1 unit"
            -1.0 -> "Horizontal shift left 1 unit"
            else -> if (h>0.0) "Horizontal shift right " + disp(abs(h)) + " units" else "Horizontal shift left " + disp(abs(h)) + " units"
        }
        verticalShift.text = if (k == 0.0) "No vertical shift" else when (k) {
            1.0 -> "Vertical shift up 1 unit"
            -1.0 -> "Vertical shift down 1 unit"
            else -> if (k>0.0) "Vertical shift up " + disp(abs(k)) + " units" else "Vertical shift down " + disp(abs(k)) + " units"
        }
        // An exact 1.0 means no stretch. Values above 1 are stretches and values below 1 are
        // compressions, whatever the sign of a.
        stretch.text = if (abs(a) == 1.0) "No stretch or compression" else if (abs(a)>1.0) "Stretch by a factor of " + disp(abs(a)) else "Compression by a factor of " + disp(abs(a))
        reflection.text = if (a>0.0) "No reflection over the x-axis" else "Reflection over the x-axis"

        // Display end behavior
        endBehavior.text = "End Behavior:"
        // The sign of a alone sets both ends. When a > 0, y goes to +infinity on both sides.
        endBehaviorLeft.text = if (a>0.0) "As x " + cRtArrow + " " + cMinus + cInf + ", y " + cRtArrow + " +" + cInf else "As x " + cRtArrow + " " + cMinus + cInf + ", y " + cRtArrow + " " + cMinus + cInf
        endBehaviorRight.text = if (a>0.0) "As x " + cRtArrow + " +" + cInf + ", y " + cRtArrow + " +" + cInf else "As x " + cRtArrow + " +" + cInf + ", y " + cRtArrow + " " + cMinus + cInf
    } // end OnCreate

    // *********************************************************************************************
    // FUNCTION : ReturnFromResults_click
    //
    // PURPOSE : Return to main activity.
    //
    // INPUTS : none.

    fun ReturnFromResults_click(view: View) {
        // Closes this screen so the activity below it on the back stack shows again.
        this.finish()
    } // end ReturnFromResults_click

    // *********************************************************************************************
    // FUNCTION : ShowGraph_click
    //
    // PURPOSE : Generate graph and display.
    //
    // INPUTS : none.

    fun ShowGraph_click(view: View) {
        val intent = Intent(this,ShowGraph::class.java)
        startActivity(intent)
    }  // end ShowGraph_click

    // *********************************************************************************************
    // FUNCTION : Exact Zeros, standard form.
    //
    // PURPOSE : Call activity.
    //
    // INPUTS : none.

    fun ExactZerosStd_click(view: View) {
        // With no real zeros, ask before showing the complex zeros.
        if (discrim >= 0) callActivity()
        else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Complex Zeros")
            // The dialog can't be cancelled, so the user has to answer YES or No.
            builder.setCancelable(false)
            builder.setMessage("This quadratic function does not have any real zeros.  Do you want to see a development of the complex zeros?")
            builder.setPositiveButton("YES") { _, _ -> callActivity() }
            // No only closes the dialog and opens nothing.
            builder.setNegativeButton("No") { _, _ ->  }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    } // end ExactZerosStd_click

    /**
     * Reads discrim, r1 and r2 as onCreate left them, so it needs onCreate to have run first.
     */
    fun callActivity() {
        // Form 1 opens ExactZerosStd and form 2 ExactZerosVertex. Form 3 only repeats the roots the
        // user entered. Any other nVar does nothing.
        when (nVar) {
            1 -> {
                val intent = Intent(this, ExactZerosStd::class.java)
                startActivity(intent)
            }
            2 -> {
                val intent = Intent(this, ExactZerosVertex::class.java)
                startActivity(intent)
            }
            3 -> {
                val builder = AlertDialog.Builder(this)
                 builder.setMessage("The exact zeros were entered by the user. x = {" + disp(r1) + ", " + disp(r2) + "}")
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ ->

                    }
                val alert = builder.create()
                alert.show()
            }
        }
    } // end callActivity
} // end Results Class
