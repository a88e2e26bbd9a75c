// Stand-in for a feedback and rating dialog library that can't be had here.
package com.a.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Asks whether the user enjoys the app: rate opens its store listing, feedback writes to support,
 * later just closes. Rate and feedback count as an answer.
 */
public class d extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setIcon(args.getInt("icon"))
                .setTitle(args.getString("appName"))
                .setMessage("Do you enjoy " + args.getString("appName") + "?")
                .setPositiveButton("Rate", (dialog, which) -> answer(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + args.getString("packageName")))))
                .setNeutralButton("Feedback", (dialog, which) -> answer(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + args.getString("email")))))
                .setNegativeButton("Later", null)
                .create();
    }

    private void answer(Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(e.ANSWERED, true).apply();
        startActivity(intent);
    }

    public static class a {

        private final Bundle args = new Bundle();
        private boolean cancelable;

        public a(String packageName, String appName) {
            args.putString("packageName", packageName);
            args.putString("appName", appName);
        }

        /** The support address that feedback goes to. */
        public a a(String email) {
            args.putString("email", email);
            return this;
        }

        /** Whether the dialog can be cancelled. */
        public a a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public a a(int icon) {
            args.putInt("icon", icon);
            return this;
        }

        public d a() {
            d dialog = new d();
            dialog.setArguments(args);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
