package a9;

/** Argument checks. */
public final class a_2 {
  /** Throws IllegalArgumentException when the condition is false. */
  public static void b(boolean condition) {
    if (!condition) throw new IllegalArgumentException();
  }
}
