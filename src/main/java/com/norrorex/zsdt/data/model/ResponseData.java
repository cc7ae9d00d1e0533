/*
 * Envelope for a server reply, holding a result code and a typed payload; the class has no
 * setters.
 */
package com.norrorex.zsdt.data.model;

/**
 * Every reply of the quiz server: code 0 carries the data, any other code is an error.
 */
public class ResponseData<T> {
  private int code;

  private T data;

  public int getCode() {
    return code;
  }

  public T getData() {
    return data;
  }
}
