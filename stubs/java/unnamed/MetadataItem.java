// Stands in for AndroidX emoji2's flatbuffer MetadataItem table (obfuscated).
package unnamed;

public final class MetadataItem extends FlatBufferTable {
}
