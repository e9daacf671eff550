package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Image type of a stream or buffer, as the first parser that knows it tells. */
public final class a_2 {
  public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
    return ImageHeaderParserUtils.getType(parsers, is, arrayPool);
  }

  public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
    return ImageHeaderParserUtils.getType(parsers, buffer);
  }
}
