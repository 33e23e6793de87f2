// Stand-in for the loading app's ad service (ads are not rebuilt): an ad position's id is the
// setting ymt.ad_pos.<name> (0, no position, where unset); its ads are the JSON list in the file
// <ymt.api.dir>/ad/<id>.json, none where no file is there.
package com.cyrotec.app.plugin.common.manager;

import com.cyrotec.app.plugin.common.entity.AdMateriel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AdvertDataManager {
    public static int fetchAdPosId(String name) {
        return Integer.getInteger("ymt.ad_pos." + name, 0);
    }

    public static Observable<List<AdMateriel>> getOperationAds(int posId) {
        return Observable.fromCallable(() -> {
            File file = new File(System.getProperty("ymt.api.dir", "stubs/api-data"), "ad/" + posId + ".json");
            if (!file.isFile()) {
                return new ArrayList<AdMateriel>();
            }
            return new Gson().<List<AdMateriel>>fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<List<AdMateriel>>() { }.getType());
        });
    }
}
