/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Answers one route ("c/a"); runs while the server holds the State lock.
 */
package standin;

public interface Handler {

    Reply handle(StandInRequest request) throws Exception;
}
