package fantastic.events;

/**
 * Registered on the event bus in init. No event is handled yet, so it has no handler.
 */
public class FantasticEvents {
}
