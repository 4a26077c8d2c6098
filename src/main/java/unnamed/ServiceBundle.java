/*
 * Holds an API client, a message store and a log sink in final fields so they can be passed around
 * as one bundle.
 */
package unnamed;

public final class ServiceBundle {
  public final ApiClient client;

  public final Message store;

  public final LogSink logger;

  public ServiceBundle(ApiClient client, Message store, LogSink logger) {
    this.client = client;
    this.store = store;
    this.logger = logger;
  }
}
