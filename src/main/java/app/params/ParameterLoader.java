package app.params;

/**
 * Loads parameters in two steps: a batch that reads them (createBatch), then hands the batch to
 * applyBatch.
 */
public abstract class ParameterLoader {

    /** A source of parameters: load reads one, getHeaders lists the choices, getTitle names them. */
    public interface ParameterBatch {
        boolean load(String path);

        String[] getHeaders();

        String getTitle();
    }

    public abstract ParameterBatch createBatch();

    public abstract void applyBatch(ParameterBatch batch);
}
