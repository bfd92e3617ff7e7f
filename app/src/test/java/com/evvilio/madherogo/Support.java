/*
 * Helpers shared by the test classes. They start U8Server on the port the app is set to call, poll
 * the main looper until a condition holds, read JS lines and other log lines from ShadowLog, log
 * in, record listener calls, and trap System.exit. Robolectric runs the main looper only when told
 * to, while the server answers on its own threads, so waits alternate idle() with short sleeps.
 */
package com.evvilio.madherogo;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.u8.sdk.U8SDK;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import u8server.U8Server;

/** What the tests share: the U8 server stand-in where the app's params point, waiting, JS lines. */
public class Support {

    /**
     * A relative path, resolved against the working directory of the test run.
     */
    public static final Path SERVER_FILES = Paths.get("../stubs/u8server");

    public static U8Server startServer(int appID, String appKey, Path files) throws IOException {
        // The port comes from the SDK's server URL so the app's requests reach this server. The id
        // and key decide which requests it accepts.
        U8Server server = new U8Server(URI.create(U8SDK.getInstance().getU8ServerURL()).getPort(), appID, appKey, files);
        server.start();
        return server;
    }

    public static U8Server startServer() throws IOException {
        // Uses the app's own id and key, so the app's requests are accepted.
        return startServer(U8SDK.getInstance().getAppID(), U8SDK.getInstance().getAppKey(), SERVER_FILES);
    }

    /** Runs the main looper until the condition holds, while the stand-ins answer. */
    public static void waitFor(BooleanSupplier condition) {
        // A limit of ten seconds, after which the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs posted main-thread work, then sleeps 10 ms so other threads can
            // deliver their replies.
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The lines the app has sent to the game's JS. */
    public static List<String> js() {
        // The bridge logs each string it evaluates under its TAG, so this list is what JS
        // received, in order.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    /** AppActivity up and logged in as QQ through the YSDK stand-in and the server stand-in. */
    public static AppActivity loggedIn() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.login();
        // Clicks the positive button of the login dialog, then waits for the platform-login call
        // to reach JS.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> js().stream().anyMatch(line -> line.startsWith("LoginMgr.androidPlatformLoginU8")));
        return activity;
    }

    /** A listener of the given type that records each call, with its arguments, in calls. */
    public static <T> T recorder(Class<T> type, List<String> calls) {
        // Every call returns null, so the proxy suits methods that return void or an object. A
        // primitive return type would make the call throw a NullPointerException.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Arguments are added only when present: onResult(33, "m") is recorded as onResult[33,
            // m].
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    public static boolean logged(String tag, String text) {
        // A substring match over every line of the tag, so the text only has to appear somewhere
        // in one message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** Runs the action with System.exit trapped; gives the exit status, or null when it didn't exit. */
    public static Integer exitStatus(Runnable action) {
        Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so every other operation stays allowed while this manager
        // is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                // The code is recorded before the throw, and the throw unwinds out of the exit
                // call back into run.
                status[0] = code;
                throw new SecurityException("System.exit(" + code + ")");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // An exception with no recorded exit is a real failure and is rethrown; one caused by
            // the trapped exit is swallowed.
            if (status[0] == null) {
                throw e;
            }
        } finally {
            // The previous manager is restored in every case, so later code runs under it again.
            System.setSecurityManager(before);
        }
        return status[0];
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
