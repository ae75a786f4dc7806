/*
 * Helpers for EditText fields. One draws a clear button as the right compound drawable; the other
 * checks for emptiness and warns with a toast.
 */
package com.zalvolin.cdh.projectbase.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ViewUtil {

    /**
     * Shows the drawable at the right of a non-empty field; a touch on it clears the field.
     */
    public static void setEditWithClearButton(final EditText edit, final int drawable) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Slot 2 is the right drawable, and 0 removes it, so the button shows only while
                // the field has text.
                edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, s.length() > 0 ? drawable : 0, 0);
            }
        });
        edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A lift counts as a tap on the button when x is beyond the width minus the right
                // padding minus the drawable's width. For example, width 400, padding 20 and icon
                // 40 mean x must exceed 340.
                if (event.getAction() == MotionEvent.ACTION_UP && edit.getCompoundDrawables()[2] != null
                        && event.getX() > edit.getWidth() - edit.getPaddingRight()
                        - edit.getCompoundDrawables()[2].getIntrinsicWidth()) {
                    edit.setText("");
                    // Consumes the up event so the field does not also handle it.
                    return true;
                }
                // Every other touch goes on to the field's own handling, so typing and cursor
                // moves still work.
                return false;
            }
        });
    }

    /**
     * True, with the message shown, when the field is empty.
     */
    public static boolean checkEditEmpty(EditText edit, String message) {
        // Trimmed first, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(edit.getText().toString().trim())) {
            T.showShort(message);
            return true;
        }
        return false;
    }
}
