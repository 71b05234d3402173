// Stand-in for the maker's server request builder (com.to.base.network2.request.RequestBuilder): the
// request is a plain map of its fields.
package com.to.base.network2.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {

    private final Map<String, String> fields = new LinkedHashMap<>();

    public RequestBuilder setAdId(String adId) {
        fields.put("adId", adId);
        return this;
    }

    public Map<String, String> build() {
        return new LinkedHashMap<>(fields);
    }
}
