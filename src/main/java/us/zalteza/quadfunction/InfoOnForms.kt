/*
 * Fills a static help screen that explains the standard, vertex and intercept forms of a
 * quadratic. onCreate looks up each heading and explanation view, gives each section its own
 * package-level colour (color1, color2 or color3) and bolds the three headings. It then sets the
 * heading text from string resources, passed through superscript or subscript, and the
 * explanations from literal text. The shared tempString holds each piece of text only until it is
 * assigned to a view. ReturnFromInfo_click ends the activity.
 */
package us.zalteza.quadfunction

import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView

/**
 * Package-level scratch string. Each assignment in onCreate overwrites it, so every value must be
 * handed to its view(s) before the next assignment.
 */
var tempString: String = ""

class InfoOnForms : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info_on_forms)

        val txtStdForm = findViewById(R.id.txt_StdForm) as TextView
        val txtStdFormExplain0 = findViewById(R.id.txt_StdFormExplain0) as TextView
        val txtStdFormExplain1 = findViewById(R.id.txt_StdFormExplain1) as TextView
        val txtStdFormExplain2 = findViewById(R.id.txt_StdFormExplain2) as TextView
        val txtStdFormExplain3 = findViewById(R.id.txt_StdFormExplain3) as TextView

        val txtVertexForm = findViewById(R.id.txt_VertexForm) as TextView
        val txtVertexFormExplain1 = findViewById(R.id.txt_VertexFormExplain1) as TextView
        val txtVertexFormExplain2 = findViewById(R.id.txt_VertexFormExplain2) as TextView

        val txtInterceptForm = findViewById(R.id.txt_InterceptForm) as TextView
        val txtIntFormExplain1 = findViewById(R.id.txt_IntFormExplain1) as TextView
        val txtIntFormExplain2 = findViewById(R.id.txt_IntFormExplain2) as TextView

        // Each section's heading and explanation lines share one colour, so the three forms stay
        // visually grouped.
        txtStdForm.setTextColor(color1)
        txtStdFormExplain0.setTextColor(color1)
        txtStdFormExplain1.setTextColor(color1)
        txtStdFormExplain2.setTextColor(color1)
        txtStdFormExplain3.setTextColor(color1)

        txtVertexForm.setTextColor(color2)
        txtVertexFormExplain1.setTextColor(color2)
        txtVertexFormExplain2.setTextColor(color2)

        txtInterceptForm.setTextColor(color3)
        txtIntFormExplain1.setTextColor(color3)
        txtIntFormExplain2.setTextColor(color3)

        // A null family with Typeface.BOLD asks for the default typeface in its bold style.
        txtStdForm.setTypeface(null, Typeface.BOLD)
        txtVertexForm.setTypeface(null, Typeface.BOLD)
        txtInterceptForm.setTypeface(null, Typeface.BOLD)

        // The form_std and form_vertex resources go through superscript and form_intercept through
        // subscript, so their text must use the digit-plus-letter markers those functions replace.
        tempString = getString(R.string.form_std)
        txtStdForm.text = superscript(tempString)
        tempString = getString(R.string.form_vertex)
        txtVertexForm.text = superscript(tempString)
        tempString = getString(R.string.form_intercept)
        txtInterceptForm.text = subscript(tempString)

        tempString = "Standard form is the most commonly encountered form of a quadratic equation. " +
                "Note that the x-terms and the constant term must be on " +
                "the opposite side of the equal sign from y."
        txtStdFormExplain0.text = tempString

        // The sentence about 'a' is shared by all three sections because 'a' appears in every
        // form.
        tempString = "'a' determines the steepness (i.e., " +
                "vertical stretch or compression) of the curve on a graph."
        txtStdFormExplain1.text = tempString
        txtVertexFormExplain1.text = tempString
        txtIntFormExplain1.text = tempString

        tempString = "'b' determines the horizontal shift (i.e., " +
                "distance left or right from the y-axis) of the curve on a graph. " +
                "It also affects the vertical shift of the curve, but less directly."
        txtStdFormExplain2.text = tempString

        tempString = "'c' determines the vertical shift (i.e., " +
                "distance up or down from the x-axis) of the curve on a graph. " +
                "The value of 'b' also affects the vertical shift of the curve, but less directly."
        txtStdFormExplain3.text = tempString

        tempString = "(h, k) is the coordinate location of the vertex of the curve on a graph. " +
                " Because of this, Vertex form is sometimes referred to as 'h k' form."
        txtVertexFormExplain2.text = tempString

        tempString = "r1b and r2b are the x-intercepts of the curve on a graph. x-intercepts are also referred to as " +
                "roots or zeros of a curve. A quadratic function may have 0, 1 or 2 x-intercepts."
        // subscript turns "r1b" into "r₁" and "r2b" into "r₂" before display.
        txtIntFormExplain2.text = subscript(tempString)

    }

    /**
     * Takes a View so it can serve as a click handler. finish() ends this activity.
     */
    fun ReturnFromInfo_click(view: View) {
        finish()
    }

    // Turns "<digit>a" markers into superscript digits
    fun superscript(str: String): String {
        // Each Regex holds only a digit and a letter, so it matches literally. Every occurrence of
        // a digit followed by 'a' is replaced anywhere in the string, one digit after another: for
        // example, "x2a" becomes "x²".
        return str
                .replace(Regex("0a"), "\u2070")
                .replace(Regex("1a"), "\u00b9")
                .replace(Regex("2a"), "\u00b2")
                .replace(Regex("3a"), "\u00b3")
                .replace(Regex("4a"), "\u2074")
                .replace(Regex("5a"), "\u2075")
                .replace(Regex("6a"), "\u2076")
                .replace(Regex("7a"), "\u2077")
                .replace(Regex("8a"), "\u2078")
                .replace(Regex("9a"), "\u2079")
    }

    // Turns "<digit>b" markers into subscript digits
    fun subscript(str: String): String {
        // Works the same way as superscript, but with the 'b' marker and subscript digits. For
        // example, "r1b =" becomes "r₁ =".
        return str
                .replace(Regex("0b"), "\u2080")
                .replace(Regex("1b"), "\u2081")
                .replace(Regex("2b"), "\u2082")
                .replace(Regex("3b"), "\u2083")
                .replace(Regex("4b"), "\u2084")
                .replace(Regex("5b"), "\u2085")
                .replace(Regex("6b"), "\u2086")
                .replace(Regex("7b"), "\u2087")
                .replace(Regex("8b"), "\u2088")
                .replace(Regex("9b"), "\u2089")
    }
}
