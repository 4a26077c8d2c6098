/*
 * Forwards image-available callbacks to a listener by submitting an ImageTask to an executor, but
 * only while the owning source is not closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {
   public final ImageSource owner;
   public final Executor executor;
   public final ImageListener listener;

   public ImageAvailableDispatcher(ImageSource owner, Executor executor, ImageListener listener) {
      this.owner = owner;
      this.executor = executor;
      this.listener = listener;
   }

   @Override  // android.media.ImageReader$OnImageAvailableListener
   public final void onImageAvailable(ImageReader reader) {
      ImageSource source = this.owner;
      Executor target = this.executor;
      ImageListener imageListener = this.listener;
      // The closed check and the submission both happen while holding the source's lock, so no
      // other holder of that lock can run between them.
      synchronized(source.lock) {
         if(!source.closed) {
            target.execute(new ImageTask(source, imageListener, (byte)1));
         }
      }
   }
}
