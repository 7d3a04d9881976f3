/*
 * Static helpers shared by the app, with no state kept between calls. They convert pounds and
 * kilograms and feet-and-inches to centimetres, format dates, and turn a seven-flag weekday array
 * into comma-joined localized short day names and back. They also title-case underscore-separated
 * keys, play a sound once and check connectivity. joinDayNames and parseDayFlags both read the
 * same day-name string resources and use the same index layout, with Sunday at 0.
 */
package com.qualerio.gym.workout.fitness.bodybuilding.converters;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.qualerio.gym.workout.fitness.bodybuilding.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Divides by 2.20462, then rounds to two decimals by scaling by 100, rounding and scaling
     * back: 150 lb gives 6803.89, rounded to 6804, so 68.04 kg.
     */
    public static float lbToKg(float weightInLb) {
        float temp = weightInLb / 2.20462f * 100f;
        return Math.round(temp) / 100f;
    }

    /**
     * Uses the same two-decimal rounding as lbToKg in the other direction: 70 kg gives 15432.34,
     * rounded to 15432, so 154.32 lb.
     */
    public static float kgToLb(float kg) {
        float temp = kg * 2.20462f * 100f;
        return Math.round(temp) / 100f;
    }

    /**
     * Feet become inches and are added to the inch part before a single multiplication by 2.54,
     * with no rounding: 5 ft 7 in is 67 in, or 170.18 cm.
     */
    public static float feetInchesToCm(float feet, float inches) {
        float fromInches = feet * 12f;
        float totalInches = inches + fromInches;
        return totalInches * 2.54f;
    }

    /**
     * Whole feet plus leftover inches divided by a hundred, after rounding to whole inches. 170 cm
     * is 66.93 in, rounded 67, which gives 5 + 7/100 = 5.07.
     */
    public static float cmToFeetInches(float cm) {
        float inches = Math.round(cm * 0.3937008f);
        int feet = (int) (inches / 12);
        float leftInches = inches % 12;
        return feet + (leftInches / 100);
    }

    /**
     * Formats now as day-month-year and parses that back, which drops the time of day and yields
     * midnight today in the default time zone as epoch millis; -1 marks a parse failure.
     */
    public static long getCurrentDateMillis() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            String formattedDate = format.format(new Date());
            return format.parse(formattedDate).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "exception in getting current date in millis: " + e.getLocalizedMessage());
            return -1;
        }
    }

    /**
     * Gives the day number and short month name in the default locale, such as "5 Mar" in English.
     */
    public static String formatDate(long dateInMillis) {
        String format = "d MMM";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = new Date(dateInMillis);
        return sdf.format(date);
    }

    /**
     * Appends the localized short name for each true flag, starting at index 0, and puts a comma
     * and space only between names; all false gives an empty string.
     */
    public static String joinDayNames(Context context, boolean[] daysList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < daysList.length; i++) {
            if (daysList[i]) {
                String day = getDayName(context, i);
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(day);
            }
        }
        return builder.toString();
    }

    /**
     * Indices 0 to 6 map to Sunday through Saturday; any other index returns null.
     */
    private static String getDayName(Context context, int i) {
        switch (i) {
            case 0:
                return context.getString(R.string.sun);
            case 1:
                return context.getString(R.string.mon);
            case 2:
                return context.getString(R.string.tue);
            case 3:
                return context.getString(R.string.wed);
            case 4:
                return context.getString(R.string.thu);
            case 5:
                return context.getString(R.string.fri);
            case 6:
                return context.getString(R.string.sat);
            default:
                return null;
        }
    }

    /**
     * Null or empty input gives an empty string. With an underscore, each part gets a capital
     * first letter and a trailing space, so "push_up" becomes "Push Up " with the final space
     * kept; without one, only the first character changes.
     */
    public static String toTitleCase(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        StringBuilder builder = new StringBuilder();
        if (str.contains("_")) {
            String[] parts = str.split("_");
            for (String s : parts) {
                builder.append(Character.toUpperCase(s.charAt(0)));
                builder.append(s.substring(1, s.length()));
                builder.append(" ");
            }
        } else {
            builder.append(Character.toUpperCase(str.charAt(0)));
            builder.append(str.substring(1, str.length()));
        }
        return builder.toString();
    }

    /**
     * Each call creates its own player for the resource, and the completion listener releases it
     * when playback ends; any exception while creating or starting is logged and swallowed.
     */
    public static void playAudio(Context context, int resId) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
            mediaPlayer.setOnCompletionListener(mp -> mediaPlayer.release());
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "playAudio: " + e.getLocalizedMessage());
        }
    }

    /**
     * True only when a connectivity manager exists, it reports an active network, and that network
     * says it is connected; every other case gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null)
                isConnected = info.isConnected();
        }
        return isConnected;
    }

    /**
     * A flag is set when the localized short name for that day appears anywhere in the string, so
     * order and separators don't matter.
     */
    public static boolean[] parseDayFlags(Context context, String daysString) {
        boolean[] flags = {false, false, false, false,
                false, false, false};
        if (daysString.contains(context.getString(R.string.sun)))
            flags[0] = true;
        if (daysString.contains(context.getString(R.string.mon)))
            flags[1] = true;
        if (daysString.contains(context.getString(R.string.tue)))
            flags[2] = true;
        if (daysString.contains(context.getString(R.string.wed)))
            flags[3] = true;
        if (daysString.contains(context.getString(R.string.thu)))
            flags[4] = true;
        if (daysString.contains(context.getString(R.string.fri)))
            flags[5] = true;
        if (daysString.contains(context.getString(R.string.sat)))
            flags[6] = true;
        return flags;
    }

}
