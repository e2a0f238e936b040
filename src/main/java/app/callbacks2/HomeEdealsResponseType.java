/*
 * Gson type token that EdealsHomeCallback creates to parse ApiCommonResponse<EdealsAvailableData>
 * replies.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.ApiCommonResponse;
import com.braravia.asiamalls.model.EdealsAvailableData;
import com.google.gson.reflect.TypeToken;

public class HomeEdealsResponseType extends TypeToken<ApiCommonResponse<EdealsAvailableData>> {
    public HomeEdealsResponseType(EdealsHomeCallback edealsHomeCallback) {
    }
}
