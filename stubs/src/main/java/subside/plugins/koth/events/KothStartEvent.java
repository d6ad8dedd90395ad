// KoTH stand-in.
package subside.plugins.koth.events;

public class KothStartEvent {
}
