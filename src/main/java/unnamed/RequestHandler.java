/*
 * Contract for executing a request with options and cancelling it.
 */
package unnamed;

import java.util.Map;

public interface RequestHandler {
   void cancel();

   Response execute(RequestData request, Map options) throws IoFailure, TimeoutFailure, ProtocolFailure;
}
