/*
 * Posts an edited Profile to the edit-profile endpoint and returns the Profile read from the
 * response. Two profiles are involved. The one passed in is the body that gets sent. The one
 * stored for the context supplies only the session token for the Authorization header.
 * restTemplate comes from AuthHeaderBuilder, gets jsonValidator and timeouts, and sends that body.
 */
package app.api.request;

import android.content.Context;

import com.braravia.asiamalls.model.Profile;

import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import j.a.a.d.j_2;
import j.a.a.d.x;
import j.c.c.b.b.b_2;
import j.c.c.c_2;
import j.c.c.d_2;
import j.c.c.f_2;
import j.c.c.k_2;
import j.c.e.a.m;

import sg.com.asiamalls.android.R;

public class EditProfileRequest extends c.s.a.a.e.d.a_2 {

    public final Context context;
    /**
     * This is the body that gets sent. Its own token is not used for the header.
     */
    public final Profile profile;

    public EditProfileRequest(Context context, Profile profile) {
        super(Profile.class);
        this.context = context;
        this.profile = profile;
    }

    @Override
    public Object g() {

        String BASE_URL = "https://mobile-api.example/api/1.0";
        String apiUrl = String.format(context.getString(R.string.api_edit_profile), BASE_URL);

        // The header token is read from the stored profile, not from the profile being sent.
        Profile currentProfile = AppUtils.getProfile(context);

        d_2 headers = new d_2();
        headers.a("Authorization", "Bearer " + (currentProfile != null ? currentProfile.getSessionToken() : ""));

        m restTemplate = AuthHeaderBuilder.createRequest(headers, k_2.e, false);

        b_2 jsonValidator = new b_2();
        x mapper = new x(null, null, null);
        mapper.a(j_2.a_2.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
        jsonValidator.a(mapper);

        // The profile given to the constructor becomes the body.
        c_2 content = new c_2(this.profile, headers);
        restTemplate.d.add(jsonValidator);

        SdkUtil.setTimeouts(restTemplate);

        // The result is read as Profile.class and cast to match super(Profile.class).
        return (Profile) restTemplate.a(apiUrl, f_2.POST, content, Profile.class).c;
    }
}
