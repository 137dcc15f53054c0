/*
 * Forces a masked password input type unless the field already asks for a text or number password
 * variation. Both constructors check after the super constructor has applied the layout's
 * android:inputType.
 */
package com.fenvatec.lib_common.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A password field: its text is masked unless the layout asks for another password variation.
 */
class PasswordEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        maskIfPlain()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        maskIfPlain()
    }

    private fun maskIfPlain() {
        val type = inputType
        val variation = type and InputType.TYPE_MASK_VARIATION
        // Class and variation are read separately because the same variation bits mean different
        // things in the text and number classes.
        val isPassword = when (type and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_TEXT -> variation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            InputType.TYPE_CLASS_NUMBER -> variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
            else -> false
        }
        if (!isPassword) {
            // Replaces the whole input type, so other flags from the layout, such as multi-line,
            // are dropped.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
}
