/*
 * Identifies cached data by feeding its bytes into a digest; strings are encoded with the shared
 * UTF-8 charset so equal keys hash alike.
 */
package app.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Something that identifies cached data: equal keys add the same bytes to a digest. */
public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDigest(MessageDigest messageDigest);
}
