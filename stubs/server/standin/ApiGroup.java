/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * An endpoint group: registers its handlers on the server.
 */
package standin;

public interface ApiGroup {

    /** Registers this group's routes, e.g. server.register("user", "login", handler). */
    void register(StandInServer server);
}
