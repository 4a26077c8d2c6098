// Stands in for Compose foundation's context-menu area: builder fills the menu a long press or right click opens over the content.
package unnamed;

public final class ContextMenus {
    public static ComposeModifier attach(ComposeModifier modifier, Object builder) {
        return modifier.then(new HookElement(HookElement.CONTEXT_MENU, null, builder));
    }
}
