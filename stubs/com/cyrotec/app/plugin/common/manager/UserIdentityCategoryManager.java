// Stand-in for the loading app's identity category configuration: the categories from the server
// stand-in's answer to "identity/config.json" ({"data":[{"name":..,"sub_types":[{"type_id":..,
// "name":..}]}]}); none where it has no answer.
package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.internet.StubServer;
import com.cyrotec.app.internet.api.Post;
import com.cyrotec.app.internet.api.YmtRequest;
import com.cyrotec.app.internet.api.YmtResponse;
import com.cyrotec.app.plugin.common.entity.UserIdentityCategoryEntity;

import java.util.ArrayList;

public class UserIdentityCategoryManager {
    private static final UserIdentityCategoryManager INSTANCE = new UserIdentityCategoryManager();

    public static UserIdentityCategoryManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<UserIdentityCategoryEntity> getUserIdCategories() {
        CategoriesResponse response = StubServer.post(new CategoriesRequest(), "identity/config.json");
        return response == null || response.data == null ? new ArrayList<>() : response.data;
    }

    /** The name of the identity typeId, "" where none has it. */
    public String getUserIdCategorySubTypeName(int typeId) {
        for (UserIdentityCategoryEntity category : getUserIdCategories()) {
            for (UserIdentityCategoryEntity.UserIdentityCategorySubTypeEntity subType : category.sub_types) {
                if (subType.type_id == typeId) {
                    return subType.name;
                }
            }
        }
        return "";
    }

    @Post("identity/config.json")
    static class CategoriesRequest extends YmtRequest<CategoriesResponse> {
    }

    public static class CategoriesResponse extends YmtResponse {
        public ArrayList<UserIdentityCategoryEntity> data;
    }
}
