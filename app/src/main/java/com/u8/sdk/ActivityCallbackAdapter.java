/*
 * Every method is an empty default, so a subclass overrides only what it needs; U8SDK calls the
 * registered adapters in the order they were added.
 */
package com.u8.sdk;

import android.content.Intent;

/**
 * The activity's lifecycle as U8SDK hands it on; a plugin overrides what it needs.
 */
public class ActivityCallbackAdapter {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
