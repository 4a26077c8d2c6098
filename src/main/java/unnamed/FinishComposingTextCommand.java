/*
 * Edit command that clears the composing region by setting both its bounds to -1. Any two
 * instances are equal and share one class-derived hash.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final void apply(EditBuffer editBuffer) {
        editBuffer.composingEnd = -1;
        editBuffer.composingStart = -1;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // Derived from the Kotlin class object, so every instance hashes alike, matching equals.
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
