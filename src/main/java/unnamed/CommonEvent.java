package unnamed;

/**
 * A circle event that pages take by its kind (its subclass).
 */
public class CommonEvent {
}
