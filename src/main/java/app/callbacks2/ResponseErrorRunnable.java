/*
 * Shows a failed response's text in a single-button dialog titled with the given message. A body
 * that parses as JSON is shown only through its "error" entry. Other text is shown as it is. Any
 * exception along the way ends in a server error dialog with the generic message.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;

import app.dialog.SingleButtonDialog;
import app.dialog2.ExpandableTextDialog;
import h.J;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import sg.com.asiamalls.android.R;

public class ResponseErrorRunnable
        implements Runnable
{

    @Override
    public void run() {
        try {
            String s = response.g.o();
            // Only text containing both braces is tried as JSON. For example, a plain text body
            // without braces skips straight to the raw-text dialog below.
            if(s.contains("{") && s.contains("}")) {
                Object obj;
                try {
                    // A parse failure sets obj to null. The text then counts as non-JSON and falls
                    // through to the raw-text dialog.
                    obj = (new JSONTokener(s)).nextValue();
                }
                catch(JSONException jsonexception) {
                    jsonexception.printStackTrace();
                    obj = null;
                }
                // a JSON body is shown only through its "error" entry
                if((obj instanceof JSONObject) || (obj instanceof JSONArray)) {
                    // The type token lets Gson read the body as a HashMap<String, String>. If the
                    // body cannot be read that way, the exception goes to the outer catch.
                    Type type = (new StringMapTypeToken2(this)).getType();
                    HashMap hashmap = (HashMap)(new Gson()).fromJson(s, type);
                    // Example: {"error":"Voucher expired"} shows "Voucher expired". A JSON body
                    // without "error" reaches the return below and shows no dialog.
                    if(hashmap.containsKey("error"))
                    {
                        String s1 = (String)hashmap.get("error");
                        SingleButtonDialog singlebuttondialog = new SingleButtonDialog(activity, message, s1, activity.getString(R.string.dialog_action_ok), false, null);
                        singlebuttondialog.show();
                    }
                    return;
                }
            }
            SingleButtonDialog singlebuttondialog1 = new SingleButtonDialog(activity, message, s, activity.getString(R.string.dialog_action_ok), false, null);
            singlebuttondialog1.show();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            ExpandableTextDialog expandabletextdialog = new ExpandableTextDialog(activity, activity.getString(R.string.title_server_error), activity.getString(R.string.msg_error_generic));
            expandabletextdialog.show();
        }
    }

    public final RedeemVoucherDetailsActivity activity;
    public final J response;
    public final String message;

    public ResponseErrorRunnable(RedeemVoucherDetailsActivity redeemvoucherdetailsactivity, J httpresponse, String s)
    {
        activity = redeemvoucherdetailsactivity;
        response = httpresponse;
        message = s;
    }
}
