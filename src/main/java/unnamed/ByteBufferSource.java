package unnamed;

import java.nio.ByteBuffer;

/**
 * The two constructors differ only in argument order and set kind 0 or 1. getPixelStride returns 1 for kind 0
 * and 2 otherwise, while getRowStride and getBuffer return the same fields for both kinds.
 */
public final class ByteBufferSource implements PlaneProxy {
   public final byte kind;
   public final int rowStride;
   public final ByteBuffer buffer;

   public ByteBufferSource(int operationId, ByteBuffer stream) {
      this.kind = 0;
      this.rowStride = operationId;
      this.buffer = stream;
   }

   public final int getRowStride() {
      byte currentKind = this.kind;
      int id = this.rowStride;
      switch(currentKind) {
         case 0:
            return id;
         default:
            return id;
      }
   }

   public final int getPixelStride() {
      switch(this.kind) {
         case 0:
            return 1;
         default:
            return 2;
      }
   }

   public final ByteBuffer getBuffer() {
      switch(this.kind) {
         case 0:
            return this.buffer;
         default:
            return this.buffer;
      }
   }

   /**
    * Sets kind 1, so getPixelStride returns 2.
    */
   public ByteBufferSource(ByteBuffer stream, int operationId) {
      this.kind = 1;
      this.buffer = stream;
      this.rowStride = operationId;
   }
}
