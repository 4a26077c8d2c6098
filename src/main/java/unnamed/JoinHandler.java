package unnamed;

import android.content.SharedPreferences;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

/**
 * Joins the group of an invite and makes it the recipient. A group already stored keeps its name
 * and join time; the key always comes from the invite. kind only tells instances apart.
 */
public final class JoinHandler implements Action {
    public final GroupResult invite;
    public final Group existing;
    public final CachetImeService service;
    public final byte kind;

    public JoinHandler(DecryptResult invite, Group existing, CachetImeService service, byte kind) {
        this.invite = (GroupResult) invite;
        this.existing = existing;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String name = existing != null ? existing.name : invite.groupName;
        long joinedAt = existing != null ? existing.addedAt : System.currentTimeMillis();
        Vault.INSTANCE.updateVault(new GroupEntryWriter(new Group(invite.groupId, name, invite.key, joinedAt), (byte) 0));
        SharedPreferences prefs = Vault.prefs;
        if (prefs != null) {
            prefs.edit().putString("target", "g:".concat(invite.groupId)).apply();
        }
        service.refreshSealPanel();
        CachetImeService.showNotice(service, NoticeKind.DONE, service.getString(R.string.kb_group_joined, name),
                null, null, null, null, null, 124);
        return Unit.INSTANCE;
    }
}
