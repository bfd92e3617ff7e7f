/*
 * Starts the app as a device would, from the manifest's launcher intent, and prints each step to
 * standard output. The consent activity comes up first and shows its dialog once the server has
 * answered. Clicking the positive button makes it start the next activity, and AppActivity is then
 * built from that recorded intent. The final assertSame checks that the static AppActivity.app
 * holds the activity built here.
 */
package com.evvilio.madherogo;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.u8.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import u8server.U8Server;

/**
 * The README's start command runs this: the app in its host here, Robolectric, with the U8 server
 * stand-in up. It launches the manifest's launcher activity, prints what the consent dialog shows,
 * accepts it and starts the activity that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The consent screen waits for the server's answer before showing its dialog, so the
        // server starts before launch. It is stopped in finally even if a step fails.
        U8Server server = Support.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher class comes from the manifest at run time, so it is loaded by name
            // instead of being written into the code.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            System.out.println("Launcher activity: " + launch.getComponent().getClassName());
            Activity consent = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                    .asSubclass(Activity.class), launch).setup().get();

            // The dialog appears only after the server's reply, so the looper runs until it
            // exists.
            Support.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            View view = shadowOf(dialog).getView();
            System.out.println("Consent dialog: " + shadowOf(dialog).getTitle());
            // The three texts are the prompt and the two link captions in the dialog's custom
            // view.
            for (int id : new int[]{R.id.u8_permission_prompt, R.id.u8_protocol_addr, R.id.u8_eula_addr}) {
                System.out.println("  " + ((TextView) view.findViewById(id)).getText());
            }
            System.out.println("  [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] ["
                    + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The click posts work to the main looper, and running it lets the activity start its
            // next screen.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Accepted.");
            Intent next = shadowOf(consent).getNextStartedActivity();
            // Building from the recorded intent keeps any extras the consent screen put in it.
            AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
            ViewGroup content = game.findViewById(android.R.id.content);
            System.out.println(next.getComponent().getClassName() + " is up, showing "
                    + content.getChildAt(0).getClass().getSimpleName());
            assertSame(game, AppActivity.app);
        } finally {
            server.stop();
        }
    }
}
