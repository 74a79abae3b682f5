/*
 * Carries the title, links, text, image URL and optional target platform that ShareUtil copies
 * into a share dialog; SaveImageClickListener turns the image URL into a file name.
 */
package com.elbevel.handsome.share;

public class ShareContent {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    /*
     * 指定分享平台
     */
    private String platform;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
