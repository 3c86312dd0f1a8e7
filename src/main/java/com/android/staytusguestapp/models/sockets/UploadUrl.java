package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;
import java.util.Map;

/**
 * Answer of getUploadUrl, read by Gson: status 200 on success, the url to post the file to and
 * the form fields to send with it (the "key" field names the stored file).
 */
public class UploadUrl implements Serializable {

    public int status;

    public String url;

    public Map<String, String> fields;

    public String getUrl() {
        return url;
    }
}
