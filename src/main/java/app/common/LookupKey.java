/*
 * An int wrapper usable as a map key: keys are equal when their values match, and the hash is the
 * value itself, so new LookupKey(7) equals another LookupKey(7) and hashes to 7.
 */
package app.common;

/** A map key made of one int. */
public final class LookupKey {
  public final int value;

  public LookupKey(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LookupKey && ((LookupKey) o).value == value;
  }

  @Override
  public int hashCode() {
    return value;
  }
}
