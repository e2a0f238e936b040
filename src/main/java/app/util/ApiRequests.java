/*
 * Builds the request values the app sends to its backend, one static factory method per endpoint,
 * plus a lazily created shared client. Most methods read a URL template from string resources and
 * fill in the base address with String.format. Most also add an Authorization header of "Bearer "
 * plus the stored profile's session token. Methods that send data either assemble a form body
 * field by field or serialize a model with the shared Gson into a JSON body. On each E.a_2 builder
 * the URL and headers are set before the method and body, and a final a() call produces the
 * result.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.braravia.asiamalls.model.Gift;
import com.braravia.asiamalls.model.Promotion;
import com.braravia.asiamalls.model.VoucherPurchase;
import com.google.gson.Gson;

import h.B;
import h.E;
import h.H;
import h.I;
import h.y;
import h.z;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sg.com.asiamalls.android.R;

public class ApiRequests {

    /**
     * Shared client, null until the first getClient call; it is public and mutable, so any code
     * can read or replace it.
     */
    public static B client;

    /**
     * Media type for the JSON bodies built from Gson output in postPromotionRequest and
     * postPurchaseVoucherRequest.
     */
    public static final y jsonMediaType = y.a("application/json; charset=utf-8");
    /**
     * Media type attached to the image file in postAppealReceiptWithImageRequest.
     */
    public static final y pngMediaType = y.a("image/png");

    /**
     * One Gson instance with default settings, reused for every JSON body and the debug log of a
     * promotion.
     */
    public static Gson gson = new Gson();

    /**
     * Returns the shared client, creating it on the first call; later calls get the same instance,
     * so the timeouts set here apply to every caller that uses it.
     */
    public static B getClient() {
        if (ApiRequests.client == null) {
            B.a_2 builder = new B.a_2();

            // Two of the client's timeouts, 180 seconds each
            builder.w = B.a_2.a("timeout", 180L, TimeUnit.SECONDS);
            builder.x = B.a_2.a("timeout", 180L, TimeUnit.SECONDS);

            // Later calls skip this block, so changing the timeouts only affects a client built
            // after the field is null again.
            ApiRequests.client = new B(builder);
        }

        return ApiRequests.client;
    }

    /**
     * Wraps an arbitrary address as given, with no base address filled in and no headers or body.
     */
    public static E getUrlRequest(String url) {
        E.a_2 builder = new E.a_2();
        builder.a(url);

        return builder.a();
    }

    /**
     * Unlike the other templates, this one gets three values: the host without the /api/1.0 path,
     * the text "android" and a fixed version string. They fill the template's placeholders in that
     * order; a template with more than three would throw MissingFormatArgumentException.
     */
    public static E getVersionCheckRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_check_version);
        // The version is a literal here, not read from the installed package, so it changes only
        // when this text is edited.
        url = String.format(
                url,
                "https://api.example",
                "android",
                "4.1.29"
        );
        builder.a(url);

        return builder.a();
    }

    /**
     * The session token is read from the stored profile when the request is built, so a request
     * built before a login change keeps the old token.
     */
    public static E getIuRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_iu);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        // Concatenation turns a null token into the text "Bearer null" instead of throwing, but a
        // null profile makes getSessionToken throw NullPointerException.
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        return builder.a();
    }


    /**
     * Same steps as getIuRequest plus a b() call on the builder before building, like
     * getMyInvalidVoucherRequest and getMyValidVoucherRequest.
     */
    public static E getInvalidEdealsRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_invalid_edeals);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * Identical to getInvalidEdealsRequest apart from the api_my_invalid_voucher template.
     */
    public static E getMyInvalidVoucherRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_my_invalid_voucher);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * Identical to getInvalidEdealsRequest apart from the api_my_valid_voucher template.
     */
    public static E getMyValidVoucherRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_my_valid_voucher);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * No profile is read and no Authorization header is added, so this can be built before anyone
     * has signed in.
     */
    public static E getPromotionRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_promotion);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);

        return builder.a();
    }

    /**
     * Sends the reference id as the single form field ref_id in a POST with the stored session
     * token.
     */
    public static E getVoucherStatusRequest(Context context, String refId) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        // Each form in this class passes z.b to the builder before adding fields, and every field
        // is added as a name and a String value.
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("ref_id", refId);
        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_voucher_status);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        // The method and body are set after the URL and header, the order every POST factory here
        // follows.
        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * The one factory that sets a Content-Type header itself; it adds no Authorization header and
     * no body.
     */
    public static E getStoresRequest(Context context) {

        E.a_2 builder = new E.a_2();
        // Added straight to the builder's header list
        builder.c_4.a("Content-Type", "application/json; charset=utf-8");
        // The template is read and formatted in one expression; a template with no placeholder
        // would come back unchanged, since extra format arguments are ignored.
        String url = String.format(
                context.getString(R.string.api_stores_url),
                "https://api.example/api/1.0"
        );
        builder.a(url);
        return builder.a();
    }

    /**
     * No profile is read, so this works with no stored token; the b() call follows the URL as in
     * the authenticated list fetches.
     */
    public static E getTransitionRequest(Context context) {
        String url = context.getString(R.string.api_get_transition);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        E.a_2 builder = new E.a_2();
        builder.a(url);
        builder.b();

        return builder.a();
    }

    /**
     * Authenticated like getIuRequest, with no b() call before building.
     */
    public static E getUserDealRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_user_deal);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        return builder.a();
    }

    public static E getUserProfileRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_user_profile);
        url = String.format(
                url,
                "https://api.example/api/1.0",
                AppUtils.getPlayerId(context));
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * Same steps as getInvalidEdealsRequest with the api_get_valid_edeals template.
     */
    public static E getValidEdealsRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_valid_edeals);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * Authenticated fetch like getUserDealRequest, with no b() call.
     */
    public static E getVoucherListRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_voucher_list);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        return builder.a();
    }

    /**
     * Like getUrlRequest, but it logs the address at debug level under the tag ##### and adds the
     * stored session token.
     */
    public static E getLoggedAuthUrlRequest(Context context, String url) {
        Log.d("#####", "Url -> " + url);
        E.a_2 builder = new E.a_2();
        builder.a(url);
        // url is reused to hold the header text only after builder.a(url) has taken the address;
        // moving this line above that call would set the token text as the URL.
        url = "Bearer " + AppUtils.getProfile(context).getSessionToken();
        builder.a("Authorization", url);

        return builder.a();
    }

    /**
     * POST of voucher_no and password as form fields, plus the stored session token.
     */
    public static E postQrCodeRequest(Context context, String voucherNo, String password) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("voucher_no", voucherNo);
        formBodyBuilder.a("password", password);
        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_qr_code);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * The src field is always the literal Android, and image_url is an address the caller already
     * has; no file is attached by this method.
     */
    public static E submitReceiptRequest(Context context, String imageUrl) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("src", "Android");
        formBodyBuilder.a("image_url", imageUrl);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_user_submit_receipt);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Login reads no stored profile and adds no Authorization header; the credentials go only in
     * the form body as mobile_number and password.
     */
    public static E postMobileLoginRequest(Context context, String mobileNumber, String password) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("mobile_number", mobileNumber);
        formBodyBuilder.a("password", password);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_mobile_login);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Single-field POST of promo_code with the stored session token.
     */
    public static E redeemPromoCodeRequest(Context context, String promoCode) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("promo_code", promoCode);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_redeem_promo_code);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Posts evoucher_code and type as form fields; type is passed through unchanged, so the caller
     * decides its text.
     */
    public static E notifyGiftingRequest(Context context, String evoucherCode, String type) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("evoucher_code", evoucherCode);
        formBodyBuilder.a("type", type);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_notify_gifting);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Same shape as redeemPromoCodeRequest with a different template and the field name
     * voucher_code.
     */
    public static E checkEdealsLimitRequest(Context context, String voucherCode) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("voucher_code", voucherCode);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_check_edeals_limit);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Unauthenticated fetch of the api_mall_banner_url address with no extra headers.
     */
    public static E getMallBannerRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_mall_banner_url);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);

        return builder.a();
    }

    /**
     * Authenticated fetch with the b() call, same steps as getInvalidEdealsRequest.
     */
    public static E getCarparkTransactionHistoryRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_carpark_transaction_history);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * Same steps as getCarparkTransactionHistoryRequest with the api_get_redeemable_voucher_list
     * template.
     */
    public static E getRedeemableVoucherListRequest(Context context) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_get_redeemable_voucher_list);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * Same steps as getUrlRequest: the given address, no headers, no body.
     */
    public static E getRawUrlRequest(String url) {
        E.a_2 builder = new E.a_2();
        builder.a(url);

        return builder.a();
    }

    /**
     * The page number becomes the second format argument as text. For page 2 a template
     * "%s/history/%s" would give .../api/1.0/history/2; zero or negative pages are passed through
     * unchecked.
     */
    public static E getUserTransactionHistoryRequest(Context context, int page) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_user_transaction_history);
        url = String.format(
                url,
                "https://api.example/api/1.0",
                String.valueOf(page));
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();

        return builder.a();
    }

    /**
     * The int is sent as decimal text under points_to_be_deducted, so 500 becomes "500", and a
     * negative value is sent as is.
     */
    public static E postCarparkConversionRequest(Context context, int pointsToBeConverted) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("points_to_be_deducted", String.valueOf(pointsToBeConverted));

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_carpark_conversion);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * The query string is appended after formatting, so the template itself must not already
     * contain a question mark.
     */
    public static E getVoucherLimitRequest(Context context, String email) {
        String url = context.getString(R.string.api_voucher_limit);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        url += "?purchase_limit=" + email;
        E.a_2 builder = new E.a_2();
        builder.a(url);
        String token = "Bearer " + AppUtils.getProfile(context).getSessionToken();
        builder.a("Authorization", token);
        builder.b();

        return builder.a();
    }
    /**
     * Uses the sessionToken argument instead of the stored profile's, so it can be built for a
     * token the profile does not hold.
     */
    public static E postUpdateEmailRequest(Context context, String email, String sessionToken) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("email", email);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_update_email);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);
        String token = "Bearer " + sessionToken;
        builder.a("Authorization", token);
        builder.a("POST", formBody);

        return builder.a();

    }

    /**
     * Serializes the promotion with the shared Gson into a JSON body and posts it to a
     * caller-supplied address with the stored token.
     */
    public static E postPromotionRequest(Context context, String url, Promotion promotion) {
        Log.d("#####", "Url -> " + url);
        // The body is serialized a second time below; the logged text matches it only as long as
        // nothing changes the promotion in between.
        Log.d("#####", "body -> " + gson.toJson(promotion));
        I requestBody = I.a(jsonMediaType,gson.toJson(promotion));
        E.a_2 builder = new E.a_2();
        builder.a(url);
        // As in getLoggedAuthUrlRequest, url is overwritten only after the builder has taken the
        // address.
        url = "Bearer " + AppUtils.getProfile(context).getSessionToken();
        builder.a("Authorization", url);
        builder.a("POST", requestBody);

        return builder.a();
    }

    /**
     * Same as postMobileLoginRequest but sends the identifier under ic_number, again with no
     * Authorization header.
     */
    public static E postNricLoginRequest(Context context, String nric, String password) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a( "ic_number",nric);
        formBodyBuilder.a("password", password);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_nric_login);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Uses the same api_otp_request template as getOtpRequestUnauthenticated, with the mobile
     * number as second format argument, but adds a token supplied by the caller.
     */
    public static E getAuthorizedOtpRequest(Context context, String mobileNumber, String token) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_otp_request);
        url = String.format(url,
                "https://api.example/api/1.0",
                mobileNumber
        );
        builder.a(url);

        // The parameter is overwritten with the prefixed header value; the raw token is not needed
        // after this.
        token = "Bearer " + token;
        builder.a("Authorization", token);

        builder.b();

        return builder.a();
    }

    /**
     * Posts mobile_number and code with no header, unlike postOtpValidateRequest, which adds a
     * token passed in.
     */
    public static E postOtpSignupValidateRequest(Context context, String mobileNumber, String otp) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("mobile_number", mobileNumber);
        formBodyBuilder.a("code", otp);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_otp_signup_validate);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Same address as getAuthorizedOtpRequest; a number "91234567" with a template "%s/otp/%s"
     * would give .../api/1.0/otp/91234567. The only difference is the missing Authorization
     * header.
     */
    public static E getOtpRequestUnauthenticated(Context context, String mobileNumber) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_otp_request);
        url = String.format(url,
                "https://api.example/api/1.0",
                mobileNumber
        );
        builder.a(url);

        builder.b();

        return builder.a();
    }

    /**
     * Authenticated counterpart of postOtpSignupValidateRequest, using the given token rather than
     * the stored one.
     */
    public static E postOtpValidateRequest(Context context, String mobileNumber, String otp, String token) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("mobile_number", mobileNumber);
        formBodyBuilder.a("code", otp);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_otp_validate);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        builder.a(url);
        token = "Bearer " + token;
        builder.a("Authorization", token);

        builder.a("POST", formBody);


        return builder.a();
    }

    /**
     * The whole list is serialized as one JSON array; an empty list gives the body [] and a null
     * list gives null, and either is still sent.
     */
    public static E postPurchaseVoucherRequest(Context context, List<VoucherPurchase> voucherPurchaseList) {
        I requestBody = I.a(jsonMediaType, gson.toJson(voucherPurchaseList));

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_purchase_voucher);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", requestBody);

        return builder.a();
    }

    /**
     * The receipt id is appended after the formatted address as the receipt-id query value,
     * exactly as passed.
     */
    public static E getReceiptInfoRequest(Context context, String receiptId) {
        String url = context.getString(R.string.api_get_receipt_info);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        url += "?receipt-id=" + receiptId;
        E.a_2 builder = new E.a_2();
        builder.a(url);
        // url is reused for the header text after the builder has taken the address, as in
        // getLoggedAuthUrlRequest.
        url = "Bearer " + AppUtils.getProfile(context).getSessionToken();
        builder.a("Authorization", url);

        return builder.a();
    }

    /**
     * Posts the iu value as one form field with the stored session token.
     */
    public static E postCheckIuRequest(Context context, String iu) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("iu", iu);
        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_check_iu);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Both passwords go as form fields in one POST with the stored token; neither value is checked
     * here.
     */
    public static E postChangePasswordRequest(Context context, String oldPassword, String newPassword) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("old_password", oldPassword);
        formBodyBuilder.a("new_password", newPassword);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_change_password);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * setPassword is sent as "true" or "false" through toString; a null Boolean throws
     * NullPointerException before the request builder is created.
     */
    public static E postActivateIuRequest(Context context, String activationId, Boolean setPassword) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("iu", activationId);
        formBodyBuilder.a("activate", setPassword.toString());

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_activate_iu);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * quantity is sent as decimal text, so 3 becomes "3"; rewardId and type go in unchanged.
     */
    public static E postRedeemVoucherRequest(Context context, String rewardId, int quantity, String type) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("reward_id", rewardId);
        formBodyBuilder.a("quantity", String.valueOf(quantity));
        formBodyBuilder.a("type", type);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_user_redeem_voucher);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Same paging scheme as getUserTransactionHistoryRequest, with the page as second format
     * argument and the b() call before building.
     */
    public static E getPendingTransactionRequest(Context context, int page) {
        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_user_pending_transaction);
        url = String.format(
                url,
                "https://api.example/api/1.0",
                String.valueOf(page));
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());
        builder.b();


        return builder.a();
    }

    /**
     * Sends the same three text fields as postAppealReceiptRequest plus an image part built from
     * the file.
     */
    public static E postAppealReceiptWithImageRequest(Context context, String receiptId, String message, File file) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        // The part is named image, takes the file's own name and the png media type; a null file
        // throws NullPointerException at getName().
        formBodyBuilder.a(z.b_2.a("image",
                file.getName(),
                new H(pngMediaType, file)));
        formBodyBuilder.a("image_link", receiptId);
        formBodyBuilder.a("remarks", message);
        formBodyBuilder.a("receipt_id", receiptId);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_appeal_receipt);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Text-only variant of postAppealReceiptWithImageRequest, with the same template and fields.
     */
    public static E postAppealReceiptRequest(Context context, String receiptId, String message) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("image_link", receiptId);
        formBodyBuilder.a("remarks", message);
        formBodyBuilder.a("receipt_id", receiptId);

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_appeal_receipt);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * Copies six Gift getters into form fields, each value sent as the getter returns it, with the
     * stored session token.
     */
    public static E postSendGiftRequest(Context context, Gift gift) {
        z.a_2 formBodyBuilder =
                new z.a_2();
        formBodyBuilder.a(z.b);
        formBodyBuilder.a("message", gift.getMessage());
        formBodyBuilder.a("mobile_no", gift.getMobileNo());
        formBodyBuilder.a("evoucher_code", gift.getEvoucherCode());
        formBodyBuilder.a("evoucher_title", gift.getEvoucherTitle());
        formBodyBuilder.a("expiry_timestamp", gift.getExpiryTimeStamp());
        formBodyBuilder.a("type", gift.getType());

        z formBody = formBodyBuilder.a();

        E.a_2 builder = new E.a_2();
        String url = context.getString(R.string.api_send_gift);
        url = String.format(url, "https://api.example/api/1.0");
        builder.a(url);
        builder.a("Authorization", "Bearer " + AppUtils.getProfile(context).getSessionToken());

        builder.a("POST", formBody);

        return builder.a();
    }

    /**
     * mall and orderBy are always appended, and a category that AppUtils.isBlank reports as blank
     * leaves out the &category part.
     */
    public static E getAvailableEdealsRequest(Context context, String mall, String orderBy, String category) {
        String url = context.getString(R.string.api_get_edeals_available);
        url = String.format(
                url,
                "https://api.example/api/1.0"
        );
        // Uri.encode escapes each value, so a mall of "North Wing" becomes mall=North%20Wing and
        // an & inside a value cannot split the query.
        url += "?mall=" + Uri.encode(mall);
        url += "&sorting=" + Uri.encode(orderBy);
        if (!AppUtils.isBlank(category))
            url += "&category=" + Uri.encode(category);
        E.a_2 builder = new E.a_2();
        builder.a(url);
        // url is reused for the header text only after the builder has taken the finished address.
        url = "Bearer " + AppUtils.getProfile(context).getSessionToken();
        builder.a("Authorization", url);
        builder.b();

        return builder.a();
    }


}
