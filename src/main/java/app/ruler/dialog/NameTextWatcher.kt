/*
 * Keeps the rename dialog in step with its text field. After each edit it hides bg for empty text,
 * or otherwise shows bg and hides the error label, then reports the text to the owner's listener.
 */
package app.ruler.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class NameTextWatcher(val owner: RenameDialogFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString() == "") {
            owner.binding.bg.visibility = View.GONE
        } else {
            owner.binding.bg.visibility = View.VISIBLE
            owner.binding.tvErr.visibility = View.GONE
        }
        // This also runs for empty text, so clearing the field is reported too.
        owner.renameListener?.onNameChanged(editable.toString())
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
