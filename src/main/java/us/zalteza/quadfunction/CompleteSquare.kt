package us.zalteza.quadfunction

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import kotlin.math.abs

/**
 * ReturnFromCTS_click must take a View to act as a click handler, even though it never uses it.
 */
@Suppress("UNUSED_PARAMETER")
class CompleteSquare : AppCompatActivity() {
    // Displays a step-by-step process for converting from
    // Standard form to Vertex form by completing the square.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete_square)

        // Get all the references to Textview elements in the screen.
        val appIntro = findViewById(R.id.txt_CTS_Intro) as TextView
        val startEqn = findViewById(R.id.txt_CTS_Start) as TextView
        val i1       = findViewById(R.id.txt_Ins1) as TextView
        val i2       = findViewById(R.id.txt_Ins2) as TextView
        val i3       = findViewById(R.id.txt_Ins3) as TextView
        val i4       = findViewById(R.id.txt_Ins4) as TextView
        val i5       = findViewById(R.id.txt_Ins5) as TextView
        val equ1     = findViewById(R.id.txt_CTS_Equation1) as TextView
        val equ2     = findViewById(R.id.txt_CTS_Equation2) as TextView
        val equ3     = findViewById(R.id.txt_CTS_Equation3) as TextView
        val equ4     = findViewById(R.id.txt_CTS_Equation4) as TextView

        // Most of the screen elements will be set to the default foreground color.
        appIntro.setTextColor(color1)
        startEqn.setTextColor(color1)
        equ1.setTextColor(color1)
        equ2.setTextColor(color1)
        equ3.setTextColor(color1)
        equ4.setTextColor(color1)

        // Fill the Textview elements with the proper text.
        // The instructions and equations are specifically tuned to
        // process equations in Standard form into Vertex form.
        // Note "2a" marks where superscript() places a superscript 2.
        startEqn.text = superscript("y = " + dispLeadCoef(a) + "x2a" + dispCoefSign(b,"x") + dispConstSign(c))
        i1.text = "Step 1:  Group the first two terms in parentheses and separate out the constant to the right."
        i2.text = "Step 2:  Factor the lead coeficient out of the first two terms. Leave some blank space for a third term."
        // Example with a = 2, b = 8: b/a = 4, (4 ÷ 2)² = 4, and 2 · 4 = 8 is added inside, so 8
        // must be subtracted outside. If a is negative, the added amount is negative, so the text
        // switches to subtracting and then adding back.
        i3.text = superscript("Step 3:  Calculate the constant term to add inside the parentheses: (${disp(b/a)} ÷ 2)2a = ${disp(b*b/4.0/a/a)}. \n\nDoing this, we are actually " +
            (if (a < 0) { "subtracting  ${disp(abs(a))} · ${disp(b*b/4.0/a/a)} = ${disp(abs(b*b/4.0/a))}  from the equation. We must, therefore, add ${disp(abs(b*b/4.0/a))} to the equation to offset this." }
                                else { "adding  ${disp(abs(a))} · ${disp(b*b/4.0/a/a)} = ${disp(b*b/4.0/a)}  to the equation. We must, therefore, subtract ${disp(b*b/4.0/a)} from the equation to offset this." }))
        i4.text = "Step 4:  Rewrite the term in parentheses as a square and combine the constants at the end."
        i5.text = "Result:  The Standard Form equation entered has been converted to Vertex Form."

        // Step 1 displays the equations in Standard form and
        // groups the first two terms in parentheses and moves the
        // constant term outside the parentheses.
        var txt = ("y = ("+dispLeadCoef(a)+"x2a"+dispCoefSign(b,"x")+")"+dispConstSign(c))
        equ1.text = superscript(txt)

        // Step 2 factors the lead coeficient out of the terms in the parentheses.
        txt = (if(a == 1.0)               "y = " + "(x2a "
                else if(a == -1.0)        "y = " + "—(x2a "
                else if(a > 0)            "y = " + disp(a) + " (x2a "
                else                      "y = " + "—" + disp(abs(a)) + " (x2a "
             )
        // The wide blank before ")" leaves room for the square term that Step 3 fills in.
        txt += (if (b/a == 1.0)            "+ x          ) "
                else if(b/a == -1.0)       "— x          ) "
                else if(b/a > 0)           "+ " + disp(b/a) + "x          ) "
                else                       "— " + disp(abs(b/a)) + "x +         ) "
               )
        if (c != 0.0) { txt += (if (c > 0 ) "+ " + disp(c) else "— " + disp(abs(c))) }
        equ2.text = superscript(txt)

        // Step 3 calculates the square term we need to add and adds it to the appropriate place.
        txt = (if(a == 1.0)               "y = " + "(x2a "
                else if(a == -1.0)        "y = " + "—(x2a "
                else if(a > 0)            "y = " + disp(a) + " (x2a "
                else                      "y = " + "—" + disp(abs(a)) + " (x2a "
            )
        txt += (if (b/a == 1.0)            "+ x "
                else if(b/a == -1.0)       "— x "
                else if(b/a > 0)           "+ " + disp(b/a) + "x "
                else                       "— " + disp(abs(b/a)) + "x "
              )
        txt += ( "+ " + disp(b*b/4.0/a/a) + ") "  )
        if (c != 0.0) {txt += ( if (c > 0){ "+ " + disp(c) + " " }
                                    else  { "— " + disp(abs(c)) + " "})}
        // We have to use the correct signs to reflect whether we're adding or subtracting this term.
        txt += if (a > 0.0 ) { "— " + disp(b*b/4.0/a) }
               else { "+ " + disp(abs(b*b/4.0/a)) }
        equ3.text = superscript(txt)

        // Step 4 converts the last line to the final result in Vertex form.
        txt = (if(a == 1.0)               "y = " + "(x "
        else if(a == -1.0)                "y = " + "—(x "
        else if(a > 0)                    "y = " + disp(a) + " (x "
        else                              "y = " + "—" + disp(abs(a)) + " (x "
            )
        // The shift inside the square is b/(2a). Example: a = 2, b = 8, c = 3 gives (x + 2)², and
        // c − b²/4a = 3 − 8 = −5, so y = 2 (x + 2)² — 5.
        txt += if (b/a > 0){ "+ " + disp(b/2/a) + ")2a " }  else { "— " + disp(abs(b/2/a)) + ")2a " }
        // The constant is left out when it is exactly zero, so "+ 0" is never shown.
        if ((c - b*b/4.0/a) != 0.0) { txt += (if ((c - b*b/4.0/a) > 0) { "+ " + disp(c - b*b/4.0/a) }
                else  { "— " + disp(abs(c - b*b/4.0/a)) } ) }
        equ4.text = superscript(txt)
    }

    fun ReturnFromCTS_click(view: View) { finish() }
}
