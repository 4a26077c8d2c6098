package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

import java.util.List;

/**
 * The toolbar's button actions: 0 and 10 seal mode, 1 close the candidates, 2 and 3 seal the
 * field, 4 pick the recipient, 5 next timer, 6 read-once, 7 password, 8 layouts, 9 more.
 */
public final class StripAction implements Action {
    public final CandidateStrip strip;
    public final byte action;

    public StripAction(CandidateStrip strip, byte action) {
        this.strip = strip;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        CachetImeService service = strip.service;
        switch (action) {
            case 1:
                service.resetPrediction();
                break;
            case 2:
            case 3:
                service.sealField();
                break;
            case 4:
                service.showRecipientPicker();
                break;
            case 5: {
                // Steps through off (private mode only) and the preset durations, wrapping round.
                List presets = CachetImeService.durationSeconds;
                int at = presets.indexOf(Vault.getTimer());
                int next = at + 1 < presets.size() ? (Integer) presets.get(at + 1) : Vault.isPrivateMode() ? 0 : (Integer) presets.get(0);
                Vault.setTimer(next);
                service.refreshSealPanel();
                break;
            }
            case 6:
                Vault.prefs.edit().putBoolean("burn", !Vault.isBurnEnabled()).apply();
                service.refreshSealPanel();
                break;
            case 7:
                // A set password is dropped; otherwise the password is typed next.
                if (service.fieldKey2 != null) {
                    service.fieldKey2 = null;
                    service.refreshSealPanel();
                } else {
                    service.switchInputMode(InputMode.SEAL_PASSWORD);
                    service.refreshSealPanel();
                }
                break;
            case 8:
                strip.onDismiss.invoke();
                break;
            case 9:
                strip.onSelect.invoke();
                break;
            default:
                service.sealMode = !service.sealMode;
                service.switchInputMode(service.sealMode ? InputMode.MESSAGE : InputMode.FIELD);
                service.refreshSealPanel();
                break;
        }
        return Unit.INSTANCE;
    }
}
