package unnamed;

import com.selvoto.keyboard.R;

/** What a notice is about; each kind has its icon. */
public enum NoticeKind {
    INFO(R.drawable.ic_kb_more_dots),
    LOCKED(R.drawable.ic_kb_lock),
    UNLOCKED(R.drawable.ic_kb_lock_open),
    TIMER(R.drawable.ic_kb_timer),
    PAIR(R.drawable.ic_kb_person_add),
    GROUP(R.drawable.ic_kb_group),
    DONE(R.drawable.ic_kb_check);

    public final int icon;

    NoticeKind(int icon) {
        this.icon = icon;
    }
}
