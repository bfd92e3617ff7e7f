/*
 * Checks four entry points of AppActivity: share, customer service, the community page and the
 * forum. Share starts a chooser intent for a result, and the result code decides the toast and
 * whether JS hears shareEnd. Customer service and the forum first request camera and storage
 * permissions. grant answers that request with all three granted, and only then does the guarded
 * action run.
 */
package com.evvilio.madherogo;

import static com.evvilio.madherogo.Support.idle;
import static com.evvilio.madherogo.Support.js;
import static com.evvilio.madherogo.Support.logged;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.webkit.WebView;

import com.test.game.Community_Web_Activity;
import com.test.game.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import u8server.U8Server;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The order must match the request exactly, because assertArrayEquals compares element by
     * element.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED,
            PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    /**
     * Shares a fixed file and returns the intent the activity started for a result. The start
     * toast is checked once the looper has run.
     */
    private static ShadowActivity.IntentForResult share(AppActivity activity) {
        AppActivity.share("/sdcard/shot.png", "qq");
        idle();
        assertEquals("分享启动", ShadowToast.getTextOfLatestToast());
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Checks the pending request's code and permissions, grants them to the app, then delivers the
     * result, so later permission checks pass as well.
     */
    private static void grant(AppActivity activity, int requestCode) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
        activity.onRequestPermissionsResult(requestCode, PERMISSIONS, GRANTED);
        idle();
    }

    @Test
    public void shareOpensTheChooserAndOnlyASuccessTellsJs() throws Exception {
        U8Server server = Support.startServer();
        AppActivity activity;
        // Login needs the server but sharing does not, so the server is stopped as soon as the
        // login finishes.
        try {
            activity = Support.loggedIn();
        } finally {
            server.stop();
        }
        // The count before sharing lets the checks look only at lines the share adds.
        int before = js().size();
        ShadowActivity.IntentForResult started = share(activity);
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text, and the file URI built
        // from the path, are read from there.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals("暴走英雄坛\n仗贱天涯，笑尿江湖\nhttps://game.example/", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file:///sdcard/shot.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The result carries the request code the share was started with, so the activity takes it
        // as a share result.
        activity.onActivityResult(started.requestCode, Activity.RESULT_OK, null);
        idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("LoginMgr.shareEnd()"), js().subList(before, js().size()));

        started = share(activity);
        activity.onActivityResult(started.requestCode, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        // A cancelled share shows its toast but adds no JS line, so the count stays one above
        // where it began.
        assertEquals(before + 1, js().size());
    }

    @Test
    public void customerServiceAsksForPermissionsThenTellsJs() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The call returns true at once, but JS hears nothing until the permissions for request
        // code 5 are granted.
        assertTrue(AppActivity.isOpenCustomerService());
        idle();
        assertTrue(js().isEmpty());
        grant(activity, 5);
        assertEquals(Collections.singletonList("LoginMgr.openCustomerService(true)"), js());
        // The permissions are already granted, so the second call sends its line at once.
        AppActivity.isOpenCustomerService();
        idle();
        assertEquals(2, js().size());
    }

    @Test
    public void customerAppOpensTheCommunityPage() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertTrue(AppActivity.openCustomerApp("https://community.example/"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The page is built from the intent the activity started, so the URL travels in that
        // intent.
        Community_Web_Activity page = Robolectric.buildActivity(Community_Web_Activity.class, intent).setup().get();
        assertEquals("https://community.example/", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals(Color.parseColor("#47ccde"), ((ColorDrawable) page.findViewById(R.id.finish_bt).getBackground()).getColor());
        // The close button finishes the page.
        page.findViewById(R.id.finish_bt).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void tapTapAsksForPermissionsThenTriesTheChannelsForum() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.openTapTap();
        // The forum asks under request code 0. After the grant, this channel logs that
        // showMapleForum is not supported and nothing reaches JS.
        grant(activity, 0);
        assertTrue(logged("U8SDK", "The method showMapleForum is not supported by this channel"));
        assertTrue(js().isEmpty());
    }
}
