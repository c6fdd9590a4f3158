package us.zalteza.quadfunction

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import kotlin.math.sqrt

//  Global variables

    val color0 = Color.rgb(128, 128, 128)       // Gray
    /**
     * color1, color2 and color3 tint the standard, vertex and intercept form text in InfoOnForms.
     */
    val color1 = Color.rgb(0, 100, 255)        // Blue
    val color2 = Color.rgb(0, 175, 0)    // Green
    val color3 = Color.rgb(138, 43, 226)      // Purple (blue violet)

    var radButtonString: String = ""
    const val iScript = "i "


    // std (& cmplx) form  variables
    var a: Double = 0.0
    var b: Double = 0.0
    var c: Double = 0.0
    var discrim: Double = 0.0
    var r1: Double = 0.0
    var r2: Double = 0.0

    // vertex form variables are a, h and k above, r1 & r2
    var h: Double = 0.0
    var k: Double = 0.0

    var nVar: Int = 0

    // output data
    var nDig: Int = 2

    // Constants
    const val N_ROUND_CHECK = 8
    const val MAX_FACTORS = 2304           // 48*48
    const val STOP_ACTION = -999999.0
    const val MAX_DECIMALS = 6

    /**   Unicode characters used locally  */
    const val cPlus = '+'
    /**
     * An em dash, not the ASCII hyphen, so it prints as a wider minus and never equals '-'.
     */
    const val cMinus = '\u2014'
    const val cPlusMinus = '\u00b1'
    const val cSqRt = '\u221a'
    const val cInf = '\u221e'
    const val cRtArrow = '\u279e'
    const val cMult = '\u00b7'
    const val cDivide = '\u00f7'
    const val cR = '\u211d'

// The launcher: the user chooses a form, enters its three parameters and picks a screen.

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val radioGroup = findViewById(R.id.radioGroup) as RadioGroup
        radioGroup.setOnCheckedChangeListener { _, checkedId -> chooseForm(checkedId) }
        radioGroup.check(R.id.rb_Standard)
    }

    // Sets nVar, radButtonString and the labels of the three fields from the chosen radio button.
    fun chooseForm(checkedId: Int) {
        nVar = when (checkedId) {
            R.id.rb_Vertex -> 2
            R.id.rb_Intercept -> 3
            else -> 1
        }
        radButtonString = (findViewById(checkedId) as RadioButton).text.toString()
        val labels = when (nVar) {
            2 -> arrayOf("a =", "h =", "k =")
            3 -> arrayOf("a =", subscript("r1b ="), subscript("r2b ="))
            else -> arrayOf("a =", "b =", "c =")
        }
        (findViewById(R.id.txt_Label1) as TextView).text = labels[0]
        (findViewById(R.id.txt_Label2) as TextView).text = labels[1]
        (findViewById(R.id.txt_Label3) as TextView).text = labels[2]
    }

    // *********************************************************************************************
    // FUNCTION : readQuadratic
    //
    // PURPOSE : Read the three fields for the chosen form and work out a, b, c, h, k, discrim
    //           (rounded at N_ROUND_CHECK places) and, when discrim >= 0, r1 <= r2. Shows a message
    //           and returns false when the entry can't be used.
    //
    // INPUTS : none.

    fun readQuadratic() : Boolean {
        val fields = arrayOf(R.id.edit_1, R.id.edit_2, R.id.edit_3)
        val labels = arrayOf(R.id.txt_Label1, R.id.txt_Label2, R.id.txt_Label3)
        val values = DoubleArray(3)
        for (i in 0..2) {
            val name = (findViewById(labels[i]) as TextView).text.toString().removeSuffix(" =")
            // Spaces and thousands commas are dropped: "1, 234" reads as 1234.
            val entry = stripChars((findViewById(fields[i]) as EditText).text.toString(), ", ")
            val value = entry.toDoubleOrNull()
            if (value == null) {
                showMessage(if (entry.isEmpty()) "Please enter a value for $name." else "The value for $name is not a number.")
                return false
            }
            values[i] = value
        }
        if (values[0] == 0.0) {
            showMessage("a cannot be 0: the function would not be quadratic.")
            return false
        }

        a = values[0]
        when (nVar) {
            2 -> {
                h = values[1]
                k = values[2]
                b = -2.0 * a * h
                c = a * h * h + k
            }
            3 -> {
                r1 = minOf(values[1], values[2])
                r2 = maxOf(values[1], values[2])
                b = -a * (r1 + r2)
                c = a * r1 * r2
            }
            else -> {
                b = values[1]
                c = values[2]
            }
        }
        if (nVar != 2) {
            h = if (nVar == 3) (r1 + r2) / 2.0 else -b / (2.0 * a)
            k = c - b * b / (4.0 * a)
        }
        discrim = roundDbl(b * b - 4.0 * a * c, N_ROUND_CHECK)
        if (discrim >= 0.0 && nVar != 3) {
            val z1 = (-b - sqrt(discrim)) / (2.0 * a)
            val z2 = (-b + sqrt(discrim)) / (2.0 * a)
            r1 = minOf(z1, z2)
            r2 = maxOf(z1, z2)
        }
        return true
    } // end readQuadratic

    fun showMessage(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setPositiveButton("OK") { _, _ -> }
        builder.create().show()
    }

    fun Results_click(view: View) {
        if (readQuadratic()) startActivity(Intent(this, Results::class.java))
    }

    fun CompleteSquare_click(view: View) {
        if (readQuadratic()) startActivity(Intent(this, CompleteSquare::class.java))
    }

    fun InfoOnForms_click(view: View) {
        startActivity(Intent(this, InfoOnForms::class.java))
    }
} // end MainActivity Class
