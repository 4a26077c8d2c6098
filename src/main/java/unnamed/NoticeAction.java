package unnamed;

import android.content.Intent;

import com.selvoto.keyboard.MainActivity;
import com.selvoto.keyboard.ime.CachetImeService;

/**
 * Notice buttons of the service, chosen by kind: 0 sends our pairing answer again, 1 opens the
 * app to download the update, 2 and 3 switch to the seal line, 4 seals the field anyway.
 */
public final class NoticeAction implements Action {
    public final CachetImeService service;
    public final byte kind;

    public NoticeAction(CachetImeService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                service.sendAck();
                break;
            case 1:
                // NEW_TASK: the activity starts from the input method's context.
                service.startActivity(new Intent(service, MainActivity.class).putExtra("update", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case 2:
            case 3:
                service.sealMode = true;
                service.switchInputMode(InputMode.MESSAGE);
                service.refreshSealPanel();
                break;
            default:
                service.sealSelection();
                break;
        }
        return Unit.INSTANCE;
    }
}
