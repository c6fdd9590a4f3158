package us.zalteza.quadfunction

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

// Various utility functions.

fun roundDbl(xInput: Double, nDigInput: Int) : Double {
    // kotlin.math.round sends ties to the even integer: roundDbl(0.125, 2) goes 12.5 → 12 → 0.12.
    return round(xInput * 10.0.pow(nDigInput)) / 10.0.pow(nDigInput)
}

fun stripChars(s: String, r: String) : String {
    // r is placed unescaped inside a regex character class, so each of its characters is removed.
    // An empty r gives "[]", which does not compile. stripChars("1, 234", ", ") gives "1234".
    return s.replace(("[$r]").toRegex(), "")
}

fun disp(xInput: Double) : String {
    var result = ""
    val xAbs = abs(xInput)
    // A value that rounds to a whole number at 8 digits shows without decimals: 3.000000001 gives
    // "3". Negatives use the em dash U+2014 as the minus sign.
    if (roundDbl(xInput, N_ROUND_CHECK) - roundDbl(xInput, 0) == 0.0) {
        val xInt = roundDbl(xInput, 0).toInt()
        val xAbsInt = abs(xInt)
        if (xInt >= 0) {
            result = "$xAbsInt"
        } else {
            result = cMinus.toString() + "$xAbsInt"
        }
    } else {
        result = if (xInput > 0) {
            roundDbl(xAbs, nDig).toString()
        } else {
            cMinus.toString() + "${roundDbl(xAbs, nDig)}"
        }
    }
    return result
}

fun disp(n: Int) : String {
    return if (n >= 0) {
        n.toString()
    } else {
        cMinus.toString() + abs(n).toString()
    }
}

fun disp(n: Long) : String {
    return if (n >= 0) {
        n.toString()
    } else {
        cMinus.toString() + abs(n).toString()
    }
}

fun dispLeadCoef(aInput: Double) : String {
    var result = ""
    val aAbs = abs(aInput)
    if (roundDbl(aInput, N_ROUND_CHECK) - roundDbl(aInput, 0) == 0.0) {
        val aInt = roundDbl(aInput, 0).toInt()
        val aAbsInt = abs(aInt)
        // A coefficient of 1 prints nothing and -1 only the dash, so no 1 appears before the
        // variable.
        if (aInt == 1) {
            result = ""
        } else if (aInt == -1) {
            result = cMinus.toString()
        } else if (aInt < 0) {
            result = cMinus.toString() + " " + aAbsInt.toString()
        } else {
            result = aAbsInt.toString()
        }
    } else {
        result = if (aInput < 0) {
            cMinus.toString() + roundDbl(aAbs, nDig).toString()
        } else {
            roundDbl(aAbs, nDig).toString()
        }
    }
    return result
}

fun dispCoefSign(bInput: Double, varString: String) : String {
    var result = ""
    val bAbs = abs(bInput)
    if (roundDbl(bInput, N_ROUND_CHECK) - roundDbl(bInput, 0) == 0.0) { // b is an integer
        val bInt = roundDbl(bInput, 0).toInt()
        val bAbsInt = abs(bInt)
        // Zero gives an empty string so the whole term is dropped, and ±1 omits the digit; (-3.0,
        // "x") gives " — 3x".
        result = if (bInt == 1) {
            " + " + varString
        } else if (bInt == -1) {
            " $cMinus " + varString
        } else if (bInt == 0) {
            ""
        } else if (bInt < 0) {
            " $cMinus " + bAbsInt.toString() + varString
        } else {
            " + " + bAbsInt.toString() + varString
        }
    } else { // b is not an integer
        result = if (bInput < 0.0) {
            " $cMinus " + roundDbl(bAbs, nDig).toString() + varString
        } else {
            " + " + roundDbl(bAbs, nDig).toString() + varString
        }
    }
    return result
}

fun dispConstSign(cInput: Double) : String {
    var result = ""
    val cAbs = abs(cInput)
    if (roundDbl(cInput, N_ROUND_CHECK) - roundDbl(cInput, 0) == 0.0) { // c is an integer, let's display it as such
        val cInt = roundDbl(cInput, 0).toInt() // choose to drop .0 for presentational reasons
        val cAbsInt = abs(cInt)
        // Zero gives "", so no constant term is shown.
        result = if (cInt < 0) {
            " $cMinus " + cAbsInt
        } else if (cInt == 0) {
            ""
        } else {
            " + " + cAbsInt
        }
    } else { // c is not an integer, so need to show that it isn't
        result = if (cInput < 0) {
            " $cMinus " + roundDbl(cAbs, nDig).toString()
        } else {
            " + " + roundDbl(cAbs, nDig).toString()
        }
    }
    return result
}

