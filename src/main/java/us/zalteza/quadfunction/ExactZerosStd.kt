package us.zalteza.quadfunction

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView

import java.text.NumberFormat

// This activity works out the exact zeros of the standard-form equation with the quadratic formula.

class ExactZerosStd : AppCompatActivity() {
    /**
     * Builds the worked solution row by row. Each row reuses integers from the row above, so the
     * steps must stay in this order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_exact_zeros_std)

        val txtZerosIntro = findViewById<TextView>(R.id.txt_Zeros_Intro)
        val txtZerosStart= findViewById<TextView>(R.id.txt_Zeros_Start)
        val txtUseQuad = findViewById<TextView>(R.id.txt_UseQuad)
        val txtALabel = findViewById<TextView>(R.id.txt_A_Label)
        val txtBLabel = findViewById<TextView>(R.id.txt_B_Label)
        val txtCLabel = findViewById<TextView>(R.id.txt_C_Label)
        val txtA = findViewById<TextView>(R.id.txtA)
        val txtB = findViewById<TextView>(R.id.txtB)
        val txtC = findViewById<TextView>(R.id.txtC)
        val txtMultiply = findViewById<TextView>(R.id.txt_Multiply)
        val txtALabel2 = findViewById<TextView>(R.id.txt_A_Label2)
        val txtBLabel2 = findViewById<TextView>(R.id.txt_B_Label2)
        val txtCLabel2 = findViewById<TextView>(R.id.txt_C_Label2)
        val txtA2 = findViewById<TextView>(R.id.txtA2)
        val txtB2 = findViewById<TextView>(R.id.txtB2)
        val txtC2 = findViewById<TextView>(R.id.txtC2)
        val txtNumerator0 = findViewById<TextView>(R.id.txt_Numerator0)
        val txtDenominator0 = findViewById<TextView>(R.id.txt_Denominator0)
        val txtNumerator1 = findViewById<TextView>(R.id.txt_Numerator1)
        val txtDenominator1 = findViewById<TextView>(R.id.txt_Denominator1)
        val txtNumerator2 = findViewById<TextView>(R.id.txt_Numerator2)
        val txtDenominator2 = findViewById<TextView>(R.id.txt_Denominator2)
        val txtNumerator3 = findViewById<TextView>(R.id.txt_Numerator3)
        val txtDenominator3 = findViewById<TextView>(R.id.txt_Denominator3)
        val txtNumerator4 = findViewById<TextView>(R.id.txt_Numerator4)
        val txtDenominator4 = findViewById<TextView>(R.id.txt_Denominator4)

        var realRoots = true    // false if the discriminant is less than zero

        txtZerosIntro.setTextColor(color1)
        txtZerosStart.setTextColor(color1)
        txtUseQuad.setTextColor(color1)
        txtALabel.setTextColor(color1)
        txtBLabel.setTextColor(color1)
        txtCLabel.setTextColor(color1)
        txtA.setTextColor(color1)
        txtB.setTextColor(color1)
        txtC.setTextColor(color1)
        txtMultiply.setTextColor(color1)
        txtALabel2.setTextColor(color1)
        txtBLabel2.setTextColor(color1)
        txtCLabel2.setTextColor(color1)
        txtA2.setTextColor(color1)
        txtB2.setTextColor(color1)
        txtC2.setTextColor(color1)

        txtA.text = disp(a)
        txtB.text = disp(b)
        txtC.text = disp(c)

        equationString = "Solve:  ${dispLeadCoef(a)}x2a${dispCoefSign(b, "x")}${dispConstSign(c)} = 0"
        equationString = superscript(equationString)
        txtZerosStart.text = equationString

        // The final answer starts out shown as a fraction.
        findViewById<TextView>(R.id.txt_X_Label4).visibility = View.VISIBLE
        findViewById<TextView>(R.id.txt_X_Label5).visibility = View.INVISIBLE
        findViewById<View>(R.id.division_Line4).visibility = View.VISIBLE

        val displayPrecision = 8

        // Rounded off to avoid machine round-off problems.
        a = roundDbl(a, displayPrecision)
        b = roundDbl(b, displayPrecision)
        c = roundDbl(c, displayPrecision)

        // Find the smallest power of ten that makes a, b and c integers, with a > 0.
        var multiplier = 1.0
        var newa = 0L
        var newb = 0L
        var newc = 0L
        // The values were just rounded to 8 places, so the test is already true at places = 8. The
        // loop therefore breaks by then, and newa, newb and newc are always set. Example: a = 0.5,
        // b = 1.25, c = -3 stops at places = 2, giving 50, 125 and -300.
        for (places in 0..18) {
            if (roundDbl(a, places) == roundDbl(a, displayPrecision)
                && roundDbl(b, places) == roundDbl(b, displayPrecision)
                && roundDbl(c, places) == roundDbl(c, displayPrecision)
            ) {
                val power = Math.pow(10.0, places.toDouble())
                // A negative multiplier when a < 0 makes newa positive. For example, a = -2, b =
                // 4, c = 6 gives 2, -4 and -6.
                multiplier = if (a < 0) -power else power
                newa = roundDbl(a * multiplier, displayPrecision).toLong()
                newb = roundDbl(b * multiplier, displayPrecision).toLong()
                newc = roundDbl(c * multiplier, displayPrecision).toLong()
                break
            }
        }

        // Reduce the integer coefficients to lowest terms.
        val greatest = GCF(GCF(newa, newb), newc)
        val scale = multiplier.toLong()
        newa /= greatest
        newb /= greatest
        newc /= greatest
        val adjustment = multiplier / greatest

        // The overall multiplier as a reduced fraction.
        val factor = GCF(scale, greatest)
        val numerator = Math.abs(scale / factor)
        val denominator = Math.abs(greatest / factor)

        var numStr: String
        if (denominator == 1L) {
            numStr = NumberFormat.getIntegerInstance().format(numerator)
        } else {
            numStr = NumberFormat.getIntegerInstance().format(numerator)
            numStr += "/" + NumberFormat.getIntegerInstance().format(denominator)
        }

        // Exact comparisons work because 1 and -1 arise only when greatest equals the multiplier's
        // magnitude, and that quotient is exact.
        if (adjustment == 1.0)
            txtMultiply.text = "No adjustment to the values of the parameters is required."
        else if (adjustment == -1.0)
            txtMultiply.text = "Multiply by  $cMinus" + "1" + "  to make  'a'  positive."
        else if (adjustment < 0)
            txtMultiply.text = "Multiply by  $cMinus" + numStr + "  to get integer values in lowest terms, with a > 0."
        else
            txtMultiply.text = "Multiply by  " + numStr + "  to get integer values in lowest terms."

        txtA2.text = disp(newa.toDouble())
        txtB2.text = disp(newb.toDouble())
        txtC2.text = disp(newc.toDouble())

        //-------------------------------------------------------------------------------------------
        // Row 0
        var col0 = "   " + cMinus + "b " + cPlusMinus + " " + cSqRt + " [b2a " + cMinus + " 4" + cMult + "a" + cMult + "c]" + "   "
        var col1 = "2${cMult}a"

        val txtXLabel0 = findViewById<TextView>(R.id.txt_X_Label0)
        txtXLabel0.text = "Formula:   x ="
        txtNumerator0.text = superscript(col0)
        txtDenominator0.text = col1

//-------------------------------------------------------------------------------------------
// Row 1
        col0 = "   $cMinus(" + newb + ") $cPlusMinus $cSqRt [(" + newb + ")2a $cMinus 4(" + newa + ")(" + newc + ")]   "
        col1 = "2 (" + newa + ")"
        txtNumerator1.text = superscript(col0)
        txtDenominator1.text = col1

//-------------------------------------------------------------------------------------------
// Row 2
// this removes the sign of the middle term, if it happens to be zero
        val midPart: String
        val revB: Long  // A computed copy of the re-adjusted 'b'
        // This keeps it from displaying as '-0'
        revB = -newb
        val twoA = 2 * newa
        if (revB == 0L)
            midPart = ""
        else
        // Position numeric coefficient to the right of the sign.
        // Abs. value needed so we don't print 2 minus signs.
            if (revB > 0)
                midPart = "   " + revB.toString()
            else
                midPart = "   " + cMinus + Math.abs(revB).toString()

        // This is computed from the reduced integers, so it differs from the discriminant of the
        // entered values by a factor of adjustment squared.
        var disc = newb * newb - 4 * newa * newc
        col0 = midPart + " $cPlusMinus " + cSqRt + disc + "   "
        txtNumerator2.text = col0
        txtDenominator2.text = twoA.toString()

//-------------------------------------------------------------------------------------------
// Row 3
        if (disc < 0L) {
            // Work with the absolute value under the radical and show an 'i' instead.
            disc = Math.abs(disc)
            realRoots = false
        }

        // Pull the largest perfect square out of the radical.
        var rootFactor = Math.rint(Math.sqrt(disc.toDouble())).toLong()
        var radicand = 0L
        // disc = 0 means a double root, so only the middle term is shown.
        if (disc != 0L) {
            while (true) {
                if (rootFactor < 1L) {
                    radicand = 1L
                    rootFactor = 1L
                    break
                }
                val square = rootFactor * rootFactor
                if (disc % square == 0L) {
                    radicand = disc / square
                    break
                }
                rootFactor--
            }
        } else {
            radicand = 0L
            rootFactor = 0L
        }

        val iStr: String
        val isStr: String

        // A perfect-square disc leaves radicand = 1, so a real root shows just rootFactor. When
        // disc = 1 the term shows "1", or "i" when the roots are complex.
        if (realRoots) {
            iStr = "1"
            isStr = ""
        } else {
            iStr = iScript
            isStr = iScript
        }

        val outStr: String
        if (rootFactor == 1L) {
            if (radicand == 0L) outStr = midPart + "   "
            else if (radicand == 1L) outStr = midPart + " $cPlusMinus " + iStr + "   "
            else outStr = midPart + " $cPlusMinus " + isStr + cSqRt + radicand + "   "
        } else {
            if (radicand == 0L) outStr = midPart + "   "
            else if (radicand == 1L) outStr = midPart + " $cPlusMinus " + rootFactor + isStr + "   "
            else outStr = midPart + " $cPlusMinus " + rootFactor + isStr + cSqRt + radicand + "   "
        }

        // With b and disc both zero, outStr has no digits left, so an explicit 0 is shown.
        if (newb == 0L && rootFactor == 0L) {
            txtNumerator3.text = "   " + "0" + "   "
        } else {
            txtNumerator3.text = outStr
        }
        txtDenominator3.text = twoA.toString()

        //---------------------------------------------------------------------------------------------
        // Row 4
        // Reduce the middle term, the radical coefficient and the denominator by their common factor.
        val greater = GCF(if (rootFactor * newb == 0L) Math.max(Math.abs(newb), rootFactor) else GCF(
            newb,
            rootFactor
        ), twoA)

        val midNumer = revB / greater   // top left
        val radPart = rootFactor / greater
        var reducedTwoA = twoA / greater        // bottom

        // this removes the sign of the middle term, if it happens to be zero
        val midNume: String
        // This keeps it from displaying as '-0'
        if (midNumer == 0L)
            midNume = ""
        else
        // Position numeric coefficient to the right of the sign.
        // Abs. value needed so we don't print 2 minus signs.
            if (midNumer > 0)
                midNume = "   " + midNumer.toString()
            else
                midNume = "   " + cMinus + Math.abs(midNumer).toString()

        // radicand is reused from Row 3 unchanged; only the coefficient in front of the radical is
        // divided by greater.
        var answerString2: String
        if (radPart == 1L) {
            if (radicand == 0L) answerString2 = midNume + "   "
            else if (radicand == 1L) answerString2 = midNume + " $cPlusMinus " + iStr + "   "
            else answerString2 = midNume + " $cPlusMinus " + isStr + cSqRt + radicand + "   "
        } else {
            if (radicand == 0L) answerString2 = midNume + "   "
            else if (radicand == 1L) answerString2 = midNume + " $cPlusMinus " + radPart + isStr + "   "
            else answerString2 = midNume + " $cPlusMinus " + radPart + isStr + cSqRt + radicand + "   "
        }

        // Forcing reducedTwoA to 1 makes the zero answer drop the fraction layout below.
        if (newb == 0L && radPart == 0L) {
            answerString2 = "   " + "0" + "   "  // top with zero all around
            reducedTwoA = 1L
        }

        txtNumerator4.text = answerString2

        val answerString: String
        // If the denominator is 1, drop the fraction and show the numerator alone.
        if (reducedTwoA == 1L) {
            answerString = ""
            findViewById<TextView>(R.id.txt_X_Label4).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.txt_X_Label5).visibility = View.VISIBLE
            findViewById<View>(R.id.division_Line4).visibility = View.INVISIBLE
        } else {
            answerString = reducedTwoA.toString()
        }
        txtDenominator4.text = answerString
    }

    fun ReturnFromExact_click(view: View) {
        finish()
    }
}
