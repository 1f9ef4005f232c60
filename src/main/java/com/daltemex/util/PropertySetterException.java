/*
 * Checked exception holding either a message or a root cause; when built from a cause alone,
 * getMessage reports the cause's message instead of null.
 */
package com.daltemex.util;

public class PropertySetterException extends Exception {

  private static final long serialVersionUID = 1L;

  protected Throwable m_rootCause;

  public PropertySetterException(String msg) {
    super(msg);
  }

  public PropertySetterException(Throwable rootCause) {
    this.m_rootCause = rootCause;
  }

  public String getMessage() {
    String msg = super.getMessage();
    if (msg == null && m_rootCause != null) {
      msg = m_rootCause.getMessage();
    }
    return msg;
  }

}
