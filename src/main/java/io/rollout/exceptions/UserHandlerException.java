package io.rollout.exceptions;

/**
 * A wrapper for throwable objects. Using this wrapper is a mechanism to separate
 * exceptions happened due to bugs in Rox, from exceptions that occurred due to buggy user code.
 */
public class UserHandlerException extends RuntimeException {

  /**
   * Which kind of user callback threw; the original throwable is kept as the cause.
   */
  private final ExceptionTrigger source;

  public UserHandlerException(ExceptionTrigger source, Throwable e) {
    super(e);
    this.source = source;
  }

  public ExceptionTrigger getSource() {
    return source;
  }
}
