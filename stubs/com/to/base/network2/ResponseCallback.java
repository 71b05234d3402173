// Stand-in for the maker's server client callback (com.to.base.network2.ResponseCallback).
package com.to.base.network2;

public interface ResponseCallback {
    void onResponse(int code, Object result);

    void onFailure(int code, String msg);
}
