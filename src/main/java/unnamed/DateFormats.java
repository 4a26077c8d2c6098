package unnamed;

import java.util.Map;

/** The date and time shortcuts typed as pinyin initials: rq date, sj time, xq weekday. */
public abstract class DateFormats {
    public static final Map table = Map.of("rq", "date", "sj", "time", "xq", "weekday");

    /** Two digits with a leading zero: 7 gives "07". */
    public static String pad2(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
