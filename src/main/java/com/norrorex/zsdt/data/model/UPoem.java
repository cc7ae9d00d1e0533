/*
 * Immutable pair of a title and its content; both are set once by the constructor and have no
 * setters.
 */
package com.norrorex.zsdt.data.model;

public class UPoem {
  private String title;

  private String content;

  public UPoem(String title, String content) {
    this.title = title;
    this.content = content;
  }

  public String getContent() {
    return content;
  }

  public String getTitle() {
    return title;
  }
}
