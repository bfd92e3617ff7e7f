/*
 * Checks U8PermissionActivity, the consent gate in front of AppActivity. On launch it compares the
 * server's protocol version with the one stored under u8_protocol_version. If no version has been
 * accepted or the stored one is older, it shows the consent dialog, with update wording when an
 * older one was accepted; otherwise it finishes and starts the next activity without a dialog.
 * Positive starts the next activity, negative exits with status 0, and the two links open
 * U8ProtocolActivity with their own title and URL. Only some tests start a server, so teardown
 * stops one only if it exists.
 */
package com.u8.sdk.permission;

import static com.evvilio.madherogo.Support.idle;
import static com.evvilio.madherogo.Support.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvilio.madherogo.AppActivity;
import com.evvilio.madherogo.Support;
import com.u8.sdk.R;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.StoreUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import u8server.U8Server;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private U8Server server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The version check runs after setup, so callers wait for either a dialog or the activity
     * finishing.
     */
    private static U8PermissionActivity launch() {
        return Robolectric.buildActivity(U8PermissionActivity.class).setup().get();
    }

    private static AlertDialog awaitDialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        // Reads a text view from the dialog's custom view by its id.
        return ((TextView) shadowOf(dialog).getView().findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void firstLaunchAsksOnceAndOkStartsTheGame() throws Exception {
        server = Support.startServer();
        U8PermissionActivity consent = launch();
        AlertDialog dialog = awaitDialog();
        assertEquals(string(R.string.u8_permission_eula_title), shadowOf(dialog).getTitle());
        assertEquals(string(R.string.u8_permission_confirm_txt1), text(dialog, R.id.u8_permission_prompt));
        assertEquals(string(R.string.u8_permission_protocol), text(dialog, R.id.u8_protocol_addr));
        assertEquals(string(R.string.u8_end_user_license), text(dialog, R.id.u8_eula_addr));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Accepting starts AppActivity and closes the gate.
        assertEquals(AppActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(consent.isFinishing());

        // With the dialog record reset, a null latest dialog below proves the second launch showed
        // none.
        ShadowAlertDialog.reset();
        U8PermissionActivity again = launch();
        // The accepted version is now stored, so this launch finishes by itself once the version
        // check ends.
        waitFor(() -> again.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aNewerVersionAfterAnUpdatedOneAsksWithTheUpdatePrompt() throws Exception {
        Path files = Files.createTempDirectory("u8server");
        // The server reads its version from this file, here 3.
        Files.writeString(files.resolve("protocol.version"), "3");
        server = Support.startServer(U8SDK.getInstance().getAppID(), U8SDK.getInstance().getAppKey(), files);
        // A stored 2 against the server's 3 means an earlier version was accepted, so the prompt
        // uses the update wording.
        StoreUtils.putInt(RuntimeEnvironment.getApplication(), "u8_protocol_version", 2);
        launch();
        assertEquals(string(R.string.u8_permission_confirm_txt1_update), text(awaitDialog(), R.id.u8_permission_prompt));
    }

    @Test
    public void anUnreachableServerCountsAsVersionOne() {
        // No server is started here. The failed request counts as version 1, which equals the
        // stored 1, so the gate lets the launch straight through.
        StoreUtils.putInt(RuntimeEnvironment.getApplication(), "u8_protocol_version", 1);
        U8PermissionActivity consent = launch();
        waitFor(() -> consent.isFinishing());
        assertEquals(AppActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNextActivityThatCannotLoadStillClosesTheGate() throws Exception {
        // Points the next-activity meta-data at a class that does not exist.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.evvilio.madherogo")
                .applicationInfo.metaData.putString("U8SDK_Permission_Next_Activity", "com.evvilio.madherogo.NoSuchActivity");
        StoreUtils.putInt(RuntimeEnvironment.getApplication(), "u8_protocol_version", 1);
        U8PermissionActivity consent = launch();
        waitFor(() -> consent.isFinishing());
        // The gate still finishes but starts nothing, since that class cannot be loaded.
        assertNull(shadowOf(consent).getNextStartedActivity());
    }

    @Test
    public void cancelEndsTheApp() throws Exception {
        server = Support.startServer();
        U8PermissionActivity consent = launch();
        AlertDialog dialog = awaitDialog();
        // Cancel calls System.exit, which exitStatus traps. The status is 0, the activity
        // finishes, and no next activity is started.
        Integer status = Support.exitStatus(() -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        });
        assertEquals(Integer.valueOf(0), status);
        assertTrue(consent.isFinishing());
        assertNull(shadowOf(consent).getNextStartedActivity());
    }

    @Test
    public void theLinksOpenTheirPagesAndBackClosesThem() throws Exception {
        server = Support.startServer();
        U8PermissionActivity consent = launch();
        AlertDialog dialog = awaitDialog();
        // The expected URLs come from the same SDK params the activity reads.
        SDKParams params = U8SDK.getInstance().getSDKParams();
        String[][] links = {
                {String.valueOf(R.id.u8_protocol_addr), string(R.string.u8_permission_title), params.getString("U8_PROTOCOL_URL")},
                {String.valueOf(R.id.u8_eula_addr), string(R.string.u8_end_user_license_title), params.getString("U8_EULA_URL")}};
        for (String[] link : links) {
            // Clicking a link caption starts U8ProtocolActivity. The page is built from that
            // intent, so its title and URL travel in the intent.
            shadowOf(dialog).getView().findViewById(Integer.parseInt(link[0])).performClick();
            Intent intent = shadowOf(consent).getNextStartedActivity();
            U8ProtocolActivity page = Robolectric.buildActivity(U8ProtocolActivity.class, intent).setup().get();
            assertEquals(link[1], ((TextView) page.findViewById(R.id.u8_p_title)).getText().toString());
            assertEquals(link[2], shadowOf((WebView) page.findViewById(R.id.u8_p_webprotocol)).getLastLoadedUrl());
            // The back button finishes the page.
            page.findViewById(R.id.u8_p_back).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
