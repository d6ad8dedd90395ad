// KoTH stand-in.
package subside.plugins.koth.events;

public class KothEndEvent {
}
