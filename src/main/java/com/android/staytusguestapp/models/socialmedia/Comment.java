package com.android.staytusguestapp.models.socialmedia;

import java.io.Serializable;

/**
 * Request body for posting or editing a comment or a reply.
 */
public class Comment implements Serializable {

    private String text;

    private String postId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
