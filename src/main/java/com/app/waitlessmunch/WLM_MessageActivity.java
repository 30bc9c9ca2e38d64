/*
 * Shows a contact form inside the base activity's frame and sends the typed comment to the
 * contact-us API when the toolbar's action text, relabelled "Send", is tapped. SendMessage checks
 * connectivity, shows a progress bar during the call and, on success, thanks the user and
 * finishes. The back arrow just finishes.
 */
package com.app.waitlessmunch;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import common.WLM_AppConstants;
import common.WLM_CircleProgressBar;
import common.api.WLM_APIClient;

public class WLM_MessageActivity extends WLM_BaseActivity {
    TextView toMessageTV;
    private EditText edt_comment;
    private final Context mContext = this;
    private WLM_CircleProgressBar mProgressBarHandler;
    ImageView iv_logo,iv_back;
    TextView iv_done;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.wlm_activity_contact_us, frame_container);
        // A thread policy that permits everything turns off StrictMode's checks for disk and
        // network work on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.msg_toolbar);
        iv_logo = (ImageView)toolbar.findViewById(R.id.iv_logo);
        iv_done = (TextView)toolbar.findViewById(R.id.iv_done);
        toMessageTV = (TextView) findViewById(R.id.toMessageTV);
        iv_done.setText("Send");
        iv_back = (ImageView)toolbar.findViewById(R.id.iv_back);
        edt_comment = (EditText) findViewById(R.id.edt_comment);
        EditText mobileNumberEdt = (EditText) findViewById(R.id.edt_number);
        // The header reads "To, " followed by the app_name string.
        toMessageTV.setText("To, " + getString(R.string.app_name));
        iv_back.setOnClickListener(v ->finish());
        iv_done.setOnClickListener(v -> SendMessage());
    }

    public void SendMessage() {
        /**
         * Sends the comment through the contact-us API.
         */
        if (WLM_AppConstants.isInternetAvail(mContext)) {
            // Each send creates its own progress bar, and the callback hides whichever one this
            // field holds when it runs.
            mProgressBarHandler = new WLM_CircleProgressBar(mContext);
            mProgressBarHandler.show();
            // The comment is trimmed before it is sent, and an empty one is still sent. On success
            // the toast and finish run on the UI thread, and an error is shown. The progress bar is
            // hidden after both success and error.
            WLM_APIClient.contactUs(edt_comment.getText().toString().trim(), mContext, (response, error) -> {
                if (error == null) {
                    try {
                        runOnUiThread(() -> {
                            WLM_AppConstants.showToast(mContext, "Thank you for your message. We will get in touch with you shortly.");
                            finish();
                            // finish() only schedules the activity's end, so the rest of this
                            // lambda still runs and the field is cleared after the toast.
                            edt_comment.setText("");
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    runOnUiThread(() -> WLM_AppConstants.showToast(mContext, error));
                }
                mProgressBarHandler.hide();
            });
        } else
            WLM_AppConstants.showToast(mContext, getResources().getString(R.string.check_internet_connection));
    }
}
