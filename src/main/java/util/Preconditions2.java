package util;

/** State and argument checks. */
public final class Preconditions2 {
  public static void checkArgument(boolean expression) {
    if (!expression) throw new IllegalArgumentException();
  }

  public static void checkState(boolean expression) {
    if (!expression) throw new IllegalStateException();
  }
}
