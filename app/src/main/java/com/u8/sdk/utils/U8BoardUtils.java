/*
 * Builds a full-width vertical LinearLayout, attaches it to the activity's content frame pinned to
 * the top or bottom edge and returns it for callers to fill. It also detaches any view from its
 * parent and hands out increasing integer ids from one static counter.
 */
package com.u8.sdk.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class U8BoardUtils {

    public static ViewGroup generateBViewContainer(Activity activity, int position) {
        ViewGroup decorViewGroup = (ViewGroup)activity.getWindow().getDecorView();
        FrameLayout content = decorViewGroup.findViewById(android.R.id.content);
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.FILL_HORIZONTAL);
        // The content frame converts these LinearLayout params into FrameLayout.LayoutParams,
        // which is why the gravity casts below succeed.
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // position 1 places the container at the top, anything else at the bottom
        if(position == 1) {
            ((FrameLayout.LayoutParams)container.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }else{
            ((FrameLayout.LayoutParams)container.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // Gravity is changed after addView, so a fresh layout pass is requested to apply it.
        container.requestLayout();
        return container;
    }
    public static void destroySelf(View view) {
        if(view != null) {
            ViewParent parent = view.getParent();
            // A null view, a view with no parent or a parent that is not a ViewGroup is left as
            // is.
            if(parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    private static int currId = 0;

    public static int nextId() {
        // Pre-increment makes the first id 1; the counter is shared by all callers in the process.
        return ++currId;
    }
}
