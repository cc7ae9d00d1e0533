/*
 * Mutable holder for what WxUtil.share sends: the page's url, title and content become the WeChat
 * message.
 */
package com.norrorex.zsdt.data.model;

/**
 * A web page to share to WeChat. shareType 0 sends it to a chat, 1 to the timeline.
 */
public class ShareWebpageContent {
  private String content;

  /**
   * WxUtil.share treats only 1 as the timeline, so any other value, not just 0, sends the page to
   * a chat.
   */
  private int shareType;

  private String thumbPath;

  private String title;

  private String url;

  public String getContent() {
    return content;
  }

  public int getShareType() {
    return shareType;
  }

  public String getThumbPath() {
    return thumbPath;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setShareType(int shareType) {
    this.shareType = shareType;
  }

  public void setThumbPath(String thumbPath) {
    this.thumbPath = thumbPath;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
