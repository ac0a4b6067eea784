package permission.core.request;

/** A result that carries no permission list (settings needed, refused earlier). */
public abstract class EventArgs {
}
