/*
 * Checks AppActivity and its helper screens under Robolectric. Each test builds an activity
 * through create, start and resume. It then drives lifecycle calls, key events or static methods,
 * and reads back the view tree, dialogs, window attributes or the lines sent to the game's JS.
 * Those JS lines come from Support.js, which reads the cocos2d-x bridge's log, so idle() must run
 * the main looper before each check of them.
 */
package com.evvilio.madherogo;

import static com.evvilio.madherogo.Support.idle;
import static com.evvilio.madherogo.Support.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.test.game.R;
import com.test.game.Web_Tip_Activity;
import com.test.game.util.ShowProgressDialog;
import com.test.game.util.XFUtil;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsOnTheEngineAndTellsJsOfPauseAndBack() {
        // setup() runs create, start and resume, so by the next line the content view already
        // holds the child the activity set during creation.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);

        controller.pause();
        idle();
        // The list holds exactly one line, so this also shows that start-up itself sent nothing to
        // JS.
        assertEquals(Arrays.asList("LoginMgr.onPause()"), js());
        // The back key is consumed (true) rather than left to the default finish. Its JS line
        // appears only after the looper runs.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertEquals(Arrays.asList("LoginMgr.onPause()", "LoginMgr.quitGame()"), js());
    }

    @Test
    public void answersTheJsQueries() {
        // An activity is set up first so the static queries run with one in place.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals("com.evvilio.madherogo", AppActivity.jsGetPackageName());
        assertEquals("8", AppActivity.getMacAddr());
        // In this test isReady answers true for any argument it is given.
        assertTrue(AppActivity.isReady("any"));
    }

    @Test
    public void theTipPageOpensAndOnfinishClosesIt() {
        Web_Tip_Activity tip = Robolectric.buildActivity(Web_Tip_Activity.class).setup().get();
        ViewGroup content = tip.findViewById(android.R.id.content);
        assertEquals(FrameLayout.class, content.getChildAt(0).getClass());
        // onfinish is static, yet it finishes the instance built above, so it reaches the open tip
        // page without a reference to it.
        Web_Tip_Activity.onfinish();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void theProgressDialogShowsItsTextAndCloses() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShowProgressDialog progress = new ShowProgressDialog(activity);
        progress.show();
        // This same dialog object is checked again after show("x"), so the second show changes the
        // message of the dialog already open.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.downloading_text), shadowOf(dialog).getMessage());
        progress.show("x");
        assertEquals("x", shadowOf(dialog).getMessage());
        assertTrue(progress.isShow());
        // dismiss both hides the dialog and clears the flag that isShow reports.
        progress.dismiss();
        assertFalse(dialog.isShowing());
        assertFalse(progress.isShow());
    }

    @Test
    public void getBoolForKeyConvertsOtherTypes() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Writes into the preferences file that getBoolForKey reads, each value under its own
        // type. commit is synchronous, so the values are present before the reads.
        activity.getSharedPreferences("CocosPrefsFile", 0).edit()
                .putBoolean("bool", true).putString("upper", "TRUE").putString("yes", "yes")
                .putInt("int", 2).putFloat("zero", 0f).putLong("long", 1L).commit();
        assertTrue(activity.getBoolForKey("bool", false));
        // A string counts only when it reads as true in any case: "TRUE" gives true.
        assertTrue(activity.getBoolForKey("upper", false));
        // Any other word gives false, even with a default of true: "yes" gives false here.
        assertFalse(activity.getBoolForKey("yes", true));
        // Numbers convert by zero versus non-zero: int 2 gives true and float 0 gives false.
        assertTrue(activity.getBoolForKey("int", false));
        assertFalse(activity.getBoolForKey("zero", true));
        // A long is not converted: the same key returns whichever default is passed, just as a
        // missing key does.
        assertTrue(activity.getBoolForKey("long", true));
        assertFalse(activity.getBoolForKey("long", false));
        assertTrue(activity.getBoolForKey("missing", true));
    }

    @Test
    public void setWindowSizesByOrientationAndAspect() {
        // qualifiers, then the expected height and width for percentX 0.9 and percentY 0.5
        Object[][] cases = {
                {"w400dp-h800dp-port-mdpi", 250, 360},
                {"w400dp-h720dp-port-mdpi", 260, 360},
                {"w400dp-h600dp-port-mdpi", 300, 360},
                {"w800dp-h400dp-land-mdpi", 345, 400}};
        for (Object[] c : cases) {
            // The qualifiers set screen size, orientation and density before the activity is
            // built, so each pass gets its own configuration.
            RuntimeEnvironment.setQualifiers((String) c[0]);
            Web_Tip_Activity activity = Robolectric.buildActivity(Web_Tip_Activity.class).setup().get();
            // setWindow writes the computed size into the window's layout attributes, which are
            // read back in pixels. At mdpi one dp is one pixel, so the expected numbers also read
            // as dp.
            new XFUtil(activity).setWindow(activity, 0.9, 0.5);
            WindowManager.LayoutParams p = activity.getWindow().getAttributes();
            // The qualifier string is the assertion message, so a failure names its case.
            assertEquals(c[0].toString(), c[1], p.height);
            assertEquals(c[0].toString(), c[2], p.width);
        }
    }
}
