// Stands in for Compose foundation's SelectionController of a static text (renamed): the text's selectable in the container's registry, and the coordinates and layout it was last given.
package unnamed;

public final class SelectionHandle {
    public final SelectionRegistry registry;
    public final Action textSource;
    public long selectableId;
    public StaticSelectionParams state = new StaticSelectionParams(null, null);

    public SelectionHandle(SelectionRegistry registry, Action textSource) {
        this.registry = registry;
        this.textSource = textSource;
    }

    /** The text is placed: it joins the registry's selectables. */
    public void activate() {
        selectableId = registry.nextId++;
        registry.selectables.put(selectableId, textSource);
    }

    public void deactivate() {
        registry.selectables.remove(selectableId);
    }
}
