package unnamed;

import android.Manifest;
import android.content.Context;

import com.selvoto.keyboard.MainActivity;
import com.selvoto.keyboard.R;

/**
 * The scanner: the camera's frames go to ScanResultHandler (mode 1) while the screen shows; the
 * message it sets is shown with OK, which resets it (mode 0) so the next code is read. Without the camera
 * permission, opening the screen asks for it once; once it is granted, the message resets and the camera binds.
 */
public final class ScanScreen implements BinaryOperation {
    public final Context context;

    public ScanScreen(Context context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        MainActivity activity = (MainActivity) context;
        activity.permissionResults.getValue(); // a permission result composes the screen again
        ScanMessage initial = ScanMessages.initial(context);
        boolean granted = initial == null;
        MutableValue message = SettingsSections.rememberState(initial, composer);
        Effects.disposable(granted, scope -> {
            if (!granted) {
                activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                return (VoidCallback) () -> { };
            }
            new ScanResultHandler(context, message, (byte) 0).invoke(null);
            return new ScanAnalyzer(new ScanResultHandler(context, message, (byte) 1)).bind(context);
        }, composer);
        ColumnMeasurePolicy policy = ColumnLayout.policy(new SpacedArrangement(12f, new AlignmentFunction((byte) 0)), PassApiClient.HORIZONTAL_START,
                composer, 6);
        ComposeModifier modifier = Paddings.paddingSymmetric(ScrollModifiers.windowInsetsPadding(SizeModifiers.FILL_SIZE, ScrollModifiers.SAFE_INSETS), 20f, 20f);
        Layouts.layout(policy, modifier, composer, () -> {
            ScanMessage shown = (ScanMessage) message.getValue();
            composer.startReplaceGroup(shown == null ? -1 : 1);
            if (shown != null) {
                String text = shown instanceof ContactAddedMessage
                        ? context.getString(R.string.contact_added, ((ContactAddedMessage) shown).name) : ((TextMessage) shown).text;
                TextWidget.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).label, composer, 0, 0, 0);
                ComposeBuilders.textButton(() -> new ScanResultHandler(context, message, (byte) 0).invoke(null), null, true, null, null, null,
                        LayoutModifiers.CONFIRM_CONTENT, composer, 0, 0);
            }
            composer.end(false);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
