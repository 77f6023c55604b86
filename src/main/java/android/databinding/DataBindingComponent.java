package android.databinding;

/** Hand-written in place of the data-binding compiler's output: every binding adapter here is static. */
public interface DataBindingComponent {
}
