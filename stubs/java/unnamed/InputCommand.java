// Stands in for Compose UI's text input commands (renamed), in the order TaskRunnable2 switches on.
package unnamed;

public enum InputCommand {
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}
