/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 */
package standin;

public class MoneyApi implements ApiGroup {

    @Override
    public void register(StandInServer server) {
    }
}
