// Stand-in for the loading app's factory of the API client a view uses.
package com.cyrotec.app.internet.api;

import android.content.Context;

import com.cyrotec.app.internet.API;

public class APIFactory {
    public static API getApiInstance(Context context) {
        return new API();
    }
}
