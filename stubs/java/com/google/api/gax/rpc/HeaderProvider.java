// Stand-in for Google's API extensions (HeaderProvider), written for this build.
package com.google.api.gax.rpc;

import java.util.Map;

/** Headers to send with each request of a client. */
public interface HeaderProvider {
    Map<String, String> getHeaders();
}
