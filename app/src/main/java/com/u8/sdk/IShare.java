/*
 * A share action and its Listener, told of start, cancel, error or result with a media name.
 */
package com.u8.sdk;

public interface IShare {

    void share(ShareParams params);

    interface Listener {

        void onStart(String share_media);

        void onCancel(String share_media);

        void onError(String share_media, Throwable ex);

        void onResult(String share_media);
    }
}
