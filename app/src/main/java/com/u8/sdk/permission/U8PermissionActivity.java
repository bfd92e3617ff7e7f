/*
 * Decides on launch whether to ask the user to accept the protocol again, then moves on to the
 * configured next activity. The checking path compares the stored accepted version with one
 * fetched from a URL derived from the protocol page, and a higher fetched version opens a consent
 * dialog that can't be dismissed without a button. A missing URL, a failed request or an
 * unparsable response all fall back to version 1, so a user with no stored acceptance (0) is still
 * prompted. Accepting stores the new version; declining ends the process.
 */
package com.u8.sdk.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.u8.sdk.R;
import com.u8.sdk.SDKParams;
import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;
import com.u8.sdk.log.Log;
import com.u8.sdk.utils.StoreUtils;
import com.u8.sdk.utils.U8HttpUtils;

public class U8PermissionActivity extends Activity {

    /**
     * Key for the last accepted protocol version.
     */
    private static final String versionKey = "u8_protocol_version";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkProtocolUpdate();
    }

    private void startNextActivity() {
        try {
            String next = SDKTools.getMetaData(this, "U8SDK_Permission_Next_Activity");
            if(next != null){
                // The metadata value must be a fully qualified class name; an unknown name is
                // logged and the activity still finishes.
                Class<?> mainClass = Class.forName(next);
                Intent it = new Intent(this, mainClass);
                startActivity(it);
            }
        }catch (Exception e){
            Log.e("U8SDK", "start next activity failed", e);
        }
        // Finishes even when no next activity is configured or starts, so back never returns here.
        finish();
    }

    /**
     * Prompts only when the fetched version is higher: stored 1 and fetched 2 prompts again, while
     * stored 2 and fetched 2 goes straight on.
     */
    private void nextStep(int oldVer, int newVer){
        if(oldVer < newVer){
            showConfirmationPrompt(oldVer, newVer);
        }else{
            startNextActivity();
        }
    }

    private void checkProtocolUpdate(){
        String url = U8SDK.getInstance().getSDKParams().getString("U8_PROTOCOL_URL");
        // Defaults to 0 when nothing has been accepted yet.
        int oldVersion = StoreUtils.getInt(this, versionKey, 0);
        if(url != null){
            // the current protocol version is published next to the protocol page
            url = url.replace(".html", ".version");
            U8HttpUtils.httpGet(url, null, response -> {
                try{
                    // Integer.parseInt doesn't trim, so a body with surrounding whitespace or a
                    // newline lands in the fallback below.
                    int newVersion = Integer.parseInt(response);
                    nextStep(oldVersion, newVersion);
                }catch (Exception e){
                    nextStep(oldVersion, 1);
                }
            }, errmsg -> {
                nextStep(oldVersion, 1);
            });
        }else{
            nextStep(oldVersion, 1);
        }
    }

    private void showConfirmationPrompt(int oldVer, int newVer) {
        View view = View.inflate(this, R.layout.u8_permission_dialog_layout, null);

        SDKParams params = U8SDK.getInstance().getSDKParams();
        boolean hasEula = params.contains("U8_EULA_URL");

        TextView txt = view.findViewById(R.id.u8_permission_prompt);
        // A stored version above 0 means an earlier protocol was accepted, so the update wording
        // is shown.
        if(oldVer > 0){
            txt.setText(R.string.u8_permission_confirm_txt1_update);
        }

        view.findViewById(R.id.u8_protocol_addr).setOnClickListener(v -> {
            Intent it = new Intent(this, U8ProtocolActivity.class);
            it.putExtra("title", getString(R.string.u8_permission_title));
            it.putExtra("url", params.getString("U8_PROTOCOL_URL"));
            startActivity(it);
        });


        // Reuses txt for the EULA link, which is hidden when no EULA URL is configured.
        txt = view.findViewById(R.id.u8_eula_addr);
        if(hasEula){
            txt.setOnClickListener(v -> {
                Intent it = new Intent(this, U8ProtocolActivity.class);
                it.putExtra("title", getString(R.string.u8_end_user_license_title));
                it.putExtra("url", params.getString("U8_EULA_URL"));
                startActivity(it);
            });
        }else{
            txt.setVisibility(View.GONE);
        }

        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(hasEula ? R.string.u8_permission_eula_title : R.string.u8_permission_title)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(R.string.u8_permission_confirm_cancel, (dialog, which) -> {
                    finish();
                    // Declining finishes this activity and then exits the whole process.
                    System.exit(0);
                })
                .setPositiveButton(R.string.u8_permission_confirm_ok, (dialog, which) -> {
                    // Stored before leaving, so later launches with the same fetched version skip
                    // the prompt.
                    StoreUtils.putInt(this, versionKey, newVer);
                    startNextActivity();
                }).create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
