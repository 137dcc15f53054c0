// Stand-in for the unavailable backend (stubs/server): a logged-in session.
package stubserver;

/**
 * A login: the guid handed out with the user object, and its account.
 */
public final class Session {
    public final String guid;
    public final Account account;

    Session(String guid, Account account) {
        this.guid = guid;
        this.account = account;
    }
}
