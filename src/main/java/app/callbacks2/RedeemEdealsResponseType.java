/*
 * Gson type token that captures ApiCommonResponse<EdealsAvailableData> for parsing the redeem
 * e-deals reply.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.ApiCommonResponse;
import com.braravia.asiamalls.model.EdealsAvailableData;
import com.google.gson.reflect.TypeToken;

public class RedeemEdealsResponseType extends TypeToken<ApiCommonResponse<EdealsAvailableData>> {
    public RedeemEdealsResponseType(RedeemEdealsCallback redeemEdealsCallback) {
    }
}
