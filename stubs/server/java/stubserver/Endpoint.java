// Stand-in for the unavailable backend (stubs/server): the shape of one endpoint.
package stubserver;

/**
 * One endpoint: form fields in, envelope out. Handlers run one at a time (the server holds the
 * store's lock), so they may change the store freely.
 */
@FunctionalInterface
public interface Endpoint {
    /**
     * @param session the caller's session; null on endpoints registered as open.
     */
    Reply handle(Params params, Session session);
}
