/*
 * Runnable that flushes its owner and then closes the owner's writer; both kind branches run the
 * same two steps, so the kind byte does not change what happens.
 */
package unnamed;

public final class DualCloseTask implements Runnable {
  public final byte kind;

  public final CloseableOwner owner;

  public DualCloseTask(CloseableOwner owner, byte kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void run() {
    byte kind = this.kind;
    CloseableOwner owner = this.owner;
    switch (kind) {
      case (byte) (0) -> {
        owner.flush();
        owner.writer.close();
      }
      default -> {
        owner.flush();
        owner.writer.close();
      }
    }
  }
}
