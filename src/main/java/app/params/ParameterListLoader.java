/*
 * Supplies a ParameterFileReader as each batch and passes its parsed list to the subclass through
 * onParametersLoaded.
 */
package app.params;

import com.evmedor.seltalio.drone.params.Parameter;

import java.util.List;

public abstract class ParameterListLoader extends ParameterLoader {
    public abstract void onParametersLoaded(List<Parameter> list);

    @Override
    public ParameterLoader.ParameterBatch createBatch() {
        return new ParameterFileReader();
    }

    @Override
    public void applyBatch(ParameterLoader.ParameterBatch parameterBatch) {
        // The cast requires the batch to have come from createBatch.
        onParametersLoaded(((ParameterFileReader) parameterBatch).getParameters());
    }
}
