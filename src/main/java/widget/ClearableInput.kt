package widget

import android.widget.EditText

/** A text field with a clear button; MultiActionClickListener 1 empties it and then reports it. */
interface ClearableInput {
    /**
     * This is nullable, so the clear action must handle a field that is not there.
     */
    val input: EditText?

    fun onCleared()
}
