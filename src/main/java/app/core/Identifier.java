/*
 * Wraps a single non-null value as a key whose equality and hash depend on that value alone.
 * Equality accepts any Key with an equal value, not only another Identifier, and the hash is
 * 1000003 XOR the value's hash, so a value hashing to 0 gives 1000003.
 */
package app.core;

import java.util.Objects;

public final class Identifier extends Key {

  public final Object value;

  public Identifier(Object value) {
    Objects.requireNonNull(value, "Null value");
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Key) {
      Key that = (Key) o;
      return this.value.equals(that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return Describer.describe(Text.builder("Identifier{value="), value, "}");
  }
}
