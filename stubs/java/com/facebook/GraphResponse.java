// Stand-in for the Facebook SDK (GraphResponse), written for this build.
package com.facebook;

/** The answer to a GraphRequest; its JSON object is handed to the callback beside it. */
public class GraphResponse {

    GraphResponse() {
    }
}
