package unnamed;

import java.nio.ByteBuffer;

/**
 * The two constructors differ only in argument order and set kind 0 or 1. p returns 1 for kind 0
 * and 2 otherwise, while n and r return the same fields for both kinds.
 */
public final class ByteBufferSource implements PlaneProxy {
   public final byte kind;
   public final int operationId;
   public final ByteBuffer stream;

   public ByteBufferSource(int operationId, ByteBuffer stream) {
      this.kind = 0;
      this.operationId = operationId;
      this.stream = stream;
   }

   public final int n() {
      byte currentKind = this.kind;
      int id = this.operationId;
      switch(currentKind) {
         case 0:
            return id;
         default:
            return id;
      }
   }

   public final int p() {
      switch(this.kind) {
         case 0:
            return 1;
         default:
            return 2;
      }
   }

   public final ByteBuffer r() {
      switch(this.kind) {
         case 0:
            return this.stream;
         default:
            return this.stream;
      }
   }

   /**
    * Sets kind 1, so p returns 2.
    */
   public ByteBufferSource(ByteBuffer stream, int operationId) {
      this.kind = 1;
      this.stream = stream;
      this.operationId = operationId;
   }
}
