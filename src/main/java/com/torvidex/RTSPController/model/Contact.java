package com.torvidex.RTSPController.model;

/**
 * One camera stream: the name shown in the list and the URL it opens.
 */
public class Contact {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