fun dispTerm(hInput : Double) : String {
    var result = ""
    val hAbs = abs(hInput)
    if (roundDbl(hInput, N_ROUND_CHECK) - roundDbl(hInput, 0) == 0.0) { // h is an integer, let's display it as such
        val hInt = roundDbl(hInput, 0).toInt() // choose to drop .0 for presentational reasons
        val hAbsInt = abs(hInt)
        // h = 0 gives a bare "x" with no leading space or parentheses; dispTerm(-2.0) gives " (x —
        // 2)".
        result = if (hInt < 0) {
            " (x $cMinus $hAbsInt)"
        } else if (hInt == 0) {
            "x"
        } else {
            " (x + $hAbsInt)"
        }
    } else {
        result = if (hInput < 0) {
            " (x $cMinus ${roundDbl(hAbs, nDig)})"
        } else {
            " (x + ${roundDbl(hAbs, nDig)})"
        }
    }
    return result
}

fun superscript(str : String) : String {
    // A digit followed by "a" marks a superscript: "x2a" becomes "x²". No replacement emits an
    // ASCII digit, so the order of the passes does not matter.
    return str.replace("0a".toRegex(), "\u2070")
        .replace("1a".toRegex(), "\u00B9")
        .replace("2a".toRegex(), "\u00B2")
        .replace("3a".toRegex(), "\u00B3")
        .replace("4a".toRegex(), "\u2074")
        .replace("5a".toRegex(), "\u2075")
        .replace("6a".toRegex(), "\u2076")
        .replace("7a".toRegex(), "\u2077")
        .replace("8a".toRegex(), "\u2078")
        .replace("9a".toRegex(), "\u2079")
}

fun subscript(str : String) : String {
    // Same scheme, with "b" marking subscripts: "r1b" becomes "r₁".
    return str.replace("0b".toRegex(), "\u2080")
        .replace("1b".toRegex(), "\u2081")
        .replace("2b".toRegex(), "\u2082")
        .replace("3b".toRegex(), "\u2083")
        .replace("4b".toRegex(), "\u2084")
        .replace("5b".toRegex(), "\u2085")
        .replace("6b".toRegex(), "\u2086")
        .replace("7b".toRegex(), "\u2087")
        .replace("8b".toRegex(), "\u2088")
        .replace("9b".toRegex(), "\u2089")
}

fun GCF(n1: Long, n2: Long):Long {
    // Greatest common factor of two integers
    // n1 is one number, n2 is other
    // method is to find the divisors of the smaller number by testing each number <= its square root,
    // then to test them on the larger number from the largest down
    // stores divisors in a[]

    val a = LongArray(MAX_FACTORS)
    val b = LongArray(MAX_FACTORS)

    val n1abs = abs(n1)
    val n2abs = abs(n2)

    // If either value is zero the result is the other's absolute value, or 1 when both are zero;
    // GCF(0, -6) = 6.
    if (n1abs * n2abs == 0L) { // GCF should be at least 1
        val nmax = max(n1abs, n2abs)
        return if (nmax == 0L) 1L else nmax
    }

    val nbig = max(n1abs, n2abs)
    val nsmall = min(n1abs, n2abs)

    var k = 1
    val q = round(sqrt(nsmall.toDouble())).toLong() // to test numbers <= sqrt(nsmall)
    // Index 0 of a[] and b[] is never used.
    a[k] = 1 // 1 is a divisor of every number and thus also of nsmall
    b[k] = 1 // b[] also starts at index 1

    if (nsmall <= 1L) { // smaller number is 1
        return 1L // They have no nontrivial divisor in common
    }

    // Each divisor i up to q is stored, followed by nsmall / i unless the two are equal. a[]
    // therefore alternates rising divisors with falling cofactors; for 12 it holds 1, 2, 6, 3, 4
    // with k = 5.
    for (i in 2..q) { // test each number <= sqrt(nsmall) to see  whether it divides nsmall
        if (nsmall % i == 0L) {
            // place i and, if it's not nsmall/i, place nsmall/i
            a[++k] = i
            if (i != nsmall / i) {
                a[++k] = nsmall / i
            }
        }
    }

    if (nsmall > 1L) {
        // Place the divisors from a[] in b[] in increasing order:
        // first the small divisors, then their cofactors.
        val lb: Int = (if (k % 2 == 0) {
            k / 2 + 1
        } else {
            (k + 1) / 2
        })

        for (i in 2..lb) {
            b[i] = a[i * 2 - 2]
        }

        for (i in (lb + 1)..k) {
            b[i] = a[(k - i) * 2 + 3]
        }
    }

    // nsmall itself is never stored in a[], so it goes last and is tried first.
    b[k + 1] = nsmall
    // Scanning from the largest divisor down, the first that divides nbig is the result. b[1] = 1
    // divides every value, so the loop always returns.
    for (i in k + 1 downTo 1) {
        if (nbig % b[i] == 0L) {
            return b[i]
        }
    }
    return 0L
}
