/*
 * Maps a score to a level through AppConstants.rankScores, and tells whether a timestamp falls on
 * the current calendar day.
 */
package com.norrorex.zsdt.comm.util;

import com.norrorex.zsdt.config.AppConstants;

import java.util.Calendar;

public class DateUtils {

    /**
     * The first level whose threshold the score is below; at or above the last one, the last
     * level. For example, 99 gives 1 and 100 gives 2.
     */
    public static int getLevel(int score) {
        for (int i = 0; i < AppConstants.rankScores.length; i++) {
            // The thresholds must ascend, since the first one above the score wins; a negative
            // score gives level 1.
            if (score < AppConstants.rankScores[i]) {
                return i + 1;
            }
        }
        return AppConstants.rankScores.length;
    }

    /**
     * Whether the time falls on today's date, in the device's time zone.
     */
    public static boolean isSameDay(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // Comparing the year as well as the day of year keeps the same date in different years
        // apart.
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}
