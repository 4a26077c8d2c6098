package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/**
 * Seals one message off the main thread. Everyone gets a key on the key server that lasts the
 * timer (a day without one), read once when burn is on and under the password when one is set; a
 * contact or group gets the message sealed to them, timed on the key server when a timer is set.
 * The sealed text goes to the app's field after onSealed has run; a failure shows its reason.
 */
public final class SealTask implements Runnable {
    public final CachetImeService service;
    public final String text;
    public final MessageKind target;
    public final CipherProvider provider;
    public final int timer;
    public final boolean burn;
    public final String password;
    public final Runnable onSealed;

    public SealTask(CachetImeService service, String text, MessageKind target, CipherProvider provider, int timer,
            boolean burn, String password, Runnable onSealed) {
        this.service = service;
        this.text = text;
        this.target = target;
        this.provider = provider;
        this.timer = timer;
        this.burn = burn;
        this.password = password;
        this.onSealed = onSealed;
    }

    @Override
    public final void run() {
        String sealed;
        try {
            if (target instanceof PublicMessage) {
                sealed = KeyCache.createKey(text, timer > 0 ? timer : 86400, password, burn).key;
            } else if (timer > 0) {
                sealed = SealedText.format(CachetCrypto.sealTimed(text, target, provider, timer).encode(), Vault.getStyle());
            } else {
                sealed = SealedText.format(CachetCrypto.seal(text, target, provider).encode(), Vault.getStyle());
            }
        } catch (Exception e) {
            String reason = String.valueOf(e.getMessage());
            service.mainHandler.post(() -> CachetImeService.showNotice(service, NoticeKind.INFO, reason, null, null, null, null, null, 124));
            return;
        }
        service.mainHandler.post(() -> {
            if (onSealed != null) {
                onSealed.run();
            }
            service.commitToApp(sealed);
        });
    }
}
