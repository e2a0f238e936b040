/*
 * Gson type token for HashMap<String, Object>. The constructor ignores its argument.
 */
package app.screens;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringObjectMapToken extends TypeToken<HashMap<String, Object>> {
  public StringObjectMapToken(VoucherLimitCallback5 voucherLimitCallback5) {}
}
