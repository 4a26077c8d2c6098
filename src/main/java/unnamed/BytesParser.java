package unnamed;

/** Turns the bytes of an asset into the object a search needs. */
public interface BytesParser {
    Object parse(byte[] bytes);
}
