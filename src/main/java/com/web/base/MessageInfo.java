package com.web.base;

import java.io.Serializable;

/**
 * Holds a message's title and content, filled by Gson and Serializable so it can travel as an
 * intent extra.
 */
public class MessageInfo implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
