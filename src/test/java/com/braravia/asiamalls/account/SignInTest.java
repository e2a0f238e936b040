package com.braravia.asiamalls.account;

import android.widget.EditText;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SignInTest extends BackendTestCase {
    @Test
    public void memberSignsInWithMobileAndPassword() throws Exception {
        try (ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup()) {
            SignInActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.edit_txt_phone)).setText(MEMBER_MOBILE);
            ((EditText) activity.findViewById(R.id.edit_txt_pwd)).setText(MEMBER_PASSWORD);
            activity.findViewById(R.id.btn_signin).performClick();
            idleUntil(() -> AppUtils.getProfile(activity) != null);
            assertEquals("Mei", AppUtils.getProfile(activity).getFirstName());
            assertNotNull(AppUtils.getProfile(activity).getSessionToken());
        }
    }
}
