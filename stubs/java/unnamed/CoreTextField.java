// Stands in for Compose foundation's CoreTextField (obfuscated file class): the stand-in edits the text in an Android EditText.
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.widget.EditText;

public final class CoreTextField {
    /**
     * The field starts with value's text and cursor; each edit goes to the latest onValueChange as a new TextValue.
     * decorationBox places the field (it gets the field as its inner content). The EditText draws its own cursor and
     * lays out its own text, so cursorBrush, onTextLayout and interactionSource are not used.
     */
    public static void coreTextField(TextValue value, Callback onValueChange, ComposeModifier modifier, TextStyleSpec textStyle, VisualTransformation transformation,
            Callback onTextLayout, EventBus interactionSource, SolidFill cursorBrush, boolean softWrap, int maxLines, int minLines,
            ImeOptions imeOptions, KeyboardActions keyboardActions, boolean enabled, ComposableContent decorationBox, Composer composer, int changed, int changed1) {
        StateValue latest = ComposeUtils.rememberUpdated(onValueChange, composer);
        Object factory = composer.rememberedValue();
        if (factory == Composer.EMPTY) {
            factory = (Callback2) context -> {
                EditText field = new EditText((Context) context);
                field.setText(value.text.text);
                field.setSelection(Math.min(TextRanges.end(value.selection), field.length()));
                if (textStyle != null && textStyle.color != 0L) field.setTextColor(ColorValue.toArgb(textStyle.color));
                if (textStyle != null && textStyle.fontSize >>> 32 == 1) {
                    field.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextStyleSpec.unitValue(textStyle.fontSize));
                }
                field.setHorizontallyScrolling(!softWrap);
                field.setMinLines(Math.max(1, minLines));
                field.setMaxLines(maxLines);
                if (transformation != null && transformation.mask != 0) field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (imeOptions != null) field.setImeOptions(imeOptions.imeAction);
                if (keyboardActions != null) {
                    field.setOnEditorActionListener((view, actionId, event) -> {
                        keyboardActions.onAction.invoke(actionId);
                        return true;
                    });
                }
                field.setEnabled(enabled);
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int cursor = Math.max(0, field.getSelectionEnd());
                        ((Callback) latest.getValue()).invoke(new TextValue(new AnnotatedText(s.toString()), TextRanges.packRange(cursor, cursor)));
                    }
                });
                return field;
            };
            composer.updateRememberedValue(factory);
        }
        Callback2 make = (Callback2) factory;
        BinaryOperation innerField = (c, ignored) -> {
            KeyboardUiUtils.KeyboardThemeWrapper(make, modifier, view -> Unit.INSTANCE, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        decorationBox.invoke(innerField, composer, 0);
    }
}
