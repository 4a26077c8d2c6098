/*
 * Callback interface with paired start and stop notifications for implementers to handle.
 */
package unnamed;

public interface Observer {
  public void onStart();

  public void onStop();
}
