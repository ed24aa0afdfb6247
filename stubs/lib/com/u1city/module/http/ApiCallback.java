// Stand-in for the outside HTTP module.
package com.u1city.module.http;

import android.content.Context;

public abstract class ApiCallback {

    private Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void onSuccess(ApiResponse response);

    public abstract void onFailure(int statusCode);
}
