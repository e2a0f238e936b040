/*
 * Applies a RedeemVoucherCallback response on the UI thread. When response.j() is true it sets
 * RESULT_OK and calls onBackPressed. Otherwise it parses the captured text as a string map and
 * shows the value under error in a SingleButtonDialog.
 */
package app.callbacks2;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import h.J;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class RedeemVoucherResponseTask implements Runnable {

  public final RedeemVoucherCallback owner;
  public final J                     response;
  /**
   * Set only when response.j() is false. It holds either the text of response.g.o() or the
   * IOException it threw, so run never reads response.g itself.
   */
  private String                     textResponse;
  private IOException                bodyError;

  public RedeemVoucherResponseTask(RedeemVoucherCallback owner, J response) {
    this.owner = owner;
    this.response = response;
    // An error body is read here, on the calling network thread, before the task is posted.
    if (!response.j()) {
      try {
        this.textResponse = response.g.o();
      } catch (IOException e) {
        this.bodyError = e;
      }
    }
  }

  @Override public void run() {
    owner.activity.dismissProgressDialog();

    if (response.j()) {
      owner.activity.setResult(Activity.RESULT_OK);
      owner.activity.onBackPressed();
    } else {
      //Error..
      try {
        // A stored IOException is rethrown into the catch below, where it is only printed and no
        // dialog appears.
        if (bodyError != null) throw bodyError;

        // The TypeToken subclass hands Gson the generic HashMap<String, String> type, which a
        // plain class literal cannot express.
        final TypeToken<HashMap<String, String>> typeToken =  new StringMapTypeToken(this);

        final Type type = typeToken.getType();

        final HashMap<String, String> 
            resObj = new Gson().fromJson( textResponse, type );

        // A map without an error key shows nothing, and the progress dialog is already gone by
        // then.
        if (resObj.containsKey("error")) {

          String errorText = resObj.get("error");

          SingleButtonDialog dialog1 = new SingleButtonDialog(
              owner.activity, owner.activity.getString(R.string.label_error), errorText,
              owner.activity.getString(R.string.dialog_action_ok),
              false, null
          );
          dialog1.show();
        }

      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
