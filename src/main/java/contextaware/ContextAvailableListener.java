package contextaware;

/** androidx.activity's context-available callback under its renamed package. */
public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
