// Stands in for AndroidX emoji2's flatbuffer MetadataList table (obfuscated).
package unnamed;

public final class MetadataList extends FlatBufferTable {
}
