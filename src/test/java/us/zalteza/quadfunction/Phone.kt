/*
 * Keeps a stack of the activities a user would see, starting with MainActivity, and updates it
 * after every button tap. A finishing top screen is popped, and any intent it started is built and
 * pushed. Lookups go to the showing dialog first, else the top screen, and find views by walking
 * the view tree. The constructor picks the form and fills the fields, so that setup is done before
 * any tap.
 */
package us.zalteza.quadfunction

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part under Robolectric, as a phone does it: starts MainActivity, chooses the form
 * (by the start of its button's word, or 1, 2, 3), enters the three values, then taps buttons by
 * their words on the dialog that shows, else on the top screen, and follows each screen that opens
 * or closes. StartApp and the tests drive the app through it.
 */
class Phone(form: String, vararg values: String) {
    /**
     * This is the stack of open screens, bottom first; top() is its last entry.
     */
    val screens = arrayListOf<Activity>(Robolectric.buildActivity(MainActivity::class.java).setup().get())

    init {
        val buttons = views(top().window.decorView).filterIsInstance<RadioButton>()
        // A numeric form is a 1-based index into the radio buttons in tree order, so "2" picks the
        // second one. Otherwise it picks the first button whose text begins with form, ignoring
        // case.
        val choice = form.toIntOrNull()?.let { buttons[it - 1] }
            ?: buttons.first { it.text.startsWith(form, ignoreCase = true) }
        choice.performClick()
        // Fields are filled in tree order, and any field beyond the supplied values gets an empty
        // string.
        views(top().window.decorView).filterIsInstance<EditText>().forEachIndexed { i, field ->
            field.setText(values.getOrElse(i) { "" })
        }
    }

    fun top(): Activity = screens.last()

    /**
     * Only the most recent dialog is checked, and a dismissed one yields null, so lookups fall
     * back to the screen.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun tap(word: String): Phone {
        val root = dialog()?.window?.decorView ?: top().window.decorView
        views(root).filterIsInstance<Button>().first { it.isShown && it.text.toString().equals(word, ignoreCase = true) }
            .performClick()
        // Runs work the click posted to the main looper, such as showing a dialog or finishing,
        // before the stack is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the screen that was on top during the click, before any pop. Taking it also
        // removes it from the shadow's queue.
        val intent = shadowOf(top()).nextStartedActivity
        if (top().isFinishing) screens.removeAt(screens.size - 1)
        if (intent != null) {
            // If the top screen both finished and started another, the new screen replaces it.
            screens.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get())
        }
        return this
    }

    fun text(id: Int): String = (top().findViewById(id) as TextView).text.toString()

    /** The text of every TextView shown on the dialog, else on the top screen. */
    fun texts(): List<String> = views(dialog()?.window?.decorView ?: top().window.decorView)
        .filter { it is TextView && it.isShown && (it as TextView).text.isNotEmpty() }
        .map { (it as TextView).text.toString() }

    /**
     * Walks depth-first with the root first, so the order matches the tree order that the
     * constructor's indexing relies on.
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
