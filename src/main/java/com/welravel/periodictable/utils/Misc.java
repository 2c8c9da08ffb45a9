/*
 * Static helpers for showing element data and quiz results. They format temperatures in three
 * scales, format density with a unit chosen by phase, and turn phase, discovery year and
 * radioactivity codes into resource strings. They also map a quiz score to a letter grade and to a
 * colour using the same thresholds, copy text to the clipboard with a toast, and read and write a
 * stored preference about asking for a rating.
 */
package com.welravel.periodictable.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.welravel.periodictable.R;
import com.welravel.periodictable.entities.Radioactivity;

import java.util.Locale;

public class Misc {

    public static float convertCelsiusToKelvin(float celsius) {
        // Adding the double 273.15 makes the sum a double, which is cast back to float, e.g. 0
        // gives 273.15.
        return (float) (celsius + 273.15);
    }

    public static float convertCelsiusToFahrenheit(float celsius) {
        // For example, 100 gives 32 + 180 = 212.0, and -40 gives -40.0.
        return (float) (32 + 1.8 * celsius);
    }

    public static String getTempratureString(float celcius) {
        float kelvin = Misc.convertCelsiusToKelvin(celcius);
        float fahrenheit = Misc.convertCelsiusToFahrenheit(celcius);
        // Locale.US keeps a decimal point whatever the device locale, e.g. 25 gives "25.00 °C
        // 298.15 °K    77.00 °F".
        return String.format(Locale.US, "%.2f °C    %.2f °K    %.2f °F", celcius, kelvin, fahrenheit);
    }

    public static String getCelciusTempratureString(float celcius) {
        return String.format(Locale.US, "%.2f °C", celcius);
    }

    // Phase 3 (gas) is given in g/L, everything else in g/cm³
    public static String getDensityString(float density, int phase) {
        String densityUnit = phase == 3 ? "g/L" : "g/cm³";
        // %s on a float uses its plain string form with no rounding and the default locale, e.g.
        // 0.0899 with phase 3 gives "0.0899 g/L".
        return String.format("%s %s", density, densityUnit);
    }

    public static String getPhaseString(Context context, int phaseId) {
        String phase;

        // Only ids 1, 2 and 3 have names, and any other id, including 0, maps to the NA string.
        switch (phaseId) {
            case 1:
                phase = context.getString(R.string.solid);
                break;
            case 2:
                phase = context.getString(R.string.liquid);
                break;
            case 3:
                phase = context.getString(R.string.gas);
                break;
            default:
                phase = context.getString(R.string.NA);
                break;
        }

        return phase;
    }

    public static String getDiscoveryYearString(int discoveryYear, String beforeCommonEraStringFormat) {
        String result;
        // A negative year is read as before the common era and its absolute value is put into the
        // given format, e.g. -3000 with "%d BC" gives "3000 BC". Zero and positive years are
        // printed as plain numbers.
        if (discoveryYear < 0) {
            result = String.format(Locale.US, beforeCommonEraStringFormat, Math.abs(discoveryYear));
        } else {
            result = String.valueOf(discoveryYear);
        }

        return result;
    }

    public static String getRadioactivityString(Context context, int radioactivityClass) {
        // The code is compared with each Radioactivity value in turn, and a code that matches none
        // returns an empty string.
        if (radioactivityClass == Radioactivity.STABLE.getValue()) {
            return context.getString(R.string.stable);
        } else if (radioactivityClass == Radioactivity.SLIGHTLY_RADIOACTIVE.getValue()) {
            return context.getString(R.string.slightly_radioactive);
        } else if (radioactivityClass == Radioactivity.SIGNIFICANTLY_RADIOACTIVE.getValue()) {
            return context.getString(R.string.significantly_radioactive);
        } else if (radioactivityClass == Radioactivity.RADIOACTIVE.getValue()) {
            return context.getString(R.string.radioactive);
        } else if (radioactivityClass == Radioactivity.HIGHLY_RADIOACTIVE.getValue()) {
            return context.getString(R.string.highly_radioactive);
        } else if (radioactivityClass == Radioactivity.EXTREMELY_RADIOACTIVE.getValue()) {
            return context.getString(R.string.extremely_radioactive);
        }

        return "";
    }

    public static int getScoreColor(Context context, int numericScore) {

        // The thresholds match convertScoreToLetterGrade, but several grades share a colour: A and
        // A- both use elementGroup8, all B grades use elementGroup9, all C grades use
        // elementGroup10 and both D grades use elementGroup3. For example, 85 is a B and gets
        // elementGroup9.
        if (numericScore >= 97) { // A+
            return context.getResources().getColor(R.color.elementGroup4);
        } else if (numericScore >= 93) { // A
            return context.getResources().getColor(R.color.elementGroup8);
        } else if (numericScore >= 90) { // A-
            return context.getResources().getColor(R.color.elementGroup8);
        } else if (numericScore >= 87) { // B+
            return context.getResources().getColor(R.color.elementGroup9);
        } else if (numericScore >= 83) { // B
            return context.getResources().getColor(R.color.elementGroup9);
        } else if (numericScore >= 80) { // B-
            return context.getResources().getColor(R.color.elementGroup9);
        } else if (numericScore >= 77) { // C+
            return context.getResources().getColor(R.color.elementGroup10);
        } else if (numericScore >= 73) { // C
            return context.getResources().getColor(R.color.elementGroup10);
        } else if (numericScore >= 70) { // C-
            return context.getResources().getColor(R.color.elementGroup10);
        } else if (numericScore >= 67) { // D+
            return context.getResources().getColor(R.color.elementGroup3);
        } else if (numericScore >= 65) { // D
            return context.getResources().getColor(R.color.elementGroup3);
        } else { // F
            return context.getResources().getColor(R.color.elementGroup1);
        }
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and carries only the plain text.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    public static boolean shouldRequestRating(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(Configuration.PREFS_NAME, Context.MODE_PRIVATE);
        // If the key has never been written, the default true applies, so a rating is requested
        // until a false value is stored.
        return sharedPref.getBoolean(Configuration.SHOULD_REQUEST_RATING, true);
    }

    public static void updateShouldRequestRatingPreference(Context context, boolean shouldRequestRating) {
        SharedPreferences sharedPref = context.getSharedPreferences(Configuration.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.putBoolean(Configuration.SHOULD_REQUEST_RATING, shouldRequestRating).apply();
    }

    public static String convertScoreToLetterGrade(int numericScore) {
        // There is no range check, so a score above 100 is still "A+" and any score below 65,
        // including negatives, is "F". For example, 89 passes the 87 test and gives "B+".
        if (numericScore >= 97) { // A+
            return "A+";
        } else if (numericScore >= 93) { // A
            return "A";
        } else if (numericScore >= 90) { // A-
            return "A-";
        } else if (numericScore >= 87) { // B+
            return "B+";
        } else if (numericScore >= 83) { // B
            return "B";
        } else if (numericScore >= 80) { // B-
            return "B-";
        } else if (numericScore >= 77) { // C+
            return "C+";
        } else if (numericScore >= 73) { // C
            return "C";
        } else if (numericScore >= 70) { // C-
            return "C-";
        } else if (numericScore >= 67) { // D+
            return "D+";
        } else if (numericScore >= 65) { // D
            return "D";
        } else { // F
            return "F";
        }
    }

}
