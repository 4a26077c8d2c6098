package unnamed;

/** Maps one phrase by its position (kind 1): the phrase at index becomes value, the others stay. */
public final class Mapper {
    public final byte kind;
    public final int index;
    public final String value;

    public Mapper(byte kind, int index, String value) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    public final Object invoke(int position, Object phrase) {
        return position == index ? value : phrase;
    }
}
