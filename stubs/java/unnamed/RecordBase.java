// Stands in for Compose runtime's StateRecord (renamed): the base of the mutable records that states keep their values in.
package unnamed;

public abstract class RecordBase {
}
