// Stand-in replacement for the outside library xUtils3 (RequestParams), written from the project's callers.
package org.xutils.http;

public class RequestParams {
    private final String uri;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
