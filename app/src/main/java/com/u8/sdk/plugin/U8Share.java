/*
 * Shares through the system chooser and reports back to one IShare.Listener. The singleton's
 * constructor registers an ActivityCallbackAdapter with U8SDK once. The chooser's result therefore
 * arrives only if the host activity forwards onActivityResult to U8SDK. setListener must run
 * before share and before the result comes back, because every path calls the listener.
 */
package com.u8.sdk.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.u8.sdk.ActivityCallbackAdapter;
import com.u8.sdk.IShare;
import com.u8.sdk.ShareParams;
import com.u8.sdk.U8SDK;

/**
 * The share plugin: this channel has no share of its own, so the system share chooser is used.
 */
public class U8Share implements IShare {

    /**
     * The request code the adapter matches; results of other requests are passed over untouched.
     */
    private static final int REQUEST_SHARE = 8801;
    /**
     * The media name carried by every listener call.
     */
    private static final String MEDIA = "system";

    private static U8Share instance;

    private IShare.Listener listener;

    public static U8Share getInstance() {
        if (instance == null) {
            instance = new U8Share();
        }
        return instance;
    }

    private U8Share() {
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (requestCode != REQUEST_SHARE) {
                    return;
                }
                // RESULT_OK gives onResult; any other code, including RESULT_CANCELED from backing
                // out, gives onCancel.
                if (resultCode == Activity.RESULT_OK) {
                    listener.onResult(MEDIA);
                } else {
                    listener.onCancel(MEDIA);
                }
            }
        });
    }

    public void setListener(IShare.Listener listener) {
        this.listener = listener;
    }

    /** Posted to the main thread, so a listener set right after this call is the one told. */
    @Override
    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // onStart is called before the intent is built, so even a share that fails reports
            // onStart and then onError.
            listener.onStart(MEDIA);
            try {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
                // Joins title, content and url on separate lines: "Hi", "Play" and "u" give
                // "Hi\nPlay\nu", and a null part prints as "null".
                send.putExtra(Intent.EXTRA_TEXT, params.getTitle() + "\n" + params.getContent() + "\n" + params.getUrl());
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(params.getImgUrl()));
                // Before U8Platform.init sets the activity, getContext() is null; the resulting
                // NullPointerException lands in the catch and becomes onError.
                U8SDK.getInstance().getContext().startActivityForResult(Intent.createChooser(send, params.getTitle()), REQUEST_SHARE);
            } catch (Exception e) {
                listener.onError(MEDIA, e);
            }
        });
    }
}
