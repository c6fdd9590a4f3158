package us.zalteza.quadfunction

import android.graphics.Color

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
