/*
 * Static checks on EditText contents. Each one trims the text and returns whether it passes, and a
 * check that passes clears any earlier error, so a form can run several checks and combine their
 * results.
 */
package com.jalbeno.drivesNautomation.notification;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Form checks. Each one that fails sets the field's error text and returns false.
 */
public class InputValidator {

    /**
     * Used both as the limit and inside the error text, so changing it keeps the message correct.
     */
    private static final int MIN_LENGTH = 6;

    public static boolean isNotEmpty(EditText editText) {
        // The text is trimmed, so a field holding only spaces counts as empty.
        if (text(editText).isEmpty()) {
            editText.setError("This field is required");
            return false;
        }
        editText.setError(null);
        return true;
    }

    /**
     * An empty field passes unless required is true.
     */
    public static boolean validateEmail(EditText editText, boolean required) {
        String email = text(editText);
        if (email.isEmpty()) {
            // When required, this hands off to isNotEmpty, which shows the required message and
            // returns false; otherwise it returns true without clearing any earlier error text.
            return !required || isNotEmpty(editText);
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editText.setError("Enter a valid email address");
            return false;
        }
        editText.setError(null);
        return true;
    }

    public static boolean isMinLengthValid(EditText editText) {
        // The length is taken after trimming, so "12345 " fails at 5 characters and "123456"
        // passes.
        if (text(editText).length() < MIN_LENGTH) {
            editText.setError("Enter at least " + MIN_LENGTH + " characters");
            return false;
        }
        editText.setError(null);
        return true;
    }

    /**
     * A mobile number is 10 digits; an empty field passes unless required is true.
     */
    public static boolean validateMobileNumber(EditText editText, boolean required) {
        String number = text(editText);
        if (number.isEmpty()) {
            return !required || isNotEmpty(editText);
        }
        // The number must be exactly ten characters, all digits: "98765 43210" fails at length 11,
        // and a leading + fails the digit test.
        if (number.length() != 10 || !TextUtils.isDigitsOnly(number)) {
            editText.setError("Enter a valid 10 digit mobile number");
            return false;
        }
        editText.setError(null);
        return true;
    }

    private static String text(EditText editText) {
        return String.valueOf(editText.getText()).trim();
    }
}
