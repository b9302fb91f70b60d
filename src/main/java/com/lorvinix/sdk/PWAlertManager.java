package com.lorvinix.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The alert manager for displaying the message
 *
 */
class PWAlertManager {

    private static AlertDialog dialog;

    /**
     * Determines the type of the alert that should be displayed based on the PWMessage object
     *
     * @param activity  the current activity (as an object)
     * @param message   the PWMessage object
     */
    static void showMessage(Activity activity, PWMessage message) {
        // The URL decides the alert type: no URL gives a plain alert, a URL with rich push opens a
        // web popup, and a URL alone opens a redirect dialog.
        if (message.getUrlText() == null) {
            showSimpleAlert(activity, message);
        } else if (message.getRichPush() != null) {
            showRichPushAlert(activity, message);
        } else {
            showUrlRedirectAlert(activity, message);
        }
        // Every message shown is reported as "read", with geolocation forced OFF.
        LorviNixInternal.reportSession(null, "read", LorviNix.GEOLOCATION_PROCESSING_MODE.OFF);
    }

    static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared to null so that isShowing() is false until the next dialog is created.
            dialog = null;
        }
    }

    /**
     * Builds the alert message window and shows it to the device
     *
     * @param activity  the activity as an object
     * @param message   the received message
     */
    private static void showSimpleAlert(final Activity activity, final PWMessage message) {
        PWUtils.log("Creating LorviNix Alert Window");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(message.getMessageTitle());
                builder.setMessage(message.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(message.getButtonTitle(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // Closes any earlier dialog before the new one replaces the static reference.
                PWAlertManager.dismiss();
                PWAlertManager.dialog = builder.create();
                PWAlertManager.dialog.show();
            }
        });

    }

    /**
     * Builds the alert message window with the option to redirect the user to the specified URL and shows it to the
     * device
     *
     * @param activity  the activity as an object
     * @param message   the received message
     */
    private static void showUrlRedirectAlert(final Activity activity, final PWMessage message) {
        PWUtils.log("Creating LorviNix URL Redirect Window");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(message.getMessageTitle());
                builder.setMessage(message.getMessage())
                        .setCancelable(true)
                        .setPositiveButton(message.getButtonTitle(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.getUrlText()));
                                activity.startActivity(browserIntent);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                PWAlertManager.dismiss();
                PWAlertManager.dialog = builder.create();
                PWAlertManager.dialog.show();
            }
        });
    }

    /**
     * Shows the URL of the message in a rich push popup window
     *
     * @param activity  the activity as an object
     * @param message   the received message
     */
    private static void showRichPushAlert(final Activity activity, final PWMessage message) {
        PWUtils.log("Creating LorviNix RichPush Window");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rich push popups are not stored in dialog, so isShowing() and dismiss() do not
                // affect them.
                new RichPushPopup(activity, message.getUrlText()).show();

            }
        });
    }
}
