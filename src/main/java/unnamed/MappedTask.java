package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Phrase list edit (kind 9): a new list with every phrase passed through mapper with its position. */
public final class MappedTask implements Callback {
    public final Mapper mapper;
    public final byte kind;

    public MappedTask(Mapper mapper, byte kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object phrases) {
        List list = (List) phrases;
        ArrayList mapped = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) mapped.add(mapper.invoke(i, list.get(i)));
        return mapped;
    }
}
