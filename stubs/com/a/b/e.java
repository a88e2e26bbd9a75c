// Stand-in for a feedback and rating dialog library that can't be had here.
package com.a.b;

import android.content.Context;
import android.preference.PreferenceManager;

public class e {

    static final String ANSWERED = "feedback_answered";

    /** Called at each start. The stand-in keeps no count of starts. */
    public static void a(Context context) {
    }

    /** True once the user has rated the app or sent feedback. */
    public static boolean c(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ANSWERED, false);
    }
}
